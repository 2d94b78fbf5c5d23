package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's request argument of the child component (an opaque value). */
public class Zn {
}
