/*
 * Binds Play services' credentials service; for a binder from another process it yields null,
 * where the real client wraps that binder in a proxy.
 */
package signinimpl;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

import app.signin.AuthApi;

/**
 * Stand-in for play-services-auth's credentials client (its real class lives in a package whose
 * name Java source cannot write, and takes the library's own options type): a plain GmsClient
 * that binds the credentials service of Google Play services.
 */
public final class SignInOptionsClient extends GmsClient<IInterface> {
    public final AuthApi.SignInOptions options;

    public SignInOptionsClient(Context context, Looper looper, ClientSettings settings, AuthApi.SignInOptions options,
                               GoogleApiClient.ConnectionCallbacks callbacks,
                               GoogleApiClient.OnConnectionFailedListener listener) {
        super(context, looper, 68, settings, callbacks, listener);
        this.options = options;
    }

    @Override
    protected IInterface createServiceInterface(IBinder binder) {
        return binder == null ? null : binder.queryLocalInterface(getServiceDescriptor());
    }

    @Override
    protected String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.credentials.internal.ICredentialsService";
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.auth.api.credentials.service.START";
    }
}
