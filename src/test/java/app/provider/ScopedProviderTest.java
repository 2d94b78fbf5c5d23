package app.provider;

import static org.junit.Assert.*;

import javax.inject.Provider;

import org.junit.Test;

public class ScopedProviderTest {
    @Test
    public void computesOnceAndKeepsNull() {
        int[] calls = {0};
        Provider<Object> p = ScopedProvider.of(() -> { calls[0]++; return calls[0] == 1 ? null : "x"; });
        assertNull(p.get());
        assertNull(p.get());
        assertEquals(1, calls[0]);
    }

    @Test
    public void recursionWithAnotherResultIsACycle() {
        Provider<?>[] self = {null};
        int[] depth = {0};
        self[0] = ScopedProvider.of(() -> depth[0]++ == 0 ? "outer" + self[0].get() : "inner");
        IllegalStateException e = assertThrows(IllegalStateException.class, self[0]::get);
        assertTrue(e.getMessage(), e.getMessage().contains("inner & outerinner"));
    }
}
