package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's ad request settings. */
public class Yo {
    public Object b;
}
