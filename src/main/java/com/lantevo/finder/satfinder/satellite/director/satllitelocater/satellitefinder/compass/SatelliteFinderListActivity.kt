/*
 * Lists satellites read from the bundled dataSat.json asset and returns the tapped one to the
 * screen that started this one. onCreate fills satellites through readSatellites before the
 * adapter is attached, so the adapter only ever sees the finished list. SatelliteAdapter draws one
 * row per entry and routes a tap to choose, which sets the result and finishes. On Android 13 and
 * later a back callback is registered as well.
 */
package com.lantevo.finder.satfinder.satellite.director.satllitelocater.satellitefinder.compass

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners.BackCallbackRegistrar
import app.listeners.FinishListOnBackCallback
import app.listeners.SpacingItemDecoration
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.R
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

/**
 * The satellites of dataSat.json, one row each; a tap answers the finder with the satellite in the
 * same extras the finder starts with.
 */
class SatelliteFinderListActivity : AppCompatActivity() {

    /** Name, position text and orbit of each satellite, once per name. */
    private val satellites = ArrayList<Array<String>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.satellite_list)
        // Runs before the adapter is set, so getItemCount already reports the full count on the
        // first layout and no change notification is needed.
        readSatellites()
        val list = findViewById<RecyclerView>(R.id.satelliteList)
        list.layoutManager = LinearLayoutManager(this)
        list.addItemDecoration(SpacingItemDecoration())
        list.adapter = SatelliteAdapter()
        // onBackInvokedDispatcher exists only from API 33, so older versions keep the default back
        // handling, which finishes with the default RESULT_CANCELED.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            BackCallbackRegistrar.registerBackCallback(onBackInvokedDispatcher, FinishListOnBackCallback(this))
        }
    }

    /**
     * Keeps the first entry for each SatelliteName. For entries A, B, A the list gets two rows,
     * and the second A's position and orbit are dropped. Any read or parse failure, including a
     * missing key in one entry, stops the loop there. Rows added before it stay, so the list may
     * be partial or empty and the screen still opens.
     */
    private fun readSatellites() {
        try {
            // use closes the reader even when readText throws.
            val json = assets.open("dataSat.json").bufferedReader().use { it.readText() }
            val array = JSONObject(json).getJSONArray("DataSet")
            val names = HashSet<String>()
            for (i in 0 until array.length()) {
                val entry = array.getJSONObject(i)
                val name = entry.getString("SatelliteName")
                if (names.add(name)) {
                    satellites.add(arrayOf(name, entry.getString("SatellitePosition"), entry.getString("SatelliteOrbit")))
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the three strings of one row in the name, position, orbit order that readSatellites
     * stored. The extra keys are what the caller reads back, so they must change together with
     * that caller.
     */
    private fun choose(satellite: Array<String>) {
        val result = Intent()
        result.putExtra("mAutoSatelliteName", satellite[0])
        result.putExtra("mAutoSatellitePosition", satellite[1])
        result.putExtra("mAutoSatelliteOrbit", satellite[2])
        setResult(RESULT_OK, result)
        finish()
    }

    private inner class SatelliteAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // The root of simple_list_item_1 is a single TextView, which onBindViewHolder casts
            // itemView to. attachToRoot is false because RecyclerView adds the row itself.
            val view = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
            // An anonymous holder is enough, since the row is one view reached through itemView.
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val satellite = satellites[position]
            (holder.itemView as TextView).text = "${satellite[0]} ${satellite[1]}"
            // Each bind sets a new listener, so a recycled row always chooses the satellite it
            // currently shows.
            holder.itemView.setOnClickListener { choose(satellite) }
        }

        override fun getItemCount(): Int = satellites.size
    }
}
