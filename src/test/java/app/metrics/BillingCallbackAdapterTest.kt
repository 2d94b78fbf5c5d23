package app.metrics

import app.ratedialog.l_2
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesResult
import com.google.firebase.FirebaseApp
import javax.inject.Provider
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.*
import org.junit.Test
import s5.j_2
import s5.w_2

class BillingCallbackAdapterTest {
    @Test
    fun purchasesAndRateResultAreForwarded() {
        val sink = CompletableDeferred<PurchasesResult>()
        val result = BillingResult.newBuilder().setResponseCode(1).build()
        BillingCallbackAdapter(sink, 3).onPurchasesUpdated(result, emptyList<Any>())
        assertEquals(PurchasesResult(result, emptyList()), sink.getCompleted())
        var shown: Any? = null
        BillingCallbackAdapter { ui: Any? -> shown = ui }.e(l_2.c_2.DIALOG)
        assertEquals(l_2.c_2.DIALOG, shown)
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
        val value = w_2()
        assertSame(value, BillingCallbackAdapter(j_2(value), 2).get())
        assertThrows(NullPointerException::class.java) { BillingCallbackAdapter(j_2(null), 2).get() }
        assertThrows(ClassCastException::class.java) { BillingCallbackAdapter(3).get() }
    }
}
