package com.google.android.gms.internal.ads;

/** Stand-in for a type of the Google Mobile Ads SDK's internals, which no registry serves (media utilities). */
public class zzamq {
    /** value * multiplier / divisor without overflow for the usual sizes. */
    public static long h(long value, long multiplier, long divisor) {
        return java.math.BigInteger.valueOf(value).multiply(java.math.BigInteger.valueOf(multiplier))
                .divide(java.math.BigInteger.valueOf(divisor)).longValue();
    }
}
