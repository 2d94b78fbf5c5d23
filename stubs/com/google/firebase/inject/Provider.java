package com.google.firebase.inject;

/** Stand-in for Firebase's component provider (Firebase is not in this build). */
public interface Provider<T> {
    T get();
}
