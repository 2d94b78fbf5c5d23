/*
 * Declares the single read-write language code, which LocalePreferences backs with shared
 * preferences.
 */
package prefs

/** The UI language the user chose; "" until one is chosen. */
interface LocaleStore {
    var localeCode: String
}
