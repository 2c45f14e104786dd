package app.transform;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.engine.Resource;

/**
 * An {@link Encoder} for {@link Resource}s.
 *
 * @param <T> The type of the resource's contents.
 */
public interface ResourceEncoderProvider<T> extends Encoder<Resource<T>> {
    /**
     * Returns the encoder to use for the given options.
     */
    EncodeStrategy getEncoder(Options options);
}
