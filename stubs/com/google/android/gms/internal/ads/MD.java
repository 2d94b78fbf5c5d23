package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's mediation data (an opaque value). */
public class MD {
}
