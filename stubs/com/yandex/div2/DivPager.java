/*
 * Stores every constructor argument unchecked in a field of the same name, with children in o;
 * getId() casts m, so a non-String m throws ClassCastException, unlike DivKit's typed id.
 */
package com.yandex.div2;

import java.util.List;

/** Stand-in for DivKit's DivPager model (pager): its properties in schema order; m holds the id. */
public final class DivPager implements DivBase {
    public final Object a_6, b_4, c_5, d_4, e, f, g, h, i, j, k, l, m, n, p, q, r, s, t, u, v, w, x, y, z, A, B, C, D, E, F;
    public final List<Div> o;

    public DivPager(Object a_6, Object b_4, Object c_5, Object d_4, Object e, Object f, Object g, Object h, Object i, Object j, Object k, Object l, Object m, Object n, List<Div> o, Object p, Object q, Object r, Object s, Object t, Object u, Object v, Object w, Object x, Object y, Object z, Object A, Object B, Object C, Object D, Object E, Object F) {
        this.a_6 = a_6;
        this.b_4 = b_4;
        this.c_5 = c_5;
        this.d_4 = d_4;
        this.e = e;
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
    }

    @Override
    public String getId() {
        return (String) m;
    }
}
