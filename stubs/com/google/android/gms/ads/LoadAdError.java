package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: 
 * why an ad did not load.
 */
public class LoadAdError {
    public static final int ERROR_CODE_NO_FILL = 3;
    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** What every banner, native, interstitial and app-open request of the stand-in gets. */
    public static LoadAdError noFill() {
        // noFill exists only in this stub; the SDK has no such factory.
        return new LoadAdError(ERROR_CODE_NO_FILL, "No ad content in the stand-in");
    }
}
