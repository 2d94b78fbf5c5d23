/*
 * Runs the app's main screen: it gets the device location from the fused location provider, turns
 * it into an address and country through a main-thread handler, and picks a satellite for that
 * country from the dataSat.json asset. It then computes the dish azimuth, elevation and skew and
 * shows them. A location fix comes from the last-known lookup or the update callback, is stored in
 * the shared latitude and longitude, and goes through lookupAddress to LocationAddressHandler,
 * which fills the screen and recalculates the angles. The mode buttons pass the chosen satellite
 * and its angles to SatelliteFinder, and a pending flag makes onResume run the happy-moment
 * coroutine after the user returns. onResume also sends the user to the permission screen whenever
 * fine location or camera permission is missing.
 */
package com.lantevo.finder.satfinder.satellite.director.satllitelocater.ui

import services.ExitFlowCompletion
import services.HappyMomentCoroutine
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import android.window.OnBackInvokedDispatcher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.R
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.permission.PermissionActivity
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.satellitefinder.ar.ARViewMainActivity
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.satellitefinder.compass.SatelliteFinder
import databinding.ActivityMainBinding
import databinding.DialogLocationOffBinding
import app.relaunch.RelaunchListener
import app.relaunch.RelaunchResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import language.BackInvokedListener
import language.BackPressedCallback
import language.BaseLocaleActivity
import language.FinishActivityListener
import app.listeners.LocationSettingsClickListener
import app.ratedialog.RateHelper
import navigation.NavigationItemListener
import app.permission.SettingsOrHomeClickListener
import utils.ButtonPressEffect
import utils.GeocoderHelper
import views.SatelliteModeClickListener
import views.SatelliteViewClickListener
import java.io.IOException
import java.io.InputStream
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt
import org.json.JSONException
import org.json.JSONObject
import prefs.LocaleStore
import relaunch.RelaunchManager
import services.AppServices
import timber.log.Timber

/**
 * Keeps the device location, the dish angles and the satellite chosen for the detected country;
 * RelaunchListener lets it restart location updates when onRelaunchComplete() is called.
 */
class MainActivity : BaseLocaleActivity(), RelaunchListener {
    /**
     * Assigned in initLocationClient, which onCreate calls, and again in startLocationUpdates;
     * onPause uses it to remove locationCallback, so it must be set before the first pause.
     */
    lateinit var mFusedLocationClient: FusedLocationProviderClient

    lateinit var binding: ActivityMainBinding
    lateinit var actionBarToggle: ActionBarDrawerToggle

    companion object {
        /**
         * Shared by all instances as the most recent fix and read by the angle functions; both
         * stay 0.0 until a fix arrives, and openSatelliteFinder takes 0.0 to mean no location yet.
         */
        var latitude: Double = 0.0
        var longitude: Double = 0.0

        // Resolves the address of the last known location and hands it to the handler
        fun lookupAddress(activity: MainActivity) {
            // Does nothing until a fix has been stored; the result comes back later as a Message
            // on the main looper, so the UI is updated in LocationAddressHandler rather than here.
            if (activity.lastLocation != null) {
                GeocoderHelper().getAddressFromLocation(
                    activity.lastLocation!!.latitude,
                    activity.lastLocation!!.longitude,
                    activity.applicationContext,
                    activity.LocationAddressHandler()
                )
            }
        }
    }

