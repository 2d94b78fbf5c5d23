/*
 * Builds an auth proxy client for an Api. Each buildClient call casts the options and passes them,
 * with the context, looper, client settings and both callbacks, to a new zzbe.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.AuthProxyOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.auth.zzbe;

public final class AuthClientBuilder extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // The options must be AuthProxyOptions. As in the other builders, the callbacks are
        // passed on without a cast.
        AuthProxyOptions authProxyOptions = (AuthProxyOptions) options;
        // A new client is created on every call; the builder keeps nothing between calls.
        return new zzbe(context, looper, clientSettings, authProxyOptions, connectionCallbacks, connectionFailedListener);
    }
}
