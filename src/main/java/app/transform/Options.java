package app.transform;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

/** Typed option values, which also contribute to the disk cache key. */
public final class Options implements Key {
    /**
     * Insertion-ordered map from Option to its value; the order in which options were put decides
     * the order they are digested.
     */
    public final CachedHashCodeArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    public final <T> T get(Option<T> option) {
        CachedHashCodeArrayMap<Option<?>, Object> map = this.values;
        // A key that is present returns its stored value, even if that value is null. Only an
        // absent key falls back to the option's default.
        return map.containsKey(option) ? (T) map.getOrDefault(option, null) : option.getDefaultValue();
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Options) {
            return this.values.equals(((Options) o).values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        int index = 0;
        while (true) {
            CachedHashCodeArrayMap<Option<?>, Object> map = this.values;
            if (index < map.size()) {
                Option option = (Option) map.keyAt(index);
                Object valueAt = this.values.valueAt(index);
                // The key's bytes are cached on the Option the first time they are needed, so each
                // key is encoded once.
                // Each option's own updater decides how its key bytes and value feed the digest.
                option.update(valueAt, messageDigest);
                index++;
            } else {
                return;
            }
        }
    }

    public final String toString() {
        return "Options{values=" + ((Object) this.values) + '}';
    }
}
