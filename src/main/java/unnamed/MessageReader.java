/*
 * Declares a reader whose no-argument methods each return one value as a float, double, int, long,
 * boolean, String, zzyh or Object, while methods taking a List fill a caller-supplied target
 * instead. Nested objects need a jz2 schema and a zzyx registry; deprecated n and r take the same
 * parameters as J and K.
 */
package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zzyh;
import com.google.android.gms.internal.firebase_auth_api.zzyx;
import com.google.android.gms.internal.firebase_auth_api.zzzs;

import java.util.List;

public interface MessageReader {
    void A(List target);

    void B(List target);

    void C(List target);

    void D(List target);

    void E(List target);

    void F(List target);

    void G(List target);

    void H(List target);

    void I(List target);

    void J(List target, jz2 schema, zzyx registry);

    Object K(jz2 schema, zzyx registry);

    boolean R();

    float a();

    int b();

    int c();

    int d();

    int e();

    int f();

    int g();

    int h();

    int i();

    long j();

    long k();

    long l();

    String m();

    @Deprecated
    void n(List target, jz2 schema, zzyx registry);

    long o();

    long p();

    zzyh q();

    @Deprecated
    Object r(jz2 schema, zzyx registry);

    String s();

    void t(List target);

    void u(List target);

    void v(List target);

    void w(List target);

    void x(List target);

    /**
     * Only this method declares zzzs, so callers must handle it here.
     */
    boolean y() throws zzzs;

    void z(List target);

    double zza();
}
