package app.transform;

import com.bumptech.glide.GlideContext;
import com.bumptech.glide.load.Key;

import com.bumptech.glide.load.engine.Resource;

/**
 * Transforms a {@link Resource}.
 *
 * @param <T> The type of the resource's contents.
 */
public interface Transformation<T> extends Key {
    /**
     * Called with the requested width and height. Returns the transformed resource.
     */
    Resource<T> transform(GlideContext context, Resource<T> resouce, int width, int height);
}
