/*
 * Runs each submitted task later on the given Looper's thread by posting it to a Handler bound to
 * that Looper.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class LooperExecutor implements Executor {
    public final Handler handler;

    public LooperExecutor(Looper looper) {
        this.handler = new Handler(looper);
    }

    @Override
    public final void execute(Runnable command) {
        handler.post(command);
    }
}
