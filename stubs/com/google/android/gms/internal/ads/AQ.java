package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's ad loader argument (an opaque value). */
public class AQ {
}
