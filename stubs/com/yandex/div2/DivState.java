/*
 * Stores each constructor argument unchanged in a public field, with the state list in s; getId
 * casts n to String, so a non-string n throws ClassCastException and a null n gives null.
 */
package com.yandex.div2;

import java.util.List;

/** Stand-in for DivKit's DivState model (state): its properties in schema order; n holds the id. */
public final class DivState implements DivBase {
    public final Object a_6, b_4, c_5, d_4, e, f, g, h, i, j, k, l, m, n, o, p, q, r, t, u, v, w, x, y, z, A, B, C, D;
    public final List<DivState.State> s;

    public DivState(Object a_6, Object b_4, Object c_5, Object d_4, Object e, Object f, Object g, Object h, Object i, Object j, Object k, Object l, Object m, Object n, Object o, Object p, Object q, Object r, List<DivState.State> s, Object t, Object u, Object v, Object w, Object x, Object y, Object z, Object A, Object B, Object C, Object D) {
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
    }

    @Override
    public String getId() {
        return (String) n;
    }

    /** One state, with its child div. */
    public static final class State {
        public final Object a_6, b, d, e;
        public final Div div;

        public State(Object a_6, Object b, Div div, Object d, Object e) {
            this.a_6 = a_6;
            this.b = b;
            this.div = div;
            this.d = d;
            this.e = e;
        }
    }
}
