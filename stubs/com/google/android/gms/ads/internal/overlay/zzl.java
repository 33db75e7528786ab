package com.google.android.gms.ads.internal.overlay;

/** Stand-in for a listener of the Google Mobile Ads SDK's ad overlay, which no registry serves (told when the overlay's dialog is cancelled). */
public interface zzl {
    void a();
}
