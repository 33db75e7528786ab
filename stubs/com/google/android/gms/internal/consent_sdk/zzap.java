package com.google.android.gms.internal.consent_sdk;

/** Stand-in for a type of the User Messaging Platform (consent SDK), which no registry serves (the shared consent state). */
public class zzap {
}
