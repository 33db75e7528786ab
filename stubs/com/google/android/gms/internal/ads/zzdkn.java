package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for a type of the Google Mobile Ads SDK's internals, which no registry serves (a consent listener). */
public interface zzdkn {
    void a(boolean flag, Context context, zzdbp target);
}
