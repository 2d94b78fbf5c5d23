package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's signal collector (an opaque value). */
public class gG {
}
