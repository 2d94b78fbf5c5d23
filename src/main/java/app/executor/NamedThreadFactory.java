package app.executor;

import G5.j_2;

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
        Thread thread = defaultFactory.newThread(new j_2(task, 1));
        // Every thread gets the same fixed name, replacing the default factory's numbered name.
        // The task reaches the thread wrapped in j_2.
        thread.setName(threadName);
        return thread;
    }
}
