package app.transform;

import resource.Resource;

/**
 * An {@link Encoder} for {@link Resource}s.
 *
 * @param <T> The type of the resource's contents.
 */
public interface ResourceEncoderProvider<T> extends Encoder<Resource<T>> {
    /**
     * Returns the encoder to use for the given options.
     */
    ResourceEncoder getEncoder(Options options);
}
