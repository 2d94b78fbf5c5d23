package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's event handle (an opaque value). */
public class dE {
}
