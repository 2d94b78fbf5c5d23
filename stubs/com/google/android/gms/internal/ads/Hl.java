package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's child component built per request. */
public class Hl {
    public final tl parent;
    public final Il component;
    public final Zn zn;
    public final Mt mt;

    public Hl(tl parent, Il component, Zn zn, Mt mt) {
        this.parent = parent;
        this.component = component;
        this.zn = zn;
        this.mt = mt;
    }
}
