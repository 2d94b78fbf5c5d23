package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's configured ad format (an opaque value). */
public class XD {
}
