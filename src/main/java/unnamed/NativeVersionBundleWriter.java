/*
 * Writes a fixed "native_version" entry of 0 into a Bundle received as a plain Object.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.ads.zzeqb;

public final class NativeVersionBundleWriter implements zzeqb {

    public static final zzeqb INSTANCE = new NativeVersionBundleWriter();

    /**
     * The argument is cast directly, so anything other than a Bundle raises ClassCastException.
     */
    @Override
    public final void d(Object object) {
        ((Bundle) object).putInt("native_version", 0);
    }
}
