/*
 * Key that pairs a nullable string with a support flag, for hash-based lookups; two keys match
 * only when both parts are equal.
 */
package unnamed;

import android.text.TextUtils;

public final class CacheKey {
    public final String key;
    public final boolean supported;

    public CacheKey(String key, boolean supported) {
        this.key = key;
        this.supported = supported;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != CacheKey.class) {
            return false;
        }
        CacheKey cacheKey = (CacheKey) obj;
        return TextUtils.equals(this.key, cacheKey.key) && this.supported == cacheKey.supported;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier scheme with Boolean's 1231/1237 hashes; a null key counts
        // as 0, which agrees with TextUtils.equals treating two nulls as equal.
        return (((this.key == null ? 0 : this.key.hashCode()) + 31) * 31) + (this.supported ? 1231 : 1237);
    }
}
