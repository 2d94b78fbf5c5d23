/*
 * Pairs a display name with an orbital longitude and holds the fixed list of satellites that
 * SatellitePlot labels. toString builds each label's text from the absolute longitude and a
 * hemisphere letter.
 */
package app.ar.overlay;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * A geostationary TV satellite shown on the AR plot, with the catalogue the plot labels.
 */
public final class Satellite {
    /**
     * Listed in ascending longitude, from west to east. SatellitePlot walks the list in this order
     * and keeps that order in its label map. The list cannot be changed at run time.
     */
    public static final List<Satellite> CATALOGUE = Collections.unmodifiableList(Arrays.asList(
            new Satellite("Galaxy 19", -97.0),
            new Satellite("Amazonas", -61.0),
            new Satellite("Intelsat 11", -43.0),
            new Satellite("Hispasat", -30.0),
            new Satellite("Nilesat", -7.0),
            new Satellite("Thor", -0.8),
            new Satellite("Eutelsat 7", 7.0),
            new Satellite("Hot Bird", 13.0),
            new Satellite("Astra 1", 19.2),
            new Satellite("Astra 3", 23.5),
            new Satellite("Badr", 26.0),
            new Satellite("Astra 2", 28.2),
            new Satellite("Eutelsat 36", 36.0),
            new Satellite("Turksat", 42.0),
            new Satellite("Yahsat", 52.5),
            new Satellite("Intelsat 20", 68.5),
            new Satellite("ABS 2", 75.0),
            new Satellite("Thaicom", 78.5),
            new Satellite("Measat 3", 91.5),
            new Satellite("AsiaSat 7", 105.5),
            new Satellite("BSAT", 110.0),
            new Satellite("Optus D1", 160.0),
            new Satellite("Intelsat 19", 166.0)));

    public final String name;
    // Orbital longitude in degrees, east positive.
    public final double longitude;

    public Satellite(String name, double longitude) {
        this.name = name;
        this.longitude = longitude;
    }

    /** The label drawn on the plot, for example "Astra 1 19.2°E". */
    @Override
    public String toString() {
        // A new formatter is made on each call. Its US symbols make the decimal mark a dot in
        // every locale, and "0.#" drops a zero fraction while keeping one digit, so 13.0 gives
        // "13" and -0.8 gives "0.8".
        DecimalFormat format = new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.US));
        // Only negative longitudes get W, so a longitude of 0 shows as E.
        return name + " " + format.format(Math.abs(longitude)) + "\u00B0" + (longitude < 0 ? "W" : "E");
    }
}
