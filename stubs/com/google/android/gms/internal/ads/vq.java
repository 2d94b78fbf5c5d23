package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's ad configuration. */
public class vq {
    public XD o;
}
