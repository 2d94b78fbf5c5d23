package app.signin;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.AuthProxyOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zbe;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.auth.zzbe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import signinimpl.SignInOptionsClient;

@RunWith(RobolectricTestRunner.class)
public class AuthApiTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final GoogleApiClient.ConnectionCallbacks cb = new GoogleApiClient.ConnectionCallbacks() {
        @Override public void onConnected(android.os.Bundle b) {}
        @Override public void onConnectionSuspended(int i) {}
    };
    private final GoogleApiClient.OnConnectionFailedListener fail = r -> {};

    private Api.Client build(Api.AbstractClientBuilder b, Object options) {
        return b.buildClient(ctx, Looper.getMainLooper(), ClientSettings.createDefault(ctx), options, cb, fail);
    }

    @Test
    public void signInApiIsNamed() {
        assertEquals("Auth.GOOGLE_SIGN_IN_API", AuthApi.signInApi.zad());
        assertTrue(AuthApi.signInApi.zaa() instanceof GoogleSignInClientBuilder);
    }

    @Test
    public void optionsEqualByFlagAndTag() {
        AuthApi.SignInOptions.Builder b = new AuthApi.SignInOptions.Builder();
        b.flag = false;
        AuthApi.SignInOptions same = new AuthApi.SignInOptions(b);
        assertEquals(AuthApi.SignInOptions.DEFAULT, same);
        assertEquals(AuthApi.SignInOptions.DEFAULT.hashCode(), same.hashCode());
        b.tag = "t";
        assertNotEquals(AuthApi.SignInOptions.DEFAULT, new AuthApi.SignInOptions(b));
        assertNotEquals(AuthApi.SignInOptions.DEFAULT, "t");
        assertThrows(NullPointerException.class, () -> new AuthApi.SignInOptions(new AuthApi.SignInOptions.Builder()));
    }

    @Test
    public void buildersMakeTheirClients() {
        Api.Client google = build(new GoogleSignInClientBuilder(), GoogleSignInOptions.DEFAULT_SIGN_IN);
        assertTrue(google instanceof zbe);
        assertTrue(build(new AuthClientBuilder(), AuthProxyOptions.zza) instanceof zzbe);
        Api.Client credentials = build(new SignInClientBuilder(), AuthApi.SignInOptions.DEFAULT);
        assertSame(AuthApi.SignInOptions.DEFAULT, ((SignInOptionsClient) credentials).options);
        assertFalse(google.isConnected() || credentials.isConnected());
    }

    @Test
    public void wrongOptionsAreRejected() {
        assertThrows(ClassCastException.class, () -> build(new SignInClientBuilder(), GoogleSignInOptions.DEFAULT_SIGN_IN));
        assertThrows(ClassCastException.class, () -> build(new GoogleSignInClientBuilder(), AuthApi.SignInOptions.DEFAULT));
    }
}
