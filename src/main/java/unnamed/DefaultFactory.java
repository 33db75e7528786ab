/*
 * Exposes one shared zzfly implementation through INSTANCE; it declares no other members.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfly;

public final class DefaultFactory implements zzfly {

    public static final zzfly INSTANCE = new DefaultFactory();

}
