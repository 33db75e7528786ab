package com.google.firebase.auth;

/** Stand-in for a type of Firebase Authentication, a sign-in service no registry serves: a phone number credential. */
public class PhoneAuthCredential {
    public final String providerId, verificationId, smsCode, temporaryProof, phoneNumber;
    public final boolean autoRetrieval, temporary;

    public PhoneAuthCredential(String providerId, String verificationId, boolean autoRetrieval, String smsCode,
                               boolean temporary, String temporaryProof, String phoneNumber) {
        this.providerId = providerId;
        this.verificationId = verificationId;
        this.autoRetrieval = autoRetrieval;
        this.smsCode = smsCode;
        this.temporary = temporary;
        this.temporaryProof = temporaryProof;
        this.phoneNumber = phoneNumber;
    }
}
