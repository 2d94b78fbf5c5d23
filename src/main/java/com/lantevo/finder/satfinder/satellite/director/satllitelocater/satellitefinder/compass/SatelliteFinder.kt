package com.lantevo.finder.satfinder.satellite.director.satllitelocater.satellitefinder.compass

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.hardware.GeomagneticField
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.window.OnBackInvokedDispatcher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import app.listeners.CompassToggleClickListener
import app.listeners.DialogButtonClickListener
import app.listeners.DismissAndFinishClickListener
import app.listeners.DismissClickListener
import app.listeners.FinderLocationHandler
import app.listeners.FinishOnBackCallback
import app.listeners.FinishOnBackPressedCallback
import app.listeners.ItalianClickListener
import app.listeners.JapaneseClickListener
import app.listeners.LocationSettingsClickListener
import app.listeners.ManualSelectionClickListener
import app.listeners.MultiActionClickListener
import app.listeners.OpenListClickListener
import app.listeners.PersianClickListener
import app.listeners.SwitchClickListener
import app.listeners.VibrationToggleClickListener
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.R
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.ui.MainActivity
import databinding.SatelliteFinderBinding
import language.BaseLocaleActivity
import maps.GoogleMapWrapper
import utils.GeocoderHelper
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

/**
 * Helps aim a dish at one satellite: its angles for the current position, a compass that alerts
 * when the heading meets the azimuth, and a map with the line toward the satellite.
 */
class SatelliteFinder : BaseLocaleActivity(), SensorEventListener {

    companion object {
        /** A heading this many degrees or less from the azimuth counts as aligned. */
        const val ALIGN_TOLERANCE = 3f

        /** Shows the new position and the angles for it, then looks up its address. */
        @JvmStatic
        fun fetchAddress(finder: SatelliteFinder) {
            val location = finder.lastLocation
            if (location != null) {
                finder.declination = GeomagneticField(location.latitude.toFloat(), location.longitude.toFloat(),
                    location.altitude.toFloat(), System.currentTimeMillis()).declination
                finder.showPosition()
                GeocoderHelper().getAddressFromLocation(
                    location.latitude, location.longitude, finder.applicationContext, finder.AddressHandler()
                )
            }
        }
    }

    lateinit var binding: SatelliteFinderBinding
    lateinit var mSharedPreferences: SharedPreferences
    lateinit var mFusedLocationClient: FusedLocationProviderClient

    /** "Compass" or "Map", kept by showCompassMode and showMapMode. */
    @JvmField var currentMode = "Compass"
    @JvmField var mMap: GoogleMapWrapper? = null

    /** The map-type row chosen last, "1".."4" in the dialog's order. */
    @JvmField var mMapTypeChoice = "1"
    @JvmField var lastLocation: Location? = null
    @JvmField var currentLatitude = MainActivity.latitude
    @JvmField var currentLongitude = MainActivity.longitude
    @JvmField var altitudeText = ""
    @JvmField var accuracyText = ""

    /** "vibration" or "sound": how the alignment is told. */
    @JvmField var vibrationMode = "vibration"

    var satelliteName = ""
    var satellitePosition = ""
    var satelliteOrbit = ""
    var azimuth = 0
    var elevation = 0
    var skew = 0

    private var address = ""
    private var aligned = false
    private var updatesRequested = false
    private var toneGenerator: ToneGenerator? = null
    private val gravity = FloatArray(3)
    private val geomagnetic = FloatArray(3)
    private var hasGravity = false
    private var hasGeomagnetic = false

    /** Magnetic declination at the current fix, added to the magnetic heading to give true north. */
    private var declination = 0f

