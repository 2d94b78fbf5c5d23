package app.executor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExecutorTest {
    @Test
    public void looperExecutorPostsToItsLooper() {
        List<String> ran = new ArrayList<>();
        new LooperExecutor(Looper.getMainLooper()).execute(() -> ran.add("a"));
        assertTrue(ran.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("a"), ran);
    }

    @Test
    public void namedThreadResetsPriorityThenRuns() throws Exception {
        int[] priority = {99};
        Thread t = new NamedThreadFactory("worker").newThread(() -> priority[0] = Process.getThreadPriority(Process.myTid()));
        assertEquals("worker", t.getName());
        t.start();
        t.join();
        assertEquals(0, priority[0]);
    }
}
