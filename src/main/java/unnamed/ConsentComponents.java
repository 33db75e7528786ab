/*
 * Groups three consent SDK objects that are supplied together at construction. Static accessors
 * read each field from a given instance and do no null check, so a null argument throws
 * NullPointerException.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzaj;
import com.google.android.gms.internal.consent_sdk.zzal;
import com.google.android.gms.internal.consent_sdk.zze;

public final class ConsentComponents {
    public final zze consentInfo;
    public final zzal form;
    public final zzaj settings;

    public ConsentComponents(zze consentInfo, zzaj settings, zzal form) {
        this.consentInfo = consentInfo;
        this.settings = settings;
        this.form = form;
    }

    public static zzal getForm(ConsentComponents consentComponents) {
        return consentComponents.form;
    }

    public static zzaj getSettings(ConsentComponents consentComponents) {
        return consentComponents.settings;
    }

    public static zze getConsentInfo(ConsentComponents consentComponents) {
        return consentComponents.consentInfo;
    }
}