    /**
     * Registered as a field so it exists before the activity starts, as the Activity Result API
     * requires; the returned result is ignored, and only the current provider state decides
     * whether the client is set up again.
     */
    @JvmField
    val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (isLocationEnabled()) {
            initLocationClient()
        }
    }

    /**
     * Restarts updates whenever onRelaunchComplete() is called, but only while GPS or network
     * location is on.
     */
    override fun onRelaunchComplete(stateChange: RelaunchResult) {
        if (isLocationEnabled()) startLocationUpdates()
    }

    /**
     * For a batch of locations, each one in turn overwrites the stored fix and the shared
     * coordinates and starts its own address lookup.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            for (location in locationResult.locations) {
                lastLocation = location
                latitude = location.latitude
                longitude = location.longitude
                location.altitude.toString()
                location.accuracy.toString()

                lookupAddress(this@MainActivity)
            }
        }
    }

    /**
     * Read by lookupAddress; while it is still null, lookupAddress does nothing.
     */
    private var lastLocation: Location? = null

    /**
     * Sets the flag before leaving, so that onResume runs the happy-moment coroutine once when the
     * user returns.
     */
    fun openArView() {
        pendingHappyMoment = true
        AppServices.getInstance().analytics.logEvent("ar_mode")
        startActivity(Intent(this, ARViewMainActivity::class.java))
    }

    /**
     * True if either the GPS or the network provider is enabled; with both off, initLocationClient
     * shows the location-off dialog instead.
     */
    fun isLocationEnabled(): Boolean {
        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * With location on and fine permission granted, reads the last known location once; repeated
     * fixes come from startLocationUpdates. A null last location leaves the stored fix and
     * coordinates unchanged.
     */
    fun initLocationClient() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        if (isLocationEnabled()) {
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {

                mFusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
                    if (location != null) {
                        lastLocation = location
                        latitude = location.latitude
                        longitude = location.longitude
                        location.altitude.toString()
                        location.accuracy.toString()
                        lookupAddress(this)
                    }
                }
            }
        } else {
            // Custom Alert Dialog
            val builder = AlertDialog.Builder(
                this, R.style.AlertDialogTheme
            )
            val inflater = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogBinding = DialogLocationOffBinding.inflate(inflater)

            builder.setView(dialogBinding.root)
            val alertDialog = builder.create()
            // Not cancelable and not dismissed by an outside touch, so the user must choose exit
            // or settings.
            alertDialog.setCancelable(false)
            alertDialog.setCanceledOnTouchOutside(false)

            dialogBinding.locationOffExit.setOnClickListener(FinishActivityListener(alertDialog, this))
            dialogBinding.locationOffSettings.setOnClickListener(
                LocationSettingsClickListener(
                    alertDialog, this
                )
            )
            alertDialog.show()
        }
    }

    /**
     * Stores the new code, then finishes and restarts with the same intent, with transitions
     * disabled, so the screen is rebuilt under the new locale without a visible animation.
     */
    fun changeLanguage(languageCode: String) {
        (localeStore.value as LocaleStore).localeCode = languageCode
        finish()
        overridePendingTransition(0, 0)
        startActivity(intent)
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.title = getString(R.string.title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        actionBarToggle = ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        binding.drawerLayout.addDrawerListener(actionBarToggle)
        // Makes the up icon match whether the drawer is currently open.
        actionBarToggle.syncState()

        binding.navigationView.setNavigationItemSelectedListener(NavigationItemListener(this))
        // Runs after the drawer is set up; if location is off, the blocking dialog appears
        // straight away.
        initLocationClient()

        // On API 33 and above, back handling is registered with OnBackInvokedDispatcher; older
        // versions use OnBackPressedDispatcher, and both get a listener built with this activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                BackInvokedListener(this)
            )
        } else {
            onBackPressedDispatcher.addCallback(this, BackPressedCallback(this))
        }


        binding.autoModeButton.setOnClickListener(SatelliteViewClickListener(this, 3))
        ButtonPressEffect(binding.autoModeButton)

        binding.manualModeButton.setOnClickListener(SatelliteModeClickListener(this, 4))
        ButtonPressEffect(binding.manualModeButton)

        binding.arModeButton.setOnClickListener(SettingsOrHomeClickListener(this, 1))
        ButtonPressEffect(binding.arModeButton)

        AppServices.getInstance().analytics.logEvent("main_screen")
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        // Hidden for premium users.
        menu?.findItem(R.id.action_rate)?.isVisible = !AppServices.getInstance().premium.isPremium
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_rate) {
            AppServices.getInstance()
            // Shows the relaunch flow tagged "from_main_toolbar"; the event still goes on to the
            // superclass afterwards.
            RelaunchManager.show(this, "from_main_toolbar", -1)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Stops updates while the activity is not in the foreground; onRelaunchComplete is what
        // starts them again.
        mFusedLocationClient.removeLocationUpdates(locationCallback)
    }

    override fun onResume() {
        super.onResume()
        // The drawer menu is edited only in the premium case: the premium item is retitled and the
        // remove-ads item is hidden.
        if (AppServices.getInstance().premium.isPremium) {
            binding.navigationView.menu.findItem(R.id.nav_premium).setTitle(R.string.pro_activated)
            binding.navigationView.menu.findItem(R.id.menu_remove_ads).isVisible = false
        }

        // Re-runs onCreateOptionsMenu so the rate item follows the current premium state.
        invalidateOptionsMenu()
        // If either permission is missing, the user is sent to PermissionActivity, the session is
        // marked as exit requested, and the activity finishes. finish() does not end this method,
        // so the happy-moment check below still runs.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            val intent = Intent(this, PermissionActivity::class.java)
            startActivity(intent)
            AppServices.getInstance().session.exitRequested = true
            finish()
        }

        // The flag is cleared first, so the coroutine launches once per return; it runs in
        // lifecycleScope and is cancelled if the activity is destroyed.
        if (pendingHappyMoment) {
            pendingHappyMoment = false
            Timber.d("onHappyMoment: Activity=%s", "MainActivity")
            val appServices = AppServices.getInstance()
            appServices.session.happyMomentPending = true
            lifecycleScope.launch(
                block = HappyMomentCoroutine(500, appServices, this, -1, null, null) as suspend CoroutineScope.() -> Unit
            )
        }
    }


    /**
     * The up button toggles the drawer, closing it if it is open and otherwise opening it from the
     * start side; returning true marks the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        if (binding.drawerLayout.isOpen) {
            binding.drawerLayout.close()
        } else {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }
        return true
    }

    /**
     * Asks for high-accuracy fine fixes about every 10 s and never more often than every 5 s,
     * delivered to locationCallback on the main looper. Without fine permission it returns before
     * touching the client.
     */
    fun startLocationUpdates() {
        val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000)
            .setWaitForAccurateLocation(false)
            .setMinUpdateIntervalMillis(5000)
            .setMaxUpdateDelayMillis(1000)
            .setGranularity(Granularity.GRANULARITY_FINE)
            .build()

        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        mFusedLocationClient =
            LocationServices.getFusedLocationProviderClient(this)
        mFusedLocationClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.getMainLooper()
        )
    }

    /**
     * Filled in by LocationAddressHandler; country must exactly equal a "Country" value in
     * dataSat.json for a satellite to be picked.
     */
    var country = ""
    var address = ""

    @SuppressLint("HandlerLeak")
    private inner class LocationAddressHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            val locationAddress: String?
            val locationCountry: String?
            val locationCity: String?
            locationAddress = if (msg.what == 1) {
                msg.data.getString("address")
            } else {
                null
            }
            locationCountry = if (msg.what == 1) {
                msg.data.getString("country")
            } else {
                null
            }
            locationCity = if (msg.what == 1) {
                msg.data.getString("city")
            } else {
                null
            }

            // A missing value, or a literal "null" string from the lookup, is shown as the unknown
            // label.
            address = if (locationAddress != null && locationAddress != "null") {
                locationAddress.toString()
            } else {
                resources.getString(R.string.unknown)
            }
            country = if (locationCountry != null && locationCountry != "null") {
                locationCountry.toString()
            } else {
                resources.getString(R.string.unknown)
            }
            val city = if (locationCity != "null") {
                locationCountry.toString()
            } else {
                resources.getString(R.string.unknown)
            }
            // The coordinates come from the shared companion fields, not from the message.
            binding.latitudeText.text = latitude.toString()
            binding.longitudeText.text = longitude.toString()
            binding.countryText.text = country
            binding.addressText.text = address
            binding.addressText.isSelected = true
            try {
                var json1 = ""
                try {
                    // If the asset cannot be read, json1 stays empty, JSONObject then throws, and
                    // the outer catch skips the satellite and angle update.
                    val stream: InputStream = assets.open("dataSat.json")
                    val size = stream.available()
                    val buffer = ByteArray(size)
                    stream.read(buffer)
                    stream.close()
                    json1 = String(buffer, Charsets.UTF_8)
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
                val mObject = JSONObject(json1)
                val array = mObject.getJSONArray("DataSet")
                // Every matching entry overwrites the four fields, so the last match in the array
                // wins; with no match, the previous values stay, starting from the defaults below.
                for (i in 0 until array.length()) {
                    val userDetail = array.getJSONObject(i)
                    val yourCountry = userDetail.getString("Country")
                    if (yourCountry == country) {
                        try {
                            satelliteName = userDetail.getString("SatelliteName")
                            satellitePosition = userDetail.getString("SatellitePosition")
                            satelliteOrbit = userDetail.getString("SatelliteOrbit")
                            satelliteOrbit2 = userDetail.getString("SatelliteOrbit2")
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                            val mCountryDataFunExp = "$e"
                            Log.d("mCountryDataFunExp", mCountryDataFunExp)
                        }
                    }
                }

                // These run after the country lookup so that a newly picked satellite is used;
                // each one reads only satelliteOrbit2 and the shared coordinates and writes its
                // own field.
                azimuth()
                elevation()
                skew()

                binding.satelliteNameText.text = satelliteName
                binding.satellitePositionText.text = satellitePosition
                // The angles are already whole numbers, so ".0" is added only as text: an
                // elevation of 43 shows as "43.0°" under its label.
                val azi = getString(R.string.azimuth) + "\n" + azimuth + ".0" + "\u00B0"
                binding.azimuthText.text = azi
                val ele = getString(R.string.elevation) + "\n" + elevation + ".0" + "\u00B0"
                binding.elevationText.text = ele
                val ske = getString(R.string.skew) + "\n" + skew + ".0" + "\u00B0"
                binding.skewText.text = ske
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Defaults that stay in use until a country match replaces them. The angle functions parse
     * satelliteOrbit2, while satelliteOrbit is only passed on to SatelliteFinder.
     */
    var satelliteName = "Galaxy 19"
    var satellitePosition = "97.0°W"
    var satelliteOrbit = "-97.0"
    var satelliteOrbit2 = "263.0"

    /**
     * Whole degrees, truncated toward zero by toInt; each stays 0 until the first address result.
     */
    private var azimuth = 0
    private var elevation = 0
    private var skew = 0

    // Dish azimuth towards the satellite's orbital position, in degrees
    private fun azimuth() {
        // Negative orbits are mapped through 360 - orbit, so -97 becomes 457; the default 263 is
        // used as is.
        val orbit = satelliteOrbit2.toDouble()
        val azim = Math.toRadians(if (orbit < 0) 360 - orbit else orbit)
        val currentLat = Math.toRadians(latitude)
        // Example: with orbit 263, latitude 40 and longitude -97, the difference is 360°, so tan ≈
        // 0 and a = 0. That gives a = π - 0 = π, which is kept because the latitude is positive,
        // so the azimuth is 180.
        var a =
            kotlin.math.tan(azim - Math.toRadians(longitude)) / kotlin.math.sin(
                currentLat
            )
        a = kotlin.math.PI - if (abs(a) < kotlin.math.PI) kotlin.math.atan(a) else kotlin.math.atan(a)
        // Southern latitudes are shifted by π, and a negative result is then wrapped into the
        // range 0 to 2π.
        if (latitude < 0) a -= kotlin.math.PI
        if (a < 0) a += 2 * kotlin.math.PI
        val az = Math.toDegrees(a)

        azimuth = az.toInt()
    }

    // Dish elevation above the horizon, in degrees
    private fun elevation() {
        val currentLat = Math.toRadians(latitude)
        val orbit = satelliteOrbit2.toDouble()
        val azim = Math.toRadians(if (orbit < 0) 360 - orbit else orbit)

        val diffLon = azim - Math.toRadians(longitude)
        // Example with the same inputs: cos(diffLon) = 1 and a = cos 40° - 0.1512 ≈ 0.6148. The
        // divisor is sqrt(1 - cos² 40°) ≈ 0.6428, and atan(0.9565) ≈ 43.7°, which is stored as 43.
        val a = kotlin.math.cos(currentLat) * kotlin.math.cos(diffLon) - 0.1512f
        val b = kotlin.math.cos(diffLon).pow(2.0)
        val el = Math.toDegrees(kotlin.math.atan(a / sqrt(1 - kotlin.math.cos(currentLat).pow(2.0) * b)))

        elevation = el.toInt()
    }

    // LNB skew angle, in degrees
    private fun skew() {
        val currentLat = Math.toRadians(latitude)
        val orbit = satelliteOrbit2.toDouble()

        // Dividing the degree difference by 57.29578 turns it into radians. Example: longitude -97
        // with orbit 263 gives -360°, whose sine is ≈ 0, so the skew is 0.
        val skw = Math.toDegrees(kotlin.math.atan(kotlin.math.sin((longitude - orbit) / 57.29578) / kotlin.math.tan(currentLat)))
        skew = skw.toInt()
    }

    /**
     * Set when leaving for the AR or a finder screen, and consumed by onResume.
     */
    private var pendingHappyMoment = false

    /**
     * Logs the lowercased code plus "_mode", so "Auto" logs "auto_mode". Until both coordinates
     * are non-zero, only a toast is shown, so a fix exactly on the equator or the prime meridian
     * also gets the toast.
     */
    fun openSatelliteFinder(mAutoCode: String) {
        val lowerCase = mAutoCode.lowercase()
        val mAutoCodeTrack = "${lowerCase}_mode"
        AppServices.getInstance().analytics.logEvent(mAutoCodeTrack)

        if (latitude == 0.0 || longitude == 0.0) {
            Toast.makeText(
                this,
                getString(R.string.wait_for_location_fetching),
                Toast.LENGTH_SHORT
            ).show()
        } else {

            val intent = Intent(this@MainActivity, SatelliteFinder::class.java)
            intent.putExtra(
                "btnCode",
                mAutoCode
            )
            intent.putExtra("mAutoSatelliteName", satelliteName)
            intent.putExtra("mAutoSatellitePosition", satellitePosition)
            intent.putExtra("mAutoSatelliteOrbit", satelliteOrbit)
            // The angles are sent as strings of whole degrees: the values last computed by
            // LocationAddressHandler, or 0 if no address result has arrived yet.
            intent.putExtra("mAutoAzimuth", azimuth.toString())
            intent.putExtra("mAutoElevation", elevation.toString())
            intent.putExtra("mAutoSkew", skew.toString())
            startActivity(intent)
            pendingHappyMoment = true
        }
    }

    /**
     * Either the review flow starts with ExitFlowCompletion, or, when no review is due, the
     * activity finishes only if exitHandler.canExit allows it; otherwise the activity stays open.
     */
    fun checkConsentAndExit() {
        val appServices = AppServices.getInstance()
        val reviewFlow = appServices.rateManager

        val isEnabled = reviewFlow.configuration.get(AppServices.Configuration.RATE_ON_EXIT)

        // The review shows only if RATE_ON_EXIT is on, then mode ALL always shows it, NONE never,
        // and VALIDATE_INTENT requires a stored "rate_intent" of "positive".
        val shouldShowReview = if (!isEnabled) {
            false
        } else {
            when (reviewFlow.configuration.get(AppServices.Configuration.RATE_MODE)) {
                RateHelper.RateMode.VALIDATE_INTENT ->
                    reviewFlow.preferences.getString("rate_intent", "") == "positive"

                RateHelper.RateMode.ALL -> true
                RateHelper.RateMode.NONE -> false
            }
        }
        if (shouldShowReview) {
            RateHelper.launchReviewFlow(this, ExitFlowCompletion(this, appServices))
        } else if (appServices.exitHandler.canExit(this)) {
            finish()
        }
    }
}
