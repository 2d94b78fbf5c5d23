package com.google.firebase;

/** Stand-in for Firebase's app handle (Firebase is not in this build); only held, never used. */
public class FirebaseApp {
}
