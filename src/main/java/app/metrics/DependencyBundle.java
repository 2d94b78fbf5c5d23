package app.metrics;

import S4.p_2;

/**
 * Fields are final and set once. BillingCallbackAdapter kind 0 reads app from an instance of this.
 */
public final class DependencyBundle {
    public final Q3.e_2 app;
    public final w4.d_2 settings;
    public final v4.b_2<p_2> transportProvider;
    public final v4.b_2<D1.g_2> loggerProvider;

    public DependencyBundle(Q3.e_2 app, w4.d_2 settings,
                            v4.b_2<p_2> transportProvider, v4.b_2<D1.g_2> loggerProvider) {
        this.app = app;
        this.settings = settings;
        this.transportProvider = transportProvider;
        this.loggerProvider = loggerProvider;
    }
}
