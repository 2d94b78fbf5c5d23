package com.google.firebase.remoteconfig;

/** Stand-in for Firebase Remote Config's component (Firebase is not in this build); only a type argument. */
public class RemoteConfigComponent {
}
