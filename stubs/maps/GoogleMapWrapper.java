/*
 * Stand-in for the Google Maps renderer (not on the device here): a plain view that keeps the map
 * type and what the finder shows on it (the position and the line toward the satellite), and draws
 * them as a dot and a line on a background coloured by the map type.
 */
package maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class GoogleMapWrapper extends View {
    /** Background of each map type: none, normal, satellite, terrain, hybrid. */
    private static final int[] COLORS = {Color.LTGRAY, 0xFFE8E0C8, 0xFF203020, 0xFFB0C890, 0xFF405040};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mapType = 1;
    private double latitude;
    private double longitude;
    private float bearing = Float.NaN;

    public GoogleMapWrapper(Context context) {
        super(context);
        paint.setStrokeWidth(6f);
    }

    public void setMapType(int type) {
        mapType = type;
        invalidate();
    }

    public int getMapType() {
        return mapType;
    }

    /** Centres the map on a position and draws the line toward the satellite's azimuth. */
    public void showDirection(double latitude, double longitude, float azimuth) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.bearing = azimuth;
        invalidate();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getBearing() {
        return bearing;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(COLORS[mapType >= 0 && mapType < COLORS.length ? mapType : 0]);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        if (!Float.isNaN(bearing)) {
            double rad = Math.toRadians(bearing);
            float len = Math.min(cx, cy);
            paint.setColor(Color.RED);
            canvas.drawLine(cx, cy, cx + (float) (len * Math.sin(rad)), cy - (float) (len * Math.cos(rad)), paint);
        }
        paint.setColor(Color.BLUE);
        canvas.drawCircle(cx, cy, 12f, paint);
    }
}
