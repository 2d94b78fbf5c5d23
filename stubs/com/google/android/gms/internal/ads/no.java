package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's ad manager (an opaque value). */
public class no {
}
