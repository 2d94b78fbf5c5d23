/*
 * Checks that ScopedProvider.of runs its factory once and caches the result even when it is null,
 * and that a factory re-entering the same provider and getting a different value is reported as a
 * cycle.
 */
package app.provider

import javax.inject.Provider
import org.junit.Assert.*
import org.junit.Test

class ScopedProviderTest {
    @Test
    fun computesOnceAndKeepsNull() {
        var calls = 0
        val p = ScopedProvider.of<Any?> { calls++; if (calls == 1) null else "x" }
        assertNull(p.get())
        assertNull(p.get())
        assertEquals(1, calls)
    }

    @Test
    fun recursionWithAnotherResultIsACycle() {
        var self: Provider<String>? = null
        var depth = 0
        // The outer call reads the provider again. The inner call returns "inner", so the outer
        // result "outerinner" differs, and the error message names both.
        self = ScopedProvider.of { if (depth++ == 0) "outer" + self!!.get() else "inner" }
        val e = assertThrows(IllegalStateException::class.java) { self.get() }
        assertTrue(e.message, e.message!!.contains("inner & outerinner"))
    }
}
