package app.ar.overlay;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.lantevo.finder.satfinder.satellite.director.satllitelocater.R;
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.satellitefinder.ar.ARViewMainActivity;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

public final class CameraOverlayView extends SurfaceView implements SurfaceHolder.Callback {
    // Default for the 'pixelMappingMultiplier' user preference.
    public static final int defaultMultiplier = ARViewMainActivity.dpToPx(14);
    public final int pixelMultiplier; // Actual getting of the property is done in the constructor
    public final int pixelScale;

    public final Display display;
    public Camera camera;
    // Keep track of any errors encountered while accessing the camera
    public Throwable cameraError;
    // The preview orientation of the camera. This needs to also be rotated with the device, so
// keep track of its current value.
    public int previewOrientation;
    public int lastRotation;
    public final Paint textPaint;
    public final int lineHeight;
    // Format for the values which are drawn to the screen
    public final DecimalFormat coordinateFormat = new DecimalFormat("0.00");
    // The last used latitude and longitude, used to track when the user's location has changed and
// the plot needs to be redrawn.
    public double lastLatitude, lastLongitude;
    // The point in the center of the view, used for the reticle and as the rotation origin of the plot
    public Point center;
    public int viewWidth, viewHeight;
    // The plot of satellites at known lat / lng coordinates
    public SatellitePlot plot;

    // Set when the plot should be rebuilt on the next draw.
    public boolean needsRebuild;

    public final String networkLabel, headingLabel, elevationLabel, latitudeLabel, longitudeLabel, unknownLabel, accuracyLabel;
    // Requested size used to pick the camera preview and picture sizes
    public final int targetWidth;
    public final int targetHeight;
    public SoundPool soundPool;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final long startTime = System.currentTimeMillis();
    public final Bitmap arrowBitmap;
    // Kept in a field: SharedPreferences holds its listeners weakly.
    private final SharedPreferences.OnSharedPreferenceChangeListener listener;
    /**
     * Re-posts itself on the main looper every 50 ms, giving about 20 redraws per second.
     */
    private final Runnable draw = new Runnable() {
        @Override
        public void run() {
            invalidate();
            handler.postDelayed(this, 50);
        }
    };

