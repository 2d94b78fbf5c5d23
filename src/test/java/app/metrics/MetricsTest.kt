package app.metrics

import app.ratedialog.RateHelper
import B6.*
import com.android.billingclient.api.*
import com.google.firebase.FirebaseApp
import com.google.firebase.perf.config.ConfigResolver
import javax.inject.Provider
import kotlinx.coroutines.CompletableDeferred
import org.junit.*
import org.junit.Assert.*
import module.ValueModule
import module.ModuleValue
import services.AppServices

class RecordMapperTest {
    private val mapper = RecordMapper()

    /** A model: "first", these children, an id at idAt. */
    private inline fun <reified T> model(children: List<*>, idAt: Int = -1): T {
        val c = T::class.java.constructors[0]
        val args = Array<Any?>(c.parameterCount) { if (c.parameterTypes[it] == List::class.java) children else null }
        args[0] = "first"
        if (idAt >= 0) args[idAt] = "id"
        return c.newInstance(*args) as T
    }

    @After
    fun reset() = AppServices.resetForTest()

    @Test
    fun keyIsTheVariableName() {
        val v = O3_2.Variable("volume")
        for (x in listOf(O3_2.a_2(v), O3_2.b_2(v), O3_2.d_2(v), O3_2.e_2(v), O3_2.f_2(v), O3_2.g_2(v), O3_2.h_2(v))) {
            assertEquals("volume", RecordMapper.keyOf(x))
        }
        assertThrows(NoWhenBranchMatchedException::class.java) { RecordMapper.keyOf(object : O3_2(v) {}) }
    }

    @Test
    fun consoleUrlAndHash() {
        assertEquals("https://console.firebase.google.com/project/p1/performance/app/android:com.x", RecordMapper.buildConsoleUrl("p1", "com.x"))
        assertEquals(listOf(0, -1017931171, -177456854), listOf(0, 1, 123456).map { RecordMapper.mixHash(it) })
    }

    @Test
    fun rebuildCopiesContainersWithTheirChildren() {
        val grid = k_2.f_2(model<i1_2>(listOf<Any>()))
        val gallery = k_2.d_2(model<e1_2>(listOf(grid)))
        val pager = k_2.j_2(model<R1_2>(listOf<Any>()))
        val empty = O2_2.f_2(null, null, null, null, null)
        val state = k_2.n_2(model<O2_2>(listOf(O2_2.f_2("in", null, pager, "s1", null), empty)))
        val tabs = k_2.o_2(model<p3_2>(listOf(p3_2.e_2(state, "title", null))))
        val plain = object : k_2() { override fun a() = b0_2 { null } }
        val copy = (mapper.rebuild(k_2.b_2(model<p0_2>(listOf(gallery, tabs, plain))), null).single() as k_2.b_2).b
        assertEquals("first", copy.a_6)
        val galleryCopy = (copy.t[0] as k_2.d_2).b
        assertTrue(galleryCopy !== gallery.b && galleryCopy.r[0] !== grid)
        val tab = (copy.t[1] as k_2.o_2).b.o[0]
        assertEquals("title", tab.b)
        val states = (tab.a_6 as k_2.n_2).b.s
        assertTrue(states[0].a_6 == "in" && states[0].c !== pager && states[1] === empty && copy.t[2] === plain)
        assertEquals(listOf(plain), mapper.rebuildAll(listOf(plain), null))
    }

    @Test
    fun anIdAnywhereEndsTheRebuild() {
        val withId = k_2.f_2(model<i1_2>(listOf<Any>(), 18))
        assertThrows(NullPointerException::class.java) { mapper.rebuild(withId, null) }
        val state = k_2.n_2(model<O2_2>(listOf(O2_2.f_2(null, null, withId, null, null))))
        assertThrows(NullPointerException::class.java) { mapper.rebuild(k_2.d_2(model<e1_2>(listOf(state))), null) }
    }

    @Test
    fun runsOnlyWhenMetricsAreEnabled() {
        var runs = 0
        RecordMapper.runIfEnabled { runs++ }
        AppServices.getInstance().configuration.set(AppServices.Configuration.METRICS_ENABLED, true)
        RecordMapper.runIfEnabled { runs++ }
        assertEquals(1, runs)
    }

    @Test
    fun providesTheConfigResolver() = assertSame(ConfigResolver.getInstance(), mapper.get())
}

class BillingCallbackAdapterTest {
    @Test
    fun purchasesAndRateResultAreForwarded() {
        val sink = CompletableDeferred<PurchasesResult>()
        val result = BillingResult.newBuilder().setResponseCode(1).build()
        BillingCallbackAdapter(sink, 3).onPurchasesUpdated(result, emptyList<Any>())
        assertEquals(PurchasesResult(result, emptyList()), sink.getCompleted())
        var shown: Any? = null
        BillingCallbackAdapter { ui: Any? -> shown = ui }.onRateFlowComplete(RateHelper.RateUi.DIALOG)
        assertEquals(RateHelper.RateUi.DIALOG, shown)
    }

    @Test
    fun providesByKind() {
        val app = FirebaseApp()
        assertSame(app, BillingCallbackAdapter(DependencyBundle(app, null, null, null), 0).get())
        val e = assertThrows(NullPointerException::class.java) { BillingCallbackAdapter(DependencyBundle(null, null, null, null), 0).get() }
        assertEquals("Cannot return null from a non-@Nullable @Provides method", e.message)
        val delegate = BillingCallbackAdapter(6)
        assertThrows(IllegalStateException::class.java) { delegate.get() }
        delegate.target = Provider { "value" }
        assertEquals("value", delegate.get())
        val value = ModuleValue()
        assertSame(value, BillingCallbackAdapter(ValueModule(value), 2).get())
        assertThrows(NullPointerException::class.java) { BillingCallbackAdapter(ValueModule(null), 2).get() }
        assertThrows(ClassCastException::class.java) { BillingCallbackAdapter(3).get() }
    }
}
