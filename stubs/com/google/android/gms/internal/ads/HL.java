package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's ad request: its source and ad format. */
public class HL {
    public final Object source;
    public final String format;

    public HL(Object source, String format) {
        this.source = source;
        this.format = format;
    }
}
