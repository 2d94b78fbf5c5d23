/*
 * Shared holder for the latest orientation readings, kept in one static instance whose public
 * fields are overwritten in place.
 */
package app.ar.overlay;

/**
 * The latest device orientation, written by ARViewMainActivity's sensor listener and read by
 * CameraOverlayView on every frame.
 */
public final class OrientationState {
    /**
     * Not final, so a reader should fetch current each time rather than keep a reference that a
     * replacement instance would leave stale.
     */
    public static OrientationState current = new OrientationState();

    // Elevation of the camera axis above the horizon in degrees; negative until the sensors answer.
    public float elevation = -1;
    // Compass heading of the camera axis, 0..360 clockwise from true north.
    public float heading;
    // Rotation of the device about the camera axis in degrees, clockwise as the user sees it.
    public float roll;
    // SensorManager accuracy, 0 (unreliable) to 3 (high).
    public int accuracy;
    // Text for the accuracy, shown while it is low.
    public String status = "";
}
