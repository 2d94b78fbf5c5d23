/* Stand-in for Crashlytics' stream helpers. */
package streams

import android.util.Log
import java.io.Closeable
import java.io.IOException
import java.io.InputStream

object StreamUtils {
    /** The whole stream as UTF-8 text. */
    @JvmStatic
    fun readFully(stream: InputStream): String = stream.readBytes().toString(Charsets.UTF_8)

    /** Closes c (if any); a failure to close is logged, not thrown. */
    @JvmStatic
    fun closeOrLog(c: Closeable?, message: String) {
        try {
            c?.close()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", message, e)
        }
    }
}
