package com.google.firebase.perf.config;

/** Stand-in for Firebase Performance's configuration resolver (the SDK is not in this build). */
public class ConfigResolver {
    private static ConfigResolver instance;

    public static synchronized ConfigResolver getInstance() {
        if (instance == null) {
            instance = new ConfigResolver();
        }
        return instance;
    }
}
