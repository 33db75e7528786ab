package com.google.firebase.auth;

import com.google.android.gms.internal.firebase_auth_api.zzxd;

/** Stand-in for a type of Firebase Authentication, a sign-in service no registry serves: a provider's user credential. */
public class zze {
    public final String providerId, idToken, accessToken, email, pendingToken, secret, rawNonce;
    public final zzxd token;

    public zze(String providerId, String idToken, String accessToken, zzxd token, String email, String pendingToken, String secret) {
        this.providerId = providerId;
        this.idToken = idToken;
        this.accessToken = accessToken;
        this.token = token;
        this.email = email;
        this.pendingToken = pendingToken;
        this.secret = secret;
        this.rawNonce = null;
    }
}
