/*
 * Tests RecordMapper's static helpers and its copying of nested Div trees, then
 * BillingCallbackAdapter. The adapter's integer argument picks its role: completing a billing
 * sink, forwarding a rate result, or acting as a provider over various holders. model builds Div
 * models by reflection, so each test sets only the values it cares about. AppServices is reset
 * after every test because runIfEnabled reads its shared configuration.
 */
package app.metrics

import app.ratedialog.RateHelper
import com.yandex.div2.*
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
        val v = DivVariable.Variable("volume")
        // Every kind wraps the same Variable, and keyOf returns its name for each of them.
        for (x in listOf(DivVariable.a_2(v), DivVariable.b_2(v), DivVariable.d_2(v), DivVariable.e_2(v), DivVariable.f_2(v), DivVariable.g_2(v), DivVariable.h_2(v))) {
            assertEquals("volume", RecordMapper.keyOf(x))
        }
        // An anonymous subclass matches no branch of keyOf's when, so Kotlin throws
        // NoWhenBranchMatchedException.
        assertThrows(NoWhenBranchMatchedException::class.java) { RecordMapper.keyOf(object : DivVariable(v) {}) }
    }

    @Test
    fun consoleUrlAndHash() {
        assertEquals("https://console.firebase.google.com/project/p1/performance/app/android:com.x", RecordMapper.buildConsoleUrl("p1", "com.x"))
        // mixHash maps 0 to 0, and the other two values are fixed expectations.
        assertEquals(listOf(0, -1017931171, -177456854), listOf(0, 1, 123456).map { RecordMapper.mixHash(it) })
    }

    @Test
    fun rebuildCopiesContainersWithTheirChildren() {
        val grid = Div.Grid(model<DivGrid>(listOf<Any>()))
        val gallery = Div.Gallery(model<DivGallery>(listOf(grid)))
        val pager = Div.Pager(model<DivPager>(listOf<Any>()))
        val empty = DivState.State(null, null, null, null, null)
        // The tree is a container holding a gallery with a grid, tabs whose single item holds a
        // state with two sub-states (one holding a pager, one empty), and a plain Div.
        val state = Div.State(model<DivState>(listOf(DivState.State("in", null, pager, "s1", null), empty)))
        val tabs = Div.Tabs(model<DivTabs>(listOf(DivTabs.Item(state, "title", null))))
        val plain = object : Div() { override fun value() = DivBase { null } }
        val copy = (mapper.rebuild(Div.Container(model<DivContainer>(listOf(gallery, tabs, plain))), null).single() as Div.Container).value
        assertEquals("first", copy.a_6)
        val galleryCopy = (copy.t[0] as Div.Gallery).value
        // Containers come back as new objects down to the grid and the pager, while the empty
        // sub-state and the plain Div come back as the same instances.
        assertTrue(galleryCopy !== gallery.value && galleryCopy.r[0] !== grid)
        val tab = (copy.t[1] as Div.Tabs).value.o[0]
        assertEquals("title", tab.b)
        val states = (tab.div as Div.State).value.s
        assertTrue(states[0].a_6 == "in" && states[0].div !== pager && states[1] === empty && copy.t[2] === plain)
        assertEquals(listOf(plain), mapper.rebuildAll(listOf(plain), null))
    }

    @Test
    fun anIdAnywhereEndsTheRebuild() {
        val withId = Div.Grid(model<DivGrid>(listOf<Any>(), 18))
        // A model carrying an id makes rebuild throw, whether it is at the top or nested inside a
        // state within a gallery.
        assertThrows(NullPointerException::class.java) { mapper.rebuild(withId, null) }
        val state = Div.State(model<DivState>(listOf(DivState.State(null, null, withId, null, null))))
        assertThrows(NullPointerException::class.java) { mapper.rebuild(Div.Gallery(model<DivGallery>(listOf(state))), null) }
    }

    @Test
    fun runsOnlyWhenMetricsAreEnabled() {
        var runs = 0
        // This first call runs with metrics disabled after the reset, so only the second one
        // counts.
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
        // With kind 3, onPurchasesUpdated completes the deferred with the result and the list.
        BillingCallbackAdapter(sink, 3).onPurchasesUpdated(result, emptyList<Any>())
        assertEquals(PurchasesResult(result, emptyList()), sink.getCompleted())
        var shown: Any? = null
        BillingCallbackAdapter { ui: Any? -> shown = ui }.onRateFlowComplete(RateHelper.RateUi.DIALOG)
        assertEquals(RateHelper.RateUi.DIALOG, shown)
    }

    @Test
    fun providesByKind() {
        val app = FirebaseApp()
        // Kind 0 returns the bundle's FirebaseApp and fails with the standard null-@Provides
        // message when that is null.
        assertSame(app, BillingCallbackAdapter(DependencyBundle(app, null, null, null), 0).get())
        val e = assertThrows(NullPointerException::class.java) { BillingCallbackAdapter(DependencyBundle(null, null, null, null), 0).get() }
        assertEquals("Cannot return null from a non-@Nullable @Provides method", e.message)
        // Kind 6 throws until target is set and then forwards to it.
        val delegate = BillingCallbackAdapter(6)
        assertThrows(IllegalStateException::class.java) { delegate.get() }
        delegate.target = Provider { "value" }
        assertEquals("value", delegate.get())
        val value = ModuleValue()
        // Kind 2 returns the module's value and throws on null; kind 3 built without a sink throws
        // ClassCastException from get.
        assertSame(value, BillingCallbackAdapter(ValueModule(value), 2).get())
        assertThrows(NullPointerException::class.java) { BillingCallbackAdapter(ValueModule(null), 2).get() }
        assertThrows(ClassCastException::class.java) { BillingCallbackAdapter(3).get() }
    }
}
