package com.lantevo.finder.satfinder.satellite.director.satllitelocater.satellitefinder.ar;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import com.lantevo.finder.satfinder.satellite.director.satllitelocater.R;

import app.ar.overlay.CameraOverlayView;
import app.ar.overlay.LocationState;
import app.ar.overlay.OrientationState;

/**
 * The AR satellite view: the camera preview with the geostationary arc drawn over it. While
 * resumed, the orientation sensors write OrientationState.current and the location providers
 * write LocationState.current; CameraOverlayView reads both on every frame.
 */
public class ARViewMainActivity extends Activity implements SensorEventListener, LocationListener {
    private SensorManager sensorManager;
    private LocationManager locationManager;
    private final float[] rotation = new float[9];
    private float[] gravity, geomagnetic;
    // Magnetic declination at the last fix, added to the magnetic heading to give true north
    private float declination;
    private CameraOverlayView overlay;
    // Names of the sensor accuracies 0..3
    private String[] accuracyNames;

    /** Pixels for dp on this device; needs no Context, so it works in static initialisers. */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        accuracyNames = getResources().getStringArray(R.array.ar_accuracy_status);
        // The camera size is asked for the display size; note the order, height first.
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        overlay = new CameraOverlayView(this, size.y, size.x);
        setContentView(overlay);
    }

    @Override
    protected void onDestroy() {
        // Ends the overlay's 50 ms redraw loop, which would otherwise outlive this activity.
        overlay.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        OrientationState.current = new OrientationState();
        Sensor vector = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        if (vector != null) {
            sensorManager.registerListener(this, vector, SensorManager.SENSOR_DELAY_GAME);
        } else {
            gravity = geomagnetic = null;
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_GAME);
        }
        LocationState state = LocationState.current;
        state.gpsActive = request(LocationManager.GPS_PROVIDER);
        state.otherProviderActive = request(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Asks provider for fixes (an off provider reports when it is switched on) and takes its last
     * known one; false if it is off, missing or not allowed.
     */
    private boolean request(String provider) {
        try {
            locationManager.requestLocationUpdates(provider, 1000, 0, this, Looper.getMainLooper());
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null && last.getTime() >= LocationState.current.location.getTime()) onLocationChanged(last);
            return locationManager.isProviderEnabled(provider);
        } catch (SecurityException | IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        LocationState.current.location = location;
        declination = new GeomagneticField((float) location.getLatitude(), (float) location.getLongitude(),
                (float) location.getAltitude(), System.currentTimeMillis()).getDeclination();
    }

    @Override
    public void onProviderEnabled(String provider) {
        onProviderChanged(provider, true);
    }

    @Override
    public void onProviderDisabled(String provider) {
        onProviderChanged(provider, false);
    }

    private void onProviderChanged(String provider, boolean enabled) {
        if (LocationManager.GPS_PROVIDER.equals(provider)) LocationState.current.gpsActive = enabled;
        else LocationState.current.otherProviderActive = enabled;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int type = event.sensor.getType();
        if (type == Sensor.TYPE_ACCELEROMETER) gravity = event.values.clone();
        else onAccuracyChanged(event.sensor, event.accuracy);
        if (type == Sensor.TYPE_MAGNETIC_FIELD) geomagnetic = event.values.clone();
        if (type == Sensor.TYPE_ROTATION_VECTOR) SensorManager.getRotationMatrixFromVector(rotation, event.values);
        else if (gravity == null || geomagnetic == null || !SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) return;
        // rotation maps device axes to east, north, up. The camera looks along the device's -z axis
        // (third column negated); roll is how far the device's y axis leans from the up direction.
        OrientationState state = OrientationState.current;
        double heading = Math.toDegrees(Math.atan2(-rotation[2], -rotation[5])) + declination;
        state.heading = (float) ((heading % 360 + 360) % 360);
        state.elevation = (float) Math.toDegrees(Math.asin(Math.max(-1, Math.min(1, -rotation[8]))));
        state.roll = (float) Math.toDegrees(Math.atan2(-rotation[6], rotation[7]));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        if (sensor.getType() == Sensor.TYPE_ACCELEROMETER) return;
        OrientationState.current.accuracy = accuracy;
        OrientationState.current.status = accuracyNames[Math.max(0, Math.min(accuracyNames.length - 1, accuracy))];
    }
}
