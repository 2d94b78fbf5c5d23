/*
 * Carries the settings screen's launch values and flattens them into a Bundle for its intent. Only
 * the two support addresses and arg30 are public properties. arg3 to arg29 go into one list and
 * arg31 into a private field, and toBundle writes them all out under their own keys.
 */
package settings

import android.os.Bundle

/**
 * What the settings screen is opened with, in the order the drawer passes it: the support address,
 * the support address for premium users, 27 optional values, a flag and one more optional value.
 * The screen receives them only as intent extras, through [toBundle].
 */
class SettingsArgs(
    val supportEmail: String?, val supportEmailVip: String?,
    arg3: String?, arg4: String?, arg5: String?, arg6: String?, arg7: String?, arg8: String?, arg9: String?,
    arg10: String?, arg11: String?, arg12: String?, arg13: String?, arg14: String?, arg15: String?,
    arg16: String?, arg17: String?, arg18: String?, arg19: String?, arg20: String?, arg21: String?,
    arg22: String?, arg23: String?, arg24: String?, arg25: String?, arg26: String?, arg27: String?,
    arg28: String?, arg29: String?,
    val arg30: Boolean,
    arg31: String?
) {
    /**
     * Index i in this list is argument number i + 3, so index 0 becomes key arg3 and index 26
     * becomes arg29. toBundle rebuilds the key names from the index, so this order must match the
     * parameter order.
     */
    private val others = listOf(arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14,
        arg15, arg16, arg17, arg18, arg19, arg20, arg21, arg22, arg23, arg24, arg25, arg26, arg27, arg28, arg29)
    private val last = arg31

    /** The extras under the keys the settings screen reads; null values are left out. */
    fun toBundle(): Bundle = Bundle().apply {
        supportEmail?.let { putString(KEY_SUPPORT_EMAIL, it) }
        supportEmailVip?.let { putString(KEY_SUPPORT_EMAIL_VIP, it) }
        others.forEachIndexed { i, value -> value?.let { putString("arg${i + 3}", it) } }
        // arg30 is written even when it is false, so a reader always finds that key. The string
        // values are simply absent when they are null.
        putBoolean(KEY_ARG30, arg30)
        last?.let { putString("arg31", it) }
    }

    companion object {
        const val KEY_SUPPORT_EMAIL = "support_email"
        const val KEY_SUPPORT_EMAIL_VIP = "support_email_vip"
        const val KEY_ARG30 = "arg30"
    }
}
