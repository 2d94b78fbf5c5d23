/*
 * Stores the language code under the key locale_code in a private shared preferences file named
 * locale_prefs.
 */
package prefs

import android.content.Context

/** Keeps the chosen language code in the app's shared preferences. */
class LocalePreferences(context: Context) : LocaleStore {
    private val preferences = context.getSharedPreferences("locale_prefs", Context.MODE_PRIVATE)

    /**
     * Reads the file on each access, and a missing key or a stored null reads as the empty string.
     */
    override var localeCode: String
        get() = preferences.getString("locale_code", "") ?: ""
        set(value) {
            // commit writes synchronously on the calling thread, so the code is stored before the
            // setter returns.
            preferences.edit().putString("locale_code", value).commit()
        }
}