    /**
     * height and width are the requested camera sizes passed to chooseSize, not the view size.
     * Note the order: height comes first.
     */
    public CameraOverlayView(ARViewMainActivity activity, int height, int width) {
        super(activity);
        display = ((Activity) getContext()).getWindowManager().getDefaultDisplay();
        listener = new PreferenceListener(this);
        // Load all the labels into fields, letting the strings be translated if needed.
        networkLabel = activity.getString(R.string.ar_provider_network);
        headingLabel = activity.getString(R.string.ar_label_heading);
        elevationLabel = activity.getString(R.string.ar_label_elevation);
        latitudeLabel = activity.getString(R.string.ar_label_lat);
        longitudeLabel = activity.getString(R.string.ar_label_lng);
        unknownLabel = activity.getString(R.string.ar_provider_unknown);
        // Low compass accuracy label
        accuracyLabel = activity.getString(R.string.ar_label_accuracy);

        targetHeight = height;
        targetWidth = width;
        // Setup the paint to be reused for all text
        textPaint = new Paint();
        textPaint.setStrokeWidth(0.5f);
        textPaint.setTypeface(Typeface.SANS_SERIF);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(ARViewMainActivity.dpToPx(16));
        textPaint.setStrokeCap(Paint.Cap.ROUND);
        Rect bounds = new Rect();
        textPaint.getTextBounds("T", 0, 1, bounds);
        // The line height is the height of "T" plus 30 %. For example, 20 px gives 26 px.
        lineHeight = (int) (bounds.height() + (bounds.height() * 0.3));
        // A SurfaceView skips onDraw() by default; the overlay is drawn on top of the camera surface.
        setWillNotDraw(false);
        // Register that this CameraOverlayView be notified of events related to the surface created for
// the camera preview.
        getHolder().addCallback(this);
        arrowBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ar_arrow_left);
        // Get the value of the user preference for the pixel mapping.
        int pixelMultiplier;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        preferences.registerOnSharedPreferenceChangeListener(listener);
        pixelMultiplier = preferences.getInt("pixelMappingMultiplier", defaultMultiplier);
        this.pixelMultiplier = pixelMultiplier;
        // Both scales are read once, so a preference change does not affect this instance.
        // pixelScale scales horizontal offsets and pixelMultiplier vertical ones.
        this.pixelScale = pixelMultiplier;
        // Initiate the redrawing of this view. The invalidate() method will actually call onDraw()
// when the screen needs to be redrawn.
        draw.run();
    }

    /**
     * Recomputes the preview rotation for camera 0 from its mounting angle and the display
     * rotation. lastRotation is stored before the camera is touched, so a failure here is not
     * retried every frame, only after the next rotation change. Any Throwable is swallowed,
     * including when camera is null.
     */
    public final void updateDisplayOrientation() {
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(0, info);
            int degrees;
            lastRotation = display.getRotation();
            degrees = switch (lastRotation) {
                case Surface.ROTATION_0 -> 0;
                case Surface.ROTATION_90 -> 90;
                case Surface.ROTATION_180 -> 180;
                case Surface.ROTATION_270 -> 270;
                default -> 0;
            };

            // Front cameras are mirrored, so the sum is negated. For example, orientation 270 at
            // rotation 0 gives (360 - 270) % 360 = 90. For a back camera, orientation 90 at
            // rotation 90 gives (90 - 90 + 360) % 360 = 0.
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
                previewOrientation = (360 - ((info.orientation + degrees) % 360)) % 360;
            else
                previewOrientation = (info.orientation - degrees + 360) % 360;
            camera.setDisplayOrientation(previewOrientation);
        } catch (Throwable ignore) {
            ignore.fillInStackTrace();
        }
    }

    @Override
    public final void onDraw(Canvas c) {
        super.onDraw(c);
        drawOverlay(c);
    }

    private void drawOverlay(Canvas c) {
        // The camera orientation is only recomputed when the display rotation changes.
        if (lastRotation != display.getRotation()) updateDisplayOrientation();
        float elevation = OrientationState.current.elevation;
        float heading = OrientationState.current.heading;
        boolean plotShouldChange = false;
        // The change is measured against the previous frame's values, not the values the plot was
        // built with. A move of more than 0.5 degrees between two frames forces a rebuild.
        if (Math.abs(LocationState.current.location.getLatitude() - lastLatitude) > 0.5
                || Math.abs(LocationState.current.location.getLongitude() - lastLongitude) > 0.5) {
            plotShouldChange = true;
        }
        lastLatitude = LocationState.current.location.getLatitude();
        lastLongitude = LocationState.current.location.getLongitude();
        Resources resources = getResources();
        // Draw an error message if any of several conditions exist.
        if (cameraError != null || ((lastLatitude == 0 && lastLongitude == 0) || elevation < 0)) {
            textPaint.setColor(Color.parseColor("#FF0000")); // RED
            String s = "";
            if (cameraError != null)
                s = resources.getString(R.string.ar_camera_error);
            else if (lastLatitude == 0 && lastLongitude == 0)
                s = resources.getString(R.string.ar_warn_location, LocationState.current.gpsActive ? "GPS" : LocationState.current.otherProviderActive ? networkLabel : unknownLabel);
            else if (elevation < 0) {
                textPaint.setColor(Color.YELLOW);
                s = resources.getString(R.string.ar_warn_orientation);
            }
            Rect bounds = new Rect();
            textPaint.getTextBounds(s, 0, s.length(), bounds);
            // The band spans from one line above baseline dp 110 down to dp 114.
            CameraHelper.drawBackground(ARViewMainActivity.dpToPx(110) - lineHeight, viewWidth, ARViewMainActivity.dpToPx(114), c, textPaint);
            c.drawText(s, (viewWidth - bounds.width()) / 2, ARViewMainActivity.dpToPx(110), textPaint);
        }
        // Set the paint to go forward with white text
        textPaint.setColor(Color.parseColor("#FFFFFF")); // Indicate the normal color white

        // liney is two text lines above the bottom. The bottom band holds the orientation and
        // position lines.
        int liney = viewHeight - lineHeight * 2;
        CameraHelper.drawBackground(liney - ARViewMainActivity.dpToPx(5), viewWidth, viewHeight, c, textPaint);
        // Orientation readout at the bottom left
        c.drawText(headingLabel + " " + coordinateFormat.format(heading) + " " + elevationLabel + " " + coordinateFormat.format(elevation), ARViewMainActivity.dpToPx(2), viewHeight - lineHeight - ARViewMainActivity.dpToPx(6), textPaint);
        // Position readout at the bottom left
        c.drawText(latitudeLabel + " " + coordinateFormat.format(lastLatitude) + "\u00B0 " + longitudeLabel + " " + coordinateFormat.format(lastLongitude) + "\u00B0  (" + LocationState.current.location.getProvider() + ")", ARViewMainActivity.dpToPx(2), viewHeight - ARViewMainActivity.dpToPx(4), textPaint);

        // During the first 15 seconds, show the satellite line while the accuracy is below 3
        if (OrientationState.current.accuracy < 3 && System.currentTimeMillis() - startTime < 15000) {
            // Adds a third band directly above the bottom one.
            CameraHelper.drawBackground(liney - ARViewMainActivity.dpToPx(4) - lineHeight - ARViewMainActivity.dpToPx(4), viewWidth, liney - ARViewMainActivity.dpToPx(5), c, textPaint);
            c.drawText(accuracyLabel + " " + OrientationState.current.status, ARViewMainActivity.dpToPx(2), liney - ARViewMainActivity.dpToPx(8), textPaint);

            // Switch the paint to red
            textPaint.setColor(Color.parseColor("#FF0000"));
        }

        // Initialize the satellite plot if it has not yet been initialized, if the current
// lat / lng coordinates have changed or if a rebuild was requested.
        if (plot == null || plotShouldChange || needsRebuild) {
            // The flag is cleared before rebuilding, so a request made during construction is not
            // lost.
            needsRebuild = false;
            // textPaint's color here is whatever the branch above left it as: red during the first
            // 15 s while accuracy is below 3, white otherwise.
            plot = new SatellitePlot(lastLatitude, lastLongitude, textPaint, pixelScale, pixelMultiplier);
        }

        // Without an anchor point the plot cannot be placed yet, so display a notice. Otherwise
// place the plot relative to the center of the view.
        if (plot.anchor == null) {
            textPaint.setColor(Color.YELLOW);
            String s = resources.getString(R.string.ar_warn_no_arc);
            Rect bounds = new Rect();
            textPaint.getTextBounds(s, 0, s.length(), bounds);
            CameraHelper.drawBackground(ARViewMainActivity.dpToPx(170) - lineHeight, viewWidth, ARViewMainActivity.dpToPx(174), c, textPaint);
            c.drawText(s, (viewWidth - bounds.width()) / 2, ARViewMainActivity.dpToPx(170), textPaint);
        } else {
            // Horizontal offset between the device angle and the plot anchor
            double horizontalOffset;
            // In the southern hemisphere, when the heading and the anchor lie on opposite sides of
            // 180, both are folded into 0..180 and the offset is their sum. For example, heading
            // 350 folds to 10 and anchor 20 stays 20, so the offset is |-10 - 20| = 30. Otherwise
            // it is the plain difference.
            if (lastLatitude < 0
                    && !(heading > 180.0f && plot.anchor.horizontal > 180.0)
                    && !(heading < 180.0f && plot.anchor.horizontal < 180.0)
            ) {
                float headingAngle = heading;
                if (headingAngle > 180.0f) headingAngle = 360 - headingAngle;
                double anchorAngle = plot.anchor.horizontal;
                if (anchorAngle > 180.0) anchorAngle = 360 - anchorAngle;
                horizontalOffset = Math.abs(-headingAngle - anchorAngle);
            } else {
                horizontalOffset = heading - plot.anchor.horizontal;
            }
            // The horizontal offset is scaled by pixelScale and the vertical one (elevation minus
            // anchor.vertical) by pixelMultiplier. For example, an offset of 2 with a scale of 28
            // puts the plot 56 px left of center.
            Point p = new Point((int) (center.x - (horizontalOffset * pixelScale)), (int) (center.y - plot.offsetY + ((elevation - plot.anchor.vertical) * pixelMultiplier)));
            // Rotate the plot around the center of the view to follow the display rotation and the
// device orientation.
            int rotationAngle = switch (lastRotation) {
                case Surface.ROTATION_0 -> 0;
                case Surface.ROTATION_90 -> 270;
                case Surface.ROTATION_180 -> 180;
                case Surface.ROTATION_270 -> 90;
                default -> 0;
            };


            c.save();
            // Rotate comes before translate, so the plot offset is applied in the rotated frame
            // around the view center.
            c.rotate(rotationAngle + (-1 * OrientationState.current.roll), center.x, center.y);
            c.translate(p.x, p.y);
            // Draw the plot path and its labels
            RectF bounds = new RectF();
            plot.path.computeBounds(bounds, true);
            // Skips an empty path and a plot built for 0,0, the no-fix location.
            if ((bounds.width() != 0 || bounds.height() != 0) && (plot.latitude != 0 || plot.longitude != 0)) {
                Paint plotPaint = plot.paint;
                plotPaint.setStrokeWidth(1.7f);
                c.drawPath(plot.path, plotPaint);
                plotPaint.setStrokeWidth(0.5f);

                // Satellite labels are drawn here
                for (Object item : plot.labelPositions.entrySet()) {
                    Map.Entry entry = (Map.Entry) item;
                    PointF point = (PointF) entry.getValue();
                    String str = ((Satellite) entry.getKey()).toString();
                    int textSize = ARViewMainActivity.dpToPx(13);
                    int paintColor = plotPaint.getColor();
                    float paintTextSize = plotPaint.getTextSize();
                    int paintAlpha = plotPaint.getAlpha();
                    c.save();
                    plotPaint.setTextSize(textSize);
                    Rect bounds1 = new Rect();
                    plotPaint.getTextBounds(str, 0, str.length(), bounds1);
                    bounds1.set(bounds1.left, bounds1.top - ARViewMainActivity.dpToPx(2), bounds1.right + ARViewMainActivity.dpToPx(4), bounds1.bottom + ARViewMainActivity.dpToPx(1));
                    // Center the label on its point
                    c.translate(((int) point.x) - ((float) (bounds1.width() / 2.0)), ((int) point.y) - (float) (bounds1.height() / 2.0));
                    plotPaint.setColor(Color.parseColor("#00FFFFFF"));
                    // setAlpha after setColor replaces the alpha channel, so the label background
                    // is white at alpha 120 of 255. Swapping the two calls would leave it fully
                    // transparent.
                    plotPaint.setAlpha(120);
                    c.drawRect(bounds1, plotPaint);
                    plotPaint.setColor(Color.parseColor("#FF0000"));
                    plotPaint.setAlpha(255);
                    c.drawText(str, ARViewMainActivity.dpToPx(2), ARViewMainActivity.dpToPx(-1), plotPaint);
                    plotPaint.setTextSize(paintTextSize);
                    plotPaint.setColor(paintColor);
                    plotPaint.setAlpha(paintAlpha);
                    c.restore();
                }
            }

            c.restore();
            // When the plot lies outside the view, show an arrow at the edge pointing towards it
            if (elevation > 0) {
                c.save();
                Matrix matrix = new Matrix();
                // Plot is left of the view
                if (p.x + plot.width < 0) {
                    c.translate(ARViewMainActivity.dpToPx(5), viewHeight / 2 - arrowBitmap.getHeight() / 2);
                    c.drawBitmap(arrowBitmap, matrix, null);
                }
                // Plot is right of the view: mirrored arrow on the right edge
                else if (p.x > viewWidth) {
                    // Rotating 180 degrees about the bitmap center turns the left-pointing arrow
                    // around in place.
                    matrix.postRotate(180, arrowBitmap.getWidth() / 2, arrowBitmap.getHeight() / 2);
                    c.translate(viewWidth - arrowBitmap.getWidth() - ARViewMainActivity.dpToPx(5), viewHeight / 2 - arrowBitmap.getHeight() / 2);
                    c.drawBitmap(arrowBitmap, matrix, null);
                }

                c.restore();
            }
        }
        // These are the 4 lines seen within the reticle that intersect at the center of the screen
// to aid the user in lining up an object in the camera with one on the map.
        textPaint.setColor(Color.RED);
        // The stroke width is reset to 0.5 below, which is the constructor's value for text.
        textPaint.setStrokeWidth(ARViewMainActivity.dpToPx(2));
        c.drawLine(center.x - ARViewMainActivity.dpToPx(12), center.y, center.x - ARViewMainActivity.dpToPx(3), center.y, textPaint);
        c.drawLine(center.x + ARViewMainActivity.dpToPx(3), center.y, center.x + ARViewMainActivity.dpToPx(12), center.y, textPaint);
        c.drawLine(center.x, center.y - ARViewMainActivity.dpToPx(12), center.x, center.y - ARViewMainActivity.dpToPx(3), textPaint);
        c.drawLine(center.x, center.y + ARViewMainActivity.dpToPx(3), center.x, center.y + ARViewMainActivity.dpToPx(12), textPaint);
        textPaint.setStrokeWidth(0.5f);
    }

    // Methods for SurfaceHolder.Callback

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int w, int h) {
        // The requested size is used to choose the camera preview and picture sizes.
        int height, width;
        // The requested size from the constructor is used, not the surface size w x h.
        height = targetHeight;
        width = targetWidth;
        viewWidth = w;
        viewHeight = h;
        center = new Point(w / 2, h / 2);
        if (camera != null) {
            try {
                // Use reflection to read the supported sizes from the camera's parameters.
                Camera.Parameters p = camera.getParameters();
                // The supported sizes are read by reflection, so any lookup or invoke failure
                // falls into the catch and the default size is kept.
                Method m = Camera.Parameters.class.getDeclaredMethod("getSupportedPreviewSizes");
                @SuppressWarnings("unchecked")
                List<Camera.Size> list = (List<Camera.Size>) m.invoke(p);
                Camera.Size size = CameraHelper.chooseSize(list, width, height);
                p.setPreviewSize(size.width, size.height);
                // Preview and picture sizes are set in separate try blocks, so a failure in one
                // still lets the other apply.
                camera.setParameters(p);
            } catch (Throwable ignore) {
                // No big deal, the default size is kept.
                String message = ignore.getMessage();
                if (message == null)
                    message = "Error setting preview params";
                Log.i("CameraView", message);
            }
            try {
                Camera.Parameters p = camera.getParameters();
                Method m = Camera.Parameters.class.getDeclaredMethod("getSupportedPictureSizes");
                @SuppressWarnings("unchecked")
                List<Camera.Size> list = (List<Camera.Size>) m.invoke(p);
                Camera.Size size = CameraHelper.chooseSize(list, width, height);
                p.setPictureSize(size.width, size.height);
                camera.setParameters(p);
            } catch (Throwable ignore) {
                // No big deal, the default size is kept.
                String message = ignore.getMessage();
                if (message == null)
                    message = "Error setting picture params";
                Log.w("CameraView", message);
            }
            // The display orientation is set before the preview starts.
            updateDisplayOrientation();
            try {
                camera.startPreview();
            } catch (Throwable e) {
                // If the camera is invalid we want to show some kind of message. The error is also
// drawn in onDraw().
                String message = e.getMessage();
                if (message == null)
                    message = "";
                Log.w("CameraView", message);
                Toast.makeText(getContext(), getContext().getString(R.string.ar_camera_error_detail, message), Toast.LENGTH_LONG).show();
                // Setting this makes onDraw show the red camera message every frame.
                cameraError = e;
            }
        }
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        try {
            // The error is cleared on each surface creation, so a camera that opens this time
            // removes the old message.
            cameraError = null;
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
        } catch (Throwable e) {
            // The error is shown later in onDraw().
            cameraError = e;
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        // The catch also covers camera being null after a failed open.
        try {
            camera.stopPreview();
            camera.release();
        } catch (Throwable ignore) {
            // Failures while tearing down the camera are ignored.
        }
        if (soundPool != null) {
            soundPool.release();
            // Nulling the field stops a second surfaceDestroyed from releasing the pool twice.
            soundPool = null;
        }
    }
}
