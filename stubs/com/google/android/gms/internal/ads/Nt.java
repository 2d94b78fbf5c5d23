package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's ad loader component interface. */
public abstract class Nt {
    public abstract no E();

    public abstract ip a();

    public abstract XD a0();

    public abstract Hl b(Zn zn, Mt mt);

    public abstract gG c0();

    public abstract ME d0();
}
