package com.google.android.gms.internal.ads;

import static org.junit.Assert.*;

import java.util.ArrayDeque;

import org.junit.Test;

public class IlTest {
    private final tl parent = new tl();
    private final vq adConfig = new vq();
    private final Yo settings = new Yo();
    private final Il il;

    public IlTest() {
        adConfig.o = new XD();
        settings.b = new ME();
        il = new Il(parent, adConfig, settings, new AQ(), new dE(), new MD());
    }

    @Test
    public void componentAnswersItsAccessors() {
        assertSame(il.E(), il.E());
        assertSame(il.a(), il.a());
        assertSame(il.c0(), il.c0());
        assertSame(adConfig.o, il.a0());
        assertSame(settings.b, il.d0());
        Hl child = il.b(new Zn(), new Mt());
        assertNotSame(child, il.b(null, null));
        assertSame(il, child.component);
        assertSame(parent, child.parent);
    }

    @Test
    public void settingsValueIsChecked() {
        settings.b = null;
        NullPointerException e = assertThrows(NullPointerException.class, il::d0);
        assertEquals("Cannot return null from a non-@Nullable component method", e.getMessage());
        settings.b = "other";
        assertThrows(ClassCastException.class, il::d0);
    }

    @Test
    public void dequeFactoryAndError() {
        Object first = new ll().E();
        assertTrue(first instanceof ArrayDeque && ((ArrayDeque<?>) first).isEmpty());
        assertNotSame(first, new ll().E());
        assertEquals("boom", new II("boom").getMessage());
    }
}
