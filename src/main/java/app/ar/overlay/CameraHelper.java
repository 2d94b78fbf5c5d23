/*
 * Static helpers for the camera overlay. One shades a horizontal band of the canvas behind text,
 * and the other picks a camera size for a requested width and height. Neither keeps any state.
 */
package app.ar.overlay;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Camera;

import java.util.List;

public final class CameraHelper {
    private CameraHelper() {
    }

    /**
     * Darkens the band (0, top, right, bottom) so that text drawn on it stands out from the camera
     * image. The paint is left with the colour, alpha and style it had.
     */
    public static void drawBackground(int top, int right, int bottom, Canvas canvas, Paint paint) {
        int color = paint.getColor();
        Paint.Style style = paint.getStyle();
        paint.setColor(0x99000000);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, top, right, bottom, paint);
        paint.setStyle(style);
        paint.setColor(color);
    }

    /**
     * The size closest to width x height: the nearest aspect ratio first (to 0.01), then the
     * nearest area. Sides are compared long to long, since camera sizes are landscape and the
     * request may be portrait. Null only for an empty list.
     */
    public static Camera.Size chooseSize(List<Camera.Size> sizes, int width, int height) {
        // Worked example: a 1080 x 1920 request gives a ratio of 1.778. A 1920 x 1080 size scores
        // r = 0, and a 1280 x 960 size (1.333) scores round(44.4) = 44, so the first size wins
        // whatever the areas are.
        double ratio = (double) Math.max(width, height) / Math.min(width, height);
        double area = (double) width * height;
        Camera.Size best = null;
        long bestRatio = 0;
        double bestArea = 0;
        for (Camera.Size size : sizes) {
            long r = Math.round(100 * Math.abs((double) Math.max(size.width, size.height) / Math.min(size.width, size.height) - ratio));
            double a = Math.abs((double) size.width * size.height - area);
            // best == null lets the first size in before bestRatio and bestArea hold real scores.
            // On equal scores the earlier size in the list is kept, because both tests are strict.
            if (best == null || r < bestRatio || (r == bestRatio && a < bestArea)) {
                best = size;
                bestRatio = r;
                bestArea = a;
            }
        }
        return best;
    }
}
