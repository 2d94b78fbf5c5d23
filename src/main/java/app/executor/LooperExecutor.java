package app.executor;

import S2.e_2;

import android.os.Looper;

import java.util.concurrent.Executor;

public final class LooperExecutor implements Executor {
    public final e_2 handler;

    public LooperExecutor(Looper looper) {
        this.handler = new e_2(looper);
    }

    @Override
    public final void execute(Runnable command) {
        // Every command goes to handler.post; execute never runs it directly.
        handler.post(command);
    }
}
