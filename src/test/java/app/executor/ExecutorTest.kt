/*
 * Checks that LooperExecutor queues work on its looper instead of running it at once, and that
 * NamedThreadFactory names its threads and starts them at the default priority.
 */
package app.executor

import android.os.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExecutorTest {
    @Test
    fun postsToItsLooperAndNamesThreads() {
        var ran = false
        LooperExecutor(Looper.getMainLooper()).execute { ran = true }
        // The task has not run yet; it runs only once the paused main looper is idled.
        assertFalse(ran)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ran)
        var priority = 99
        val t = NamedThreadFactory("worker").newThread { priority = Process.getThreadPriority(Process.myTid()) }
        assertEquals("worker", t.name)
        t.start()
        t.join()
        // 0 equals Process.THREAD_PRIORITY_DEFAULT.
        assertEquals(0, priority)
    }
}
