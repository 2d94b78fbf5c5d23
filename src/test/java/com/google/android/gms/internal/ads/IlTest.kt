/*
 * Checks the component's accessors with plain fixtures. E, a and c0 answer the same object on each
 * call. a0 and d0 pass through the values held by the objects given to the constructor. b makes a
 * new child each time, tied to this component and its parent.
 */
package com.google.android.gms.internal.ads

import java.util.ArrayDeque
import org.junit.Assert.*
import org.junit.Test

class IlTest {
    private val parent = tl()
    private val adConfig = vq().apply { o = XD() }
    private val settings = Yo().apply { b = ME() }
    private val il = Il(parent, adConfig, settings, AQ(), dE(), MD())

    @Test
    fun componentAnswersItsAccessors() {
        assertTrue(il.E() === il.E() && il.a() === il.a() && il.c0() === il.c0())
        assertSame(adConfig.o, il.a0())
        assertSame(settings.b, il.d0())
        val child = il.b(Zn(), Mt())
        assertNotSame(child, il.b(null, null))
        assertTrue(child.component === il && child.parent === parent)
    }

    @Test
    fun settingsValueIsChecked() {
        // d0 reports a null value with a NullPointerException and a value of the wrong type with a
        // ClassCastException.
        settings.b = null
        val e = assertThrows(NullPointerException::class.java) { il.d0() }
        assertEquals("Cannot return null from a non-@Nullable component method", e.message)
        settings.b = "other"
        assertThrows(ClassCastException::class.java) { il.d0() }
    }

    @Test
    fun dequeFactoryAndError() {
        val first = ll().E()
        assertTrue(first is ArrayDeque<*> && first.isEmpty())
        assertNotSame(first, ll().E())
        assertEquals("boom", II("boom").message)
    }
}
