/*
 * Base activity that restores the saved language on creation. A lazily built LocalePreferences
 * supplies the stored code, which is then passed to applyLocale. An empty code falls back to "en".
 * applyLocale sets the JVM default locale and updates the activity's resource configuration, so
 * subclasses can call it again to switch language while running.
 */
package language;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import java.util.Locale;

import prefs.LocalePreferences;
import prefs.LocaleStore;

public abstract class BaseLocaleActivity extends AppCompatActivity {

    /**
     * Holds the code last applied in onCreate; "en" stands until then.
     */
    public String languageCode = "en";

    public BaseLocaleActivity() {
        class LocaleStoreFactory extends Lambda implements Function0 {
            LocaleStoreFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                Context applicationContext = BaseLocaleActivity.this.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                return new LocalePreferences(applicationContext);
            }
        }

        // The store is created on the first getValue in onCreate, so getApplicationContext is not
        // called in the constructor, where no context is attached yet.
        localeStore = LazyKt.lazy(new LocaleStoreFactory());
    }

    public final Lazy localeStore;

    public final void applyLocale(String localeCode) {
        Intrinsics.checkNotNullParameter(localeCode, "localeCode");
        Configuration configuration = getResources().getConfiguration();
        Locale locale = new Locale(localeCode);
        // Setting the default as well as the configuration makes locale-dependent formatting
        // follow the same language as the resources.
        Locale.setDefault(locale);
        configuration.setLocale(locale);
        if (Build.VERSION.SDK_INT >= 24) {
            createConfigurationContext(configuration);
        }
        // Updating the resources in place makes strings loaded after this call use the new locale.
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String savedCode = ((LocaleStore) this.localeStore.getValue()).getLocaleCode();
        this.languageCode = savedCode;
        // An empty stored code means no language has been saved yet.
        if (savedCode.equals("")) {
            this.languageCode = "en";
        }
        applyLocale(this.languageCode);
    }
}
