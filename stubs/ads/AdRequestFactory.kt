/* Stand-in for the ads SDK's ad request factory. */
package ads

import com.google.android.gms.internal.ads.HL

class AdRequestFactory(@JvmField val source: Any?) {
    fun createRequest(source: Any?, a: Any?, format: String, b: Any?, c: Any?): Builder = Builder(source, format)

    class Builder(private val source: Any?, private val format: String) {
        fun build(): HL = HL(source, format)
    }
}
