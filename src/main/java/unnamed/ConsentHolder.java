/*
 * Keeps one zzap instance, created when the class loads, and returns that same object from
 * getInstance.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzap;

public final class ConsentHolder {
    public static final zzap instance = new zzap();

    public static zzap getInstance() {
        return instance;
    }
}
