package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's ad loader (an opaque value). */
public class ip {
}
