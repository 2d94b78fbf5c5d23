/*
 * Tests equality of sign-in options and checks that each client builder makes its client from the
 * matching options. build casts each builder so it accepts any options object, which lets tests
 * pass mismatched options and see the ClassCastException. Every client is built with default
 * client settings, the main looper, no-op connection callbacks and an empty failure listener.
 */
package app.signin

import android.os.*
import app.signin.AuthApi.SignInOptions
import com.google.android.gms.auth.api.AuthProxyOptions
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.zbe
import com.google.android.gms.common.api.*
import com.google.android.gms.common.internal.ClientSettings
import com.google.android.gms.internal.auth.zzbe
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import signinimpl.SignInOptionsClient

@RunWith(RobolectricTestRunner::class)
class AuthApiTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val callbacks = object : GoogleApiClient.ConnectionCallbacks {
        override fun onConnected(b: Bundle?) {}
        override fun onConnectionSuspended(i: Int) {}
    }

    private fun build(builder: Api.AbstractClientBuilder<*, *>, options: Any) = (builder as Api.AbstractClientBuilder<*, Any>)
        .buildClient(ctx, Looper.getMainLooper(), ClientSettings.createDefault(ctx), options, callbacks) {}

    /**
     * Builds options from a Builder whose flag and tag are set directly.
     */
    private fun options(flag: Boolean?, tag: String?) = SignInOptions(SignInOptions.Builder().also { it.flag = flag; it.tag = tag })

    @Test
    fun optionsEqualByFlagAndTag() {
        // DEFAULT equals options with flag false and no tag, including the hash code. A tag breaks
        // equality, and a null flag throws NullPointerException during construction.
        assertEquals(SignInOptions.DEFAULT, options(false, null))
        assertEquals(SignInOptions.DEFAULT.hashCode(), options(false, null).hashCode())
        assertNotEquals(SignInOptions.DEFAULT, options(false, "t"))
        assertThrows(NullPointerException::class.java) { options(null, null) }
    }

    @Test
    fun signInApiAndBuildersMakeTheirClients() {
        assertEquals("Auth.GOOGLE_SIGN_IN_API", AuthApi.signInApi.zad())
        assertTrue(AuthApi.signInApi.zaa() is GoogleSignInClientBuilder)
        val google = build(GoogleSignInClientBuilder(), GoogleSignInOptions.DEFAULT_SIGN_IN)
        // Each builder returns its own client type when given options of the matching type.
        assertTrue(google is zbe && build(AuthClientBuilder(), AuthProxyOptions.zza) is zzbe)
        val credentials = build(SignInClientBuilder(), SignInOptions.DEFAULT)
        // The credentials client keeps the very options instance it was built with.
        assertSame(SignInOptions.DEFAULT, (credentials as SignInOptionsClient).options)
        // Swapping options between builders fails with ClassCastException.
        assertThrows(ClassCastException::class.java) { build(SignInClientBuilder(), GoogleSignInOptions.DEFAULT_SIGN_IN) }
        assertThrows(ClassCastException::class.java) { build(GoogleSignInClientBuilder(), SignInOptions.DEFAULT) }
    }
}