    /** Back from the system location settings: location starts again if it is on now. */
    @JvmField val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (isLocationEnabled()) initLocation()
    }

    /** Back from the satellite list: a chosen satellite replaces the shown one. */
    @JvmField val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val data = result.data
        if (result.resultCode == RESULT_OK && data != null) {
            readSatellite(data)
            computeAngles()
            showSatellite()
        }
    }

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            for (location in locationResult.locations) {
                FinderLocationHandler(this@SatelliteFinder, 0).invoke(location)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SatelliteFinderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mSharedPreferences = getSharedPreferences("satellite_finder", MODE_PRIVATE)
        updateVibrationIcon()
        loadPreferences()

        readSatellite(intent)
        azimuth = intent.getStringExtra("mAutoAzimuth")?.toIntOrNull() ?: 0
        elevation = intent.getStringExtra("mAutoElevation")?.toIntOrNull() ?: 0
        skew = intent.getStringExtra("mAutoSkew")?.toIntOrNull() ?: 0
        val map = GoogleMapWrapper(this)
        binding.mapContainer.addView(map)
        mMap = map
        showSatellite()

        binding.changeModeBtn.setOnClickListener(CompassToggleClickListener(this))
        binding.vibrationBtn.setOnClickListener(VibrationToggleClickListener(this))
        binding.satelliteListBtn.setOnClickListener(OpenListClickListener(this))
        binding.satelliteNameText.setOnClickListener(SwitchClickListener(this, 0))
        binding.mapTypeBtn.setOnClickListener { showMapTypeDialog() }
        binding.infoBtn.setOnClickListener { showInfoDialog() }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                FinishOnBackCallback(this)
            )
        } else {
            onBackPressedDispatcher.addCallback(this, FinishOnBackPressedCallback(this))
        }

        // The mode toggle takes every mode but "Compass" for the map, so "Map", "AUTO" and
        // "MANUAL" start on the map.
        if (intent.getStringExtra("btnCode") == "Compass") showCompassMode() else showMapMode()
        initLocation()
    }

    override fun onResume() {
        super.onResume()
        if (currentMode == "Compass") registerSensors()
        if (updatesRequested) requestLocationUpdates()
    }

    override fun onPause() {
        super.onPause()
        (getSystemService(Context.SENSOR_SERVICE) as SensorManager).unregisterListener(this)
        if (::mFusedLocationClient.isInitialized) {
            mFusedLocationClient.removeLocationUpdates(locationCallback)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        toneGenerator?.release()
    }

    /** Reads the satellite from the finder's start intent or from the list's answer. */
    private fun readSatellite(data: Intent) {
        satelliteName = data.getStringExtra("mAutoSatelliteName") ?: satelliteName
        satellitePosition = data.getStringExtra("mAutoSatellitePosition") ?: satellitePosition
        satelliteOrbit = data.getStringExtra("mAutoSatelliteOrbit") ?: satelliteOrbit
    }

    /** Azimuth, elevation and skew of the satellite at the current position. */
    private fun computeAngles() {
        val orbit = satelliteOrbit.toDoubleOrNull() ?: return
        val lat = Math.toRadians(currentLatitude)
        val diffLon = Math.toRadians(orbit - currentLongitude)
        val az = Math.toDegrees(atan2(sin(diffLon), -sin(lat) * cos(diffLon)))
        azimuth = ((az + 360) % 360).toInt()
        val a = cos(lat) * cos(diffLon) - 0.1512
        elevation = Math.toDegrees(atan(a / sqrt(1 - cos(lat) * cos(lat) * cos(diffLon) * cos(diffLon)))).toInt()
        skew = Math.toDegrees(atan(sin(-diffLon) / tan(lat))).toInt()
    }

    private fun showSatellite() {
        binding.satelliteNameText.text = satelliteName
        binding.satellitePositionText.text = satellitePosition
        binding.azimuthText.text = getString(R.string.finder_azimuth, azimuth.toString())
        binding.elevationText.text = getString(R.string.finder_elevation, elevation.toString())
        binding.skewText.text = getString(R.string.finder_skew, skew.toString())
        mMap?.showDirection(currentLatitude, currentLongitude, azimuth.toFloat())
    }

    /** Shows the current position, then the angles for it. */
    fun showPosition() {
        binding.latitudeText.text = getString(R.string.finder_latitude, currentLatitude.toString())
        binding.longitudeText.text = getString(R.string.finder_longitude, currentLongitude.toString())
        binding.altitudeText.text = getString(R.string.finder_altitude, altitudeText)
        binding.accuracyText.text = getString(R.string.finder_accuracy, accuracyText)
        binding.addressText.text = getString(R.string.finder_address, address)
        computeAngles()
        showSatellite()
    }

    /** Shows the address found for the position; a literal "null" means unknown. */
    @SuppressLint("HandlerLeak")
    inner class AddressHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            val found = msg.data.getString("address")
            address = if (found != null && found != "null") found else getString(R.string.finder_unknown)
            binding.addressText.text = getString(R.string.finder_address, address)
        }
    }

    fun showMapMode() {
        currentMode = "Map"
        (getSystemService(Context.SENSOR_SERVICE) as SensorManager).unregisterListener(this)
        binding.changeModeBtn.setImageResource(R.drawable.ic_mode_compass)
        binding.TVString1.setText(R.string.mode_compass)
        binding.compassLayout.visibility = View.GONE
        binding.mapContainer.visibility = View.VISIBLE
        binding.mapTypeBtn.visibility = View.VISIBLE
    }

    fun showCompassMode() {
        currentMode = "Compass"
        binding.changeModeBtn.setImageResource(R.drawable.ic_mode_map)
        binding.TVString1.setText(R.string.mode_map)
        binding.mapContainer.visibility = View.GONE
        binding.mapTypeBtn.visibility = View.GONE
        binding.compassLayout.visibility = View.VISIBLE
        // Without a compass the map is offered instead.
        if (!registerSensors()) {
            val dialog = showDialog(getString(R.string.finder_no_compass), R.string.finder_use_map, R.string.finder_exit)
            dialog.findViewById<View>(R.id.dialogBtn1)!!.setOnClickListener(LocationSettingsClickListener(dialog, this))
            dialog.findViewById<View>(R.id.dialogBtn2)!!.setOnClickListener(DismissAndFinishClickListener(dialog, this))
        }
    }

    /** The heading comes from the accelerometer and the magnetometer; false if one is missing. */
    private fun registerSensors(): Boolean {
        val sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        val magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        if (accelerometer == null || magnetometer == null) return false
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI)
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_UI)
        return true
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            event.values.copyInto(gravity, 0, 0, 3)
            hasGravity = true
        } else {
            event.values.copyInto(geomagnetic, 0, 0, 3)
            hasGeomagnetic = true
        }
        val rotation = FloatArray(9)
        if (hasGravity && hasGeomagnetic && SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            val orientation = FloatArray(3)
            SensorManager.getOrientation(rotation, orientation)
            showHeading(((Math.toDegrees(orientation[0].toDouble()) + declination + 360) % 360).toFloat())
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    /** Turns the dial and the needle; entering the aligned range alerts once. */
    private fun showHeading(heading: Float) {
        binding.compassDial.rotation = -heading
        binding.compassNeedle.rotation = azimuth - heading
        binding.headingText.text = getString(R.string.finder_heading, heading.toInt())
        val nowAligned = abs(((azimuth - heading) % 360 + 540) % 360 - 180) <= ALIGN_TOLERANCE
        if (nowAligned && !aligned) {
            if (vibrationMode == "vibration") {
                vibrateOnce()
            } else {
                val tone = toneGenerator ?: ToneGenerator(AudioManager.STREAM_NOTIFICATION, 100)
                toneGenerator = tone
                tone.startTone(ToneGenerator.TONE_PROP_BEEP, 200)
            }
        }
        aligned = nowAligned
    }

    /** One short vibration; safe off the main thread. */
    fun vibrateOnce() {
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
        if (!vibrator.hasVibrator()) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(300)
        }
    }

    /** Reads the stored mode itself, as it runs before loadPreferences. */
    fun updateVibrationIcon() {
        val mode = mSharedPreferences.getString("vibration", "vibration")
        binding.vibrationBtn.setImageResource(
            if (mode == "vibration") R.drawable.ic_finder_vibration else R.drawable.ic_finder_sound
        )
    }

    fun loadPreferences() {
        vibrationMode = mSharedPreferences.getString("vibration", "vibration")!!
    }

    fun isLocationEnabled(): Boolean {
        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /** The last known fix, or a dialog that offers the location settings when location is off. */
    fun initLocation() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        if (!isLocationEnabled()) {
            val dialog = showDialog(getString(R.string.finder_location_off), R.string.finder_open_settings, R.string.finder_exit)
            dialog.setCancelable(false)
            dialog.findViewById<View>(R.id.dialogBtn1)!!.setOnClickListener(MultiActionClickListener(dialog, 0, this))
            dialog.findViewById<View>(R.id.dialogBtn2)!!.setOnClickListener(DialogButtonClickListener(dialog, this, 0))
            return
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mFusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
                FinderLocationHandler(this, 0).invoke(location)
            }
        }
    }

    /** Live fixes on the main looper, each handled like the last known one. */
    fun requestLocationUpdates() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000)
            .setMinUpdateIntervalMillis(5000)
            .build()
        updatesRequested = true
        mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
    }

    private fun showMapTypeDialog() {
        val dialog = showDialog(null, R.string.finder_map_normal, R.string.finder_map_satellite,
            R.string.finder_map_hybrid, R.string.finder_map_terrain)
        dialog.findViewById<View>(R.id.dialogBtn1)!!.setOnClickListener(ItalianClickListener(dialog, this))
        dialog.findViewById<View>(R.id.dialogBtn2)!!.setOnClickListener(JapaneseClickListener(dialog, this))
        dialog.findViewById<View>(R.id.dialogBtn3)!!.setOnClickListener(PersianClickListener(dialog, this))
        dialog.findViewById<View>(R.id.dialogBtn4)!!.setOnClickListener(ManualSelectionClickListener(dialog, this))
    }

    private fun showInfoDialog() {
        val dialog = showDialog(getString(R.string.finder_info_text), R.string.finder_ok)
        dialog.findViewById<View>(R.id.dialogBtn1)!!.setOnClickListener(DismissClickListener(dialog))
    }

    /** A dialog with a message and up to four buttons; the callers set their listeners. */
    private fun showDialog(message: String?, vararg buttons: Int): AlertDialog {
        val view = LayoutInflater.from(this).inflate(R.layout.finder_dialog, null)
        val messageView = view.findViewById<TextView>(R.id.dialogMessage)
        messageView.text = message
        messageView.visibility = if (message == null) View.GONE else View.VISIBLE
        val ids = intArrayOf(R.id.dialogBtn1, R.id.dialogBtn2, R.id.dialogBtn3, R.id.dialogBtn4)
        for (i in ids.indices) {
            val button = view.findViewById<Button>(ids[i])
            if (i < buttons.size) button.setText(buttons[i]) else button.visibility = View.GONE
        }
        val dialog = AlertDialog.Builder(this).setView(view).create()
        dialog.show()
        return dialog
    }
}
