package com.google.firebase.installations;

/** Stand-in for Firebase's installations API (Firebase is not in this build); only held. */
public interface FirebaseInstallationsApi {
}
