/*
 * Creates SignInOptionsClient instances for the legacy AuthApi.SignInOptions type. buildClient
 * passes its other arguments on as received.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import signinimpl.SignInOptionsClient;

/**
 * Builds a SignInOptionsClient. The options must be AuthApi.SignInOptions. Any other type throws
 * ClassCastException before a client exists.
 */
public final class SignInClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        AuthApi.SignInOptions signInOptions = (AuthApi.SignInOptions) options;
        // Each call builds a new client with the given looper and both connection callbacks; the
        // builder keeps no state between calls.
        return new SignInOptionsClient(context, looper, clientSettings, signInOptions, connectionCallbacks, connectionFailedListener);
    }
}
