/*
 * Creates Google sign-in clients. buildClient casts the options and hands them, with the context,
 * looper, client settings and connection callbacks, to a new zbe instance.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zbe;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * This is the builder behind AuthApi.signInApi. The options must be GoogleSignInOptions,
 * otherwise a ClassCastException is thrown before a client is created.
 */
public final class GoogleSignInClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper,
                                                      ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                                                      GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {

        GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions) options;
        // The builder holds no state, so one instance can serve every client request; each call
        // returns a fresh client.
        return new zbe(context, looper, clientSettings, googleSignInOptions, connectionCallbacks, connectionFailedListener);
    }
}
