package app.transform;

import com.bumptech.glide.GlideContext;

import resource.Resource;

/**
 * Transforms a {@link Resource}.
 *
 * @param <T> The type of the resource's contents.
 */
public interface Transformation<T> extends CacheKey {
    /**
     * Called with the requested width and height. Returns the transformed resource.
     */
    Resource<T> transform(GlideContext context, Resource<T> resouce, int width, int height);
}
