/*
 * Holds a Firebase app, an installations API and two lazily resolved providers in final fields set
 * once by the constructor; BillingCallbackAdapter's kind 0 reads only the app field.
 */
package app.metrics;

import com.google.android.datatransport.TransportFactory;
import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

public final class DependencyBundle {
    public final FirebaseApp app;
    public final FirebaseInstallationsApi settings;
    /**
     * Supplies RemoteConfigComponent instances, whatever the field name says.
     */
    public final Provider<RemoteConfigComponent> transportProvider;
    /**
     * Supplies TransportFactory instances.
     */
    public final Provider<TransportFactory> loggerProvider;

    public DependencyBundle(FirebaseApp app, FirebaseInstallationsApi settings,
                            Provider<RemoteConfigComponent> transportProvider, Provider<TransportFactory> loggerProvider) {
        this.app = app;
        this.settings = settings;
        this.transportProvider = transportProvider;
        this.loggerProvider = loggerProvider;
    }
}
