/*
 * Computes, once per location and scale, where the visible part of the geostationary belt and each
 * catalogued satellite appear, in pixels measured from the left end of the arc. The constructor
 * samples the belt through direction and keeps the points on or above the horizon. It orders them
 * left to right with fromApex, then turns each into pixels with place to build the traced path,
 * the width and the label map. Nothing in the class recomputes these public results, so another
 * location or scale needs a new instance.
 */
package app.ar.overlay;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The arc of the geostationary belt as seen from latitude / longitude, laid out flat in degrees of
 * azimuth (x, xScale px each) and elevation (y, yScale px each). The left end of the arc, as the
 * user faces it (east in the northern hemisphere, west in the southern), is at x = 0 and is the
 * anchor; the highest point is at y = 0. CameraOverlayView puts the anchor at
 * center + ((anchor.horizontal - heading) * xScale, (elevation - anchor.vertical) * yScale - offsetY),
 * so each point lands at its true direction.
 */
public final class SatellitePlot {
    private static final double EARTH_RADIUS_KM = 6378;
    /**
     * 42164 km from Earth's centre; direction uses the ratio 6378 / 42164, about 0.151.
     */
    private static final double ORBIT_RADIUS_KM = EARTH_RADIUS_KM + 35786;
    // Longitude step of the belt in degrees
    private static final double STEP = 0.5;

    /** A direction: horizontal = azimuth, vertical = elevation, both in degrees. */
    public static final class Anchor {
        public final double horizontal, vertical;

        public Anchor(double horizontal, double vertical) {
            this.horizontal = horizontal;
            this.vertical = vertical;
        }
    }

    public final double latitude, longitude;
    public final Paint paint;
    public final Path path = new Path();
    public final Map<Satellite, PointF> labelPositions = new LinkedHashMap<>();
    // Null when no part of the belt is above the horizon
    public Anchor anchor;
    public float offsetY;
    public float width;

    private final double sinLat, cosLat;
    // Azimuth of the middle of the arc: south in the northern hemisphere, north in the southern
    private final double apex;

    public SatellitePlot(double latitude, double longitude, Paint paint, int xScale, int yScale) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.paint = paint;
        sinLat = Math.sin(Math.toRadians(latitude));
        cosLat = Math.cos(Math.toRadians(latitude));
        apex = latitude >= 0 ? 180 : 0;

        // The visible points of the belt, ordered from the left end to the right end
        List<Anchor> arc = new ArrayList<>();
        // 720 samples from -180 to 179.5. The strict bound keeps 180, the same meridian as -180,
        // from being sampled twice.
        for (double lon = -180; lon < 180; lon += STEP) {
            Anchor d = direction(lon);
            if (d.vertical >= 0) arc.add(d);
        }
        // A point is on or above the horizon only when cosLat * cosDelta reaches about 0.151.
        // Beyond roughly 81 degrees of latitude nothing is kept, so anchor stays null, the path is
        // empty, there are no labels, and width and offsetY stay 0.
        if (arc.isEmpty()) return;
        Collections.sort(arc, (a, b) -> Double.compare(fromApex(a.horizontal), fromApex(b.horizontal)));
        // Must be set before the first call to place, because place measures every x from anchor.
        anchor = arc.get(0);
        double top = 0;
        for (Anchor d : arc) top = Math.max(top, d.vertical);
        offsetY = (float) ((top - anchor.vertical) * yScale);

        // Traced forward and back, so the fill of the text paint covers no area and only a line shows
        List<PointF> points = new ArrayList<>();
        for (Anchor d : arc) points.add(place(d, top, xScale, yScale));
        path.moveTo(points.get(0).x, points.get(0).y);
        for (int i = 1; i < points.size(); i++) path.lineTo(points.get(i).x, points.get(i).y);
        for (int i = points.size() - 2; i >= 0; i--) path.lineTo(points.get(i).x, points.get(i).y);
        width = points.get(points.size() - 1).x;

        for (Satellite satellite : Satellite.CATALOGUE) {
            Anchor d = direction(satellite.longitude);
            // Labels need an elevation strictly above 0, while the arc keeps 0 itself, so a
            // satellite exactly on the horizon is on the line but has no label.
            if (d.vertical > 0) labelPositions.put(satellite, place(d, top, xScale, yScale));
        }
    }

    /** Azimuth and elevation in degrees of the belt point at east longitude lon. */
    private Anchor direction(double lon) {
        double delta = Math.toRadians(lon - longitude);
        double cosDelta = Math.cos(delta);
        double azimuth = Math.toDegrees(Math.atan2(Math.sin(delta), -sinLat * cosDelta));
        // For example, on the equator with delta 0 this is atan2(1 - 0.151, 0) = 90 degrees,
        // straight overhead.
        double elevation = Math.toDegrees(Math.atan2(cosLat * cosDelta - EARTH_RADIUS_KM / ORBIT_RADIUS_KM,
                Math.sqrt(1 - cosLat * cosLat * cosDelta * cosDelta)));
        return new Anchor((azimuth + 360) % 360, elevation);
    }

    /** Azimuth relative to the middle of the arc, -180..180, growing to the right. */
    private double fromApex(double azimuth) {
        // For example, with apex 180, azimuth 90 gives (90 - 180 + 540) % 360 - 180 = -90, to the
        // left of the apex.
        return ((azimuth - apex + 540) % 360) - 180;
    }

    private PointF place(Anchor d, double top, int xScale, int yScale) {
        return new PointF((float) ((fromApex(d.horizontal) - fromApex(anchor.horizontal)) * xScale),
                (float) ((top - d.vertical) * yScale));
    }
}
