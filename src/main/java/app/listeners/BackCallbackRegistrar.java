/*
 * Registers the given list-activity back callback with a platform back dispatcher, at default
 * priority.
 */
package app.listeners;

import android.window.OnBackInvokedDispatcher;

public final class BackCallbackRegistrar {
    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, FinishListOnBackCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }
}
