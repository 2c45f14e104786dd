package app.transform;

import java.security.MessageDigest;

import util.IndexedArrayMap;

/** Typed option values, which also contribute to the disk cache key. */
public final class Options implements CacheKey {
    /**
     * Insertion-ordered map from Option to its value; the order in which options were put decides
     * the order they are digested.
     */
    public final IndexedArrayMap values = new IndexedArrayMap<>();

    public final <T> T get(Option<T> option) {
        IndexedArrayMap map = this.values;
        // A key that is present returns its stored value, even if that value is null. Only an
        // absent key falls back to the option's default.
        return map.containsKey(option) ? (T) map.getOrDefault(option, null) : option.defaultValue;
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
            IndexedArrayMap map = this.values;
            if (index < map.size) {
                Option option = (Option) map.keyAt(index);
                Object valueAt = this.values.valueAt(index);
                Option.CacheKeyUpdater cacheKeyUpdater = option.updater;
                // The key's bytes are cached on the Option the first time they are needed, so each
                // key is encoded once.
                if (option.keyBytes == null) {
                    option.keyBytes = option.key.getBytes(CacheKey.CHARSET);
                }
                // Each option's own updater decides how its key bytes and value feed the digest.
                cacheKeyUpdater.update(option.keyBytes, valueAt, messageDigest);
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
