/*
 * A stateless function shared through INSTANCE. It casts its argument to zzdmh, passes it to
 * zzfsd.a, and returns the result in an immutable one-element list.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzdmh;
import com.google.android.gms.internal.ads.zzfln;
import com.google.android.gms.internal.ads.zzfsd;

import java.util.Collections;

public final class SingletonListMapper implements zzfln {
    public static final zzfln INSTANCE = new SingletonListMapper();

    @Override
    public final Object a(Object obj) {
        return Collections.singletonList(zzfsd.a((zzdmh)obj));
    }
}
