package app.metrics;

import static org.junit.Assert.*;

import B6.*;

import com.google.firebase.perf.config.ConfigResolver;

import java.lang.reflect.Constructor;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import services.AppServices;

public class RecordMapperTest {
    private final RecordMapper mapper = new RecordMapper();

    /** A model with "first" in its first property, the children given and, at idAt, an id. */
    private static <T> T model(Class<T> type, List<?> children, int idAt) throws Exception {
        Constructor<?> c = type.getConstructors()[0];
        Object[] args = new Object[c.getParameterCount()];
        args[0] = "first";
        for (int i = 0; i < args.length; i++) {
            if (c.getParameterTypes()[i] == List.class) args[i] = children;
        }
        if (idAt >= 0) args[idAt] = "id";
        return type.cast(c.newInstance(args));
    }

    @After
    public void reset() {
        AppServices.resetForTest();
    }

    @Test
    public void keyIsTheVariableName() {
        O3_2.Variable v = new O3_2.Variable("volume");
        for (O3_2 variable : List.of(new O3_2.a_2(v), new O3_2.b_2(v), new O3_2.d_2(v), new O3_2.e_2(v),
                new O3_2.f_2(v), new O3_2.g_2(v), new O3_2.h_2(v))) {
            assertEquals("volume", RecordMapper.keyOf(variable));
        }
        assertThrows(kotlin.NoWhenBranchMatchedException.class, () -> RecordMapper.keyOf(new O3_2(v) {}));
    }

    @Test
    public void consoleUrlAndHash() {
        assertEquals("https://console.firebase.google.com/project/p1/performance/app/android:com.x",
                RecordMapper.buildConsoleUrl("p1", "com.x"));
        assertEquals(0, RecordMapper.mixHash(0));
        assertEquals(-1017931171, RecordMapper.mixHash(1));
        assertEquals(-177456854, RecordMapper.mixHash(123456));
    }

    @Test
    public void rebuildCopiesContainersWithTheirChildren() throws Exception {
        k_2 grid = new k_2.f_2(model(i1_2.class, List.of(), -1));
        k_2 gallery = new k_2.d_2(model(e1_2.class, List.of(grid), -1));
        k_2 pager = new k_2.j_2(model(R1_2.class, List.of(), -1));
        O2_2.f_2 empty = new O2_2.f_2(null, null, null, null, null);
        k_2 state = new k_2.n_2(model(O2_2.class, List.of(new O2_2.f_2("in", null, pager, "s1", null), empty), -1));
        k_2 tabs = new k_2.o_2(model(p3_2.class, List.of(new p3_2.e_2(state, "title", null)), -1));
        k_2 plain = new k_2() {
            @Override
            public b0_2 a() {
                return () -> null;
            }
        };
        List<?> out = mapper.rebuild(new k_2.b_2(model(p0_2.class, List.of(gallery, tabs, plain), -1)), null);
        p0_2 copy = ((k_2.b_2) out.get(0)).b;
        assertEquals("first", copy.a_6);
        e1_2 galleryCopy = ((k_2.d_2) copy.t.get(0)).b;
        assertNotSame(((k_2.d_2) gallery).b, galleryCopy);
        assertNotSame(grid, galleryCopy.r.get(0));
        p3_2.e_2 tab = ((k_2.o_2) copy.t.get(1)).b.o.get(0);
        assertEquals("title", tab.b);
        List<O2_2.f_2> states = ((k_2.n_2) tab.a_6).b.s;
        assertEquals("in", states.get(0).a_6);
        assertNotSame(pager, states.get(0).c);
        assertSame(empty, states.get(1));
        assertSame(plain, copy.t.get(2));
        assertEquals(List.of(plain, plain), mapper.rebuildAll(List.of(plain, plain), null));
    }

    @Test
    public void anIdAnywhereEndsTheRebuild() throws Exception {
        k_2 withId = new k_2.f_2(model(i1_2.class, List.of(), 18));
        assertThrows(NullPointerException.class, () -> mapper.rebuild(withId, null));
        k_2 state = new k_2.n_2(model(O2_2.class, List.of(new O2_2.f_2(null, null, withId, null, null)), -1));
        assertThrows(NullPointerException.class, () -> mapper.rebuild(new k_2.d_2(model(e1_2.class, List.of(state), -1)), null));
    }

    @Test
    public void runsOnlyWhenMetricsAreEnabled() {
        int[] runs = {0};
        RecordMapper.runIfEnabled(() -> runs[0]++);
        assertEquals(0, runs[0]);
        AppServices.getInstance().configuration.set(AppServices.Configuration.METRICS_ENABLED, true);
        RecordMapper.runIfEnabled(() -> runs[0]++);
        assertEquals(1, runs[0]);
    }

    @Test
    public void providesTheConfigResolver() {
        assertSame(ConfigResolver.getInstance(), mapper.get());
    }
}
