package com.google.android.gms.internal.ads;

/** Stand-in for a type of the Google Mobile Ads SDK's internals, which no registry serves (load timing). */
public class zzehp {
    public interface Clock {
        long b();
    }

    public interface Recorder {
        void a(zzfac response, zzezz request, int status, zzeeg error, long millis);
    }

    public interface Reporter {
        void c(zzezz request, long millis, zzbcz error);
    }

    public final Clock clock = System::currentTimeMillis;
    public final Recorder recorder = (response, request, status, error, millis) -> { };
    public final Reporter reporter = (request, millis, error) -> { };
    public boolean recording = false;

    public static Clock a(zzehp owner) {
        return owner.clock;
    }

    public static Recorder b(zzehp owner) {
        return owner.recorder;
    }

    public static boolean c(zzehp owner) {
        return owner.recording;
    }

    public static Reporter d(zzehp owner) {
        return owner.reporter;
    }

    public static void f(zzehp owner, String adUnitId, int status, long millis, String requestId) {
        zzcgt.a("ad load " + adUnitId + ": " + status + " in " + millis + " ms");
    }
}
