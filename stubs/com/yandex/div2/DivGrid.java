/*
 * Stores every constructor argument unchecked in a field of the same name, with children in t;
 * getId() casts s, so a non-String s throws ClassCastException, unlike DivKit's typed id.
 */
package com.yandex.div2;

import java.util.List;

/** Stand-in for DivKit's DivGrid model (grid): its properties in schema order; s holds the id. */
public final class DivGrid implements DivBase {
    public final Object a_6, b_4, c_5, d_4, e_4, f, g, h, i, j, k, l, m, n, o, p, q, r, s, u, v, w, x, y, z, A, B, C, D, E, F, G, H, I;
    public final List<Div> t;

    public DivGrid(Object a_6, Object b_4, Object c_5, Object d_4, Object e_4, Object f, Object g, Object h, Object i, Object j, Object k, Object l, Object m, Object n, Object o, Object p, Object q, Object r, Object s, List<Div> t, Object u, Object v, Object w, Object x, Object y, Object z, Object A, Object B, Object C, Object D, Object E, Object F, Object G, Object H, Object I) {
        this.a_6 = a_6;
        this.b_4 = b_4;
        this.c_5 = c_5;
        this.d_4 = d_4;
        this.e_4 = e_4;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
        this.A = A;
        this.B = B;
        this.C = C;
        this.D = D;
        this.E = E;
        this.F = F;
        this.G = G;
        this.H = H;
        this.I = I;
    }

    @Override
    public String getId() {
        return (String) s;
    }
}
