package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's module of the child component (an opaque value). */
public class Mt {
}
