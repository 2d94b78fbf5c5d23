package app.executor;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String threadName;
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

    public NamedThreadFactory(String threadName) {
        this.threadName = threadName;
    }

    @Override
    public final Thread newThread(Runnable task) {
        Thread thread = defaultFactory.newThread(() -> {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DEFAULT);
            task.run();
        });
        // Every thread gets the same fixed name, replacing the default factory's numbered name.
        // The task reaches the thread wrapped in a Runnable that resets its priority first.
        thread.setName(threadName);
        return thread;
    }
}
