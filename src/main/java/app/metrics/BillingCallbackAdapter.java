package app.metrics;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.firebase.FirebaseApp;

import app.ratedialog.RateHelper;

import dagger.internal.Preconditions;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Provider;

import kotlinx.coroutines.CompletableDeferred;

import module.ModuleValue;
import module.ValueModule;

/**
 * Which casts of target succeed depends on the constructor used. Calling a method meant for
 * another kind throws ClassCastException.
 */
public final class BillingCallbackAdapter implements Provider, PurchasesUpdatedListener, RateHelper.OnRateFlowCompleteListener {
    // Selects what get() returns and what target holds.
    public final int kind;
    public Object target;

    public BillingCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        // The billing result and purchases are wrapped together and forwarded to target as a
        // CompletableDeferred.
        PurchasesResult result = new PurchasesResult(billingResult, purchases);
        ((CompletableDeferred) target).complete(result);
    }

    @Override
    public void onRateFlowComplete(RateHelper.RateUi reviewUiShown) {
        ((kotlin.jvm.functions.Function1) target).invoke(reviewUiShown);
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                {
                    FirebaseApp app = ((DependencyBundle) this.target).app;
                    Preconditions.checkNotNull(app, "Cannot return null from a non-@Nullable @Provides method");
                    return app;
                }
            case 6:
                {
                    // With kind 6, target stays null after the int-only constructor, so get()
                    // throws until target is assigned.
                    Provider delegate = (Provider) this.target;
                    if (delegate == null) {
                        throw new IllegalStateException();
                    }
                    return delegate.get();
                }
            default:
                {
                    // Every kind other than 0 and 6 expects target to be a ValueModule. The map
                    // set by the int constructor, or a kind-5 listener, would fail this cast.
                    ModuleValue value = ((ValueModule) this.target).value;
                    Preconditions.checkNotNull(value);
                    return value;
                }
        }
    }

    public BillingCallbackAdapter(int kind) {
        this.kind = kind;
        // Kind 6 leaves target null for later assignment. Every other kind starts with an empty
        // ConcurrentHashMap.
        switch (kind) {
            case 6:
                return;
            default:
                target = new ConcurrentHashMap<>();
                new AtomicInteger(0);
                return;
        }
    }

    public BillingCallbackAdapter(kotlin.jvm.functions.Function1 listener) {
        // Kind 5 pairs with onRateFlowComplete(), which passes the review result to this listener.
        kind = 5;
        target = listener;
    }
}
