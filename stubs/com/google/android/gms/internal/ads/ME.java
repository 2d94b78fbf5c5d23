package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's component settings value (an opaque value). */
public class ME {
}
