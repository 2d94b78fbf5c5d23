/*
 * Stores every constructor argument unchecked in a field of the same name, with children in t;
 * getId() casts s, so a non-String s throws ClassCastException, unlike DivKit's typed id.
 */
package com.yandex.div2;

import java.util.List;

/** Stand-in for DivKit's DivContainer model (container): its properties in schema order; s holds the id. */
public final class DivContainer implements DivBase {
    public final Object a_6, b_4, c_5, d_4, e_4, f_4, g_4, h, i, j, k, l, m, n, o, p, q, r, s, u, v, w, x, y, z, A, B, C, D, E, F, G, H, I, J, K, L, M;
    public final List<Div> t;

    public DivContainer(Object a_6, Object b_4, Object c_5, Object d_4, Object e_4, Object f_4, Object g_4, Object h, Object i, Object j, Object k, Object l, Object m, Object n, Object o, Object p, Object q, Object r, Object s, List<Div> t, Object u, Object v, Object w, Object x, Object y, Object z, Object A, Object B, Object C, Object D, Object E, Object F, Object G, Object H, Object I, Object J, Object K, Object L, Object M) {
        this.a_6 = a_6;
        this.b_4 = b_4;
        this.c_5 = c_5;
        this.d_4 = d_4;
        this.e_4 = e_4;
        this.f_4 = f_4;
        this.g_4 = g_4;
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
        this.J = J;
        this.K = K;
        this.L = L;
        this.M = M;
    }

    @Override
    public String getId() {
        return (String) s;
    }
}
