package com.google.android.gms.internal.ads;

/** Stand-in for a type of the Google Mobile Ads SDK's internals, which no registry serves (an extractor factory). */
public interface zzapq {
    zzapo[] zza();
}
