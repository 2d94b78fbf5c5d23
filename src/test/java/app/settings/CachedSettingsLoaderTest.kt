/*
 * Tests CachedSettingsLoader, whose constructor arguments pick its role: connecting billing,
 * reading cached settings JSON from a storage folder, returning a fragment host's activity-result
 * registry, or providing and creating objects from holders. TemporaryFolder gives each test an
 * empty directory as the storage root, so the settings file does not exist until a test writes it.
 */
package app.settings

import android.os.*
import androidx.fragment.app.*
import ads.AdRequestFactory
import billing.BillingHolder
import factory.SessionHandle
import kotlinx.coroutines.runBlocking
import logs.LogSink
import org.junit.Assert.*
import org.junit.*
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.*
import session.SessionInfo
import storage.StorageLocation

@RunWith(RobolectricTestRunner::class)
class CachedSettingsLoaderTest {
    @get:Rule
    val dir = TemporaryFolder()

    @Test
    fun billingCannotConnectHere() {
        val loader = CachedSettingsLoader(RuntimeEnvironment.getApplication()) { _, _ -> }
        // Billing cannot connect under Robolectric, so the failure surfaces as an
        // IllegalStateException whose message starts with "Connect failure: ".
        val e = assertThrows(IllegalStateException::class.java) { runBlocking { loader.connectBilling() } }
        assertTrue(e.message, e.message!!.startsWith("Connect failure: "))
    }

    @Test
    fun cachedSettingsAreReadWhenValid() {
        val loader = CachedSettingsLoader(StorageLocation(dir.root))
        // A missing file and unparsable text both give null rather than an exception; valid JSON
        // comes back as an object.
        assertNull(loader.readCachedSettings())
        val file = dir.newFile("com.crashlytics.settings.json")
        file.writeText("{not json")
        assertNull(loader.readCachedSettings())
        file.writeText("""{"cache_duration":3600}""")
        assertEquals(3600, loader.readCachedSettings()!!.getInt("cache_duration"))
    }

    @Test
    fun registryComesFromTheFragmentsHost() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        // commitNow attaches the fragment at once, so its host activity exists by the time apply
        // runs.
        activity.supportFragmentManager.beginTransaction().add(fragment, "f").commitNow()
        assertSame(activity.activityResultRegistry, CachedSettingsLoader(fragment, 0).apply(null))
    }

    @Test
    fun providersAndFactories() {
        // Kind 0 wraps the holder's list, kind 3 returns the billing holder's value and throws on
        // null, kind 1 creates a session handle around the info, and kind 5 builds a banner
        // request for the source.
        assertEquals(listOf(1, 2), (CachedSettingsLoader(scope.ScopeHolder { listOf(1, 2) }, 0).get() as ListHolder).list)
        assertEquals("svc", CachedSettingsLoader(BillingHolder("svc"), 3).get())
        assertThrows(NullPointerException::class.java) { CachedSettingsLoader(BillingHolder(null), 3).get() }
        val info = SessionInfo()
        assertSame(info, (CachedSettingsLoader(info, 1).create() as SessionHandle).info)
        val request = CachedSettingsLoader(AdRequestFactory("src"), 5).zza()
        assertEquals("src" to "BANNER", request.source to request.format)
        // With the one-argument constructor, 2 makes the target a LogSink and 1 makes it a Handler
        // on the main looper.
        assertTrue(CachedSettingsLoader(2).target is LogSink)
        assertSame(Looper.getMainLooper(), (CachedSettingsLoader(1).target as Handler).looper)
    }
}
