package com.google.android.gms.internal.ads;

/** Stand-in for a type of the Google Mobile Ads SDK's internals, which no registry serves (a player view). */
public class zzcml {
    public zzcml player;
    public boolean released;

    public zzcml j0() {
        return player;
    }

    public void h() {
        released = true;
    }
}
