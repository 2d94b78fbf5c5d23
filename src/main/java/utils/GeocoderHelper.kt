/*
 * Resolves a latitude and longitude to an address, country and city off the main thread and posts
 * the result to the caller's Handler. Each call starts its own thread. A message is sent whether
 * the lookup succeeds, finds nothing or fails with an IOException, so the receiver must treat the
 * text "null" as no value.
 */
package utils

import android.content.Context
import android.location.Geocoder
import android.os.Bundle
import android.os.Handler
import android.os.Message
import java.io.IOException
import java.util.Locale

/**
 * Looks up the address of a position on a worker thread and hands it to the handler as a message
 * with what = 1 and "address", "country" and "city"; a value the lookup cannot give is "null".
 */
class GeocoderHelper {
    fun getAddressFromLocation(latitude: Double, longitude: Double, context: Context, handler: Handler) {
        Thread {
            // English names, so the country matches the names in dataSat.json whatever the UI
            // language is.
            val geocoder = Geocoder(context, Locale.ENGLISH)
            var address: String? = null
            var country: String? = null
            var city: String? = null
            try {
                // This call blocks the worker thread. With maxResults 1, only the first match is
                // read.
                val found = geocoder.getFromLocation(latitude, longitude, 1)
                if (!found.isNullOrEmpty()) {
                    address = found[0].getAddressLine(0)
                    country = found[0].countryName
                    city = found[0].locality
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // sendToTarget delivers the message on the thread the handler belongs to, not on this
            // worker thread.
            val message = Message.obtain(handler, 1)
            message.data = Bundle().apply {
                // This stores the text "null", not a null value, so the receiver's getString never
                // returns null for these three keys.
                putString("address", address ?: "null")
                putString("country", country ?: "null")
                putString("city", city ?: "null")
            }
            message.sendToTarget()
        }.start()
    }
}
