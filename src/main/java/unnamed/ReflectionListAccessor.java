/*
 * Only forwards the constructor's tag to UnsafeListAccessor, so getList, mergeList and
 * makeImmutable behave exactly as they do there.
 */
package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zzaac;

/** The list accessor of ListAccessor.getReflection(); it works as UnsafeListAccessor does. */
public class ReflectionListAccessor extends UnsafeListAccessor {

    public ReflectionListAccessor(zzaac tag) {
        super(tag);
    }
}
