package app.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.B_2;

import api.GoogleApiClient;
import api.LocationClientKey;
import common.ClientSettings;
import signinimpl.SignInOptionsClient;

/**
 * Builds a SignInOptionsClient. The options must be AuthApi.SignInOptions and both callbacks must
 * be B_2 instances. Any other type throws ClassCastException before a client exists.
 */
public final class SignInClientBuilder extends LocationClientKey.AbstractClientBuilder {
    @Override
    public final LocationClientKey.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        AuthApi.SignInOptions signInOptions = (AuthApi.SignInOptions) options;
        B_2 apiCallbackForConnected = (B_2) connectionCallbacks;
        B_2 apiCallbackForFailed = (B_2) connectionFailedListener;
        return new SignInOptionsClient(context, looper, clientSettings, signInOptions, apiCallbackForConnected, apiCallbackForFailed);
    }
}
