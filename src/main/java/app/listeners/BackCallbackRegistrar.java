package app.listeners;

import android.window.OnBackInvokedDispatcher;

public final class BackCallbackRegistrar {
    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, FinishListOnBackCallback callback) {
        // Priority 0 is the platform's default priority.
        dispatcher.registerOnBackInvokedCallback(0, callback);
    }
}
