package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's parent component: the providers it hands to its children. */
public class tl {
    public fU A, a0, B, b0, C, c0, E, e, F, f, G, g, g0, h, i, j, K, k, L, l, M, m, N, n, O, o, P, p, Q, q, R, r, S, s, T, t, U,
            u, V, v, W, X, x, Y, y, Z;
}
