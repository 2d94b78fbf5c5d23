package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's provider interface (javax.inject.Provider analogue). */
public interface fU {
    Object E();
}
