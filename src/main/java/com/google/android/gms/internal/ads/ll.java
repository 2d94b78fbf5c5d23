/*
 * Supplies a new, empty ArrayDeque on every call to E.
 */
package com.google.android.gms.internal.ads;

import java.util.ArrayDeque;

public final class ll implements fU {
    @Override
    public final Object E() {
        return new ArrayDeque();
    }
}
