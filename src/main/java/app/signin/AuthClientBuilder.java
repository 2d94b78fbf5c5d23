package app.signin;

import android.content.Context;
import android.os.Looper;

import api.GoogleApiClient;
import api.LocationClientKey;
import authimpl.AuthClient;
import common.ClientSettings;

public final class AuthClientBuilder extends LocationClientKey.AbstractClientBuilder {

    @Override
    public final LocationClientKey.Client b(Context context, Looper looper, ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // The options must be AuthClientOptions. Unlike the other builders, the callbacks are
        // passed on without a cast.
        AuthClientOptions googleSignInOptions = (AuthClientOptions) options;
        return new AuthClient(context, looper, clientSettings, googleSignInOptions, connectionCallbacks, connectionFailedListener);
    }
}
