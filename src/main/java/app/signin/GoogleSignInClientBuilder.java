package app.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.internal.B_2;

import api.GoogleApiClient;
import api.LocationClientKey;
import common.ClientSettings;
import googlesigninimpl.GoogleSignInApiClient;

/**
 * This is the builder behind AuthApi.signInApi. The options must be GoogleSignInOptions and both
 * callbacks must be B_2 instances, otherwise a ClassCastException is thrown before a client is
 * created.
 */
public final class GoogleSignInClientBuilder extends LocationClientKey.AbstractClientBuilder {
    @Override
    public final LocationClientKey.Client buildClient(Context context, Looper looper,
                                                      ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                                                      GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {

        GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions) options;

        B_2 apiCallbackForConnected = (B_2) connectionCallbacks;
        B_2 apiCallbackForFailed = (B_2) connectionFailedListener;
        return new GoogleSignInApiClient(context, looper, clientSettings, googleSignInOptions, apiCallbackForConnected, apiCallbackForFailed);
    }
}
