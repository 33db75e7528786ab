package com.google.android.gms.internal.consent_sdk;

/** Stand-in for a type of the User Messaging Platform (consent SDK), which no registry serves (the consent information). */
public class zze {
}
