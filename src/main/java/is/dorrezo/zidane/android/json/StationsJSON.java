/*
 * Gson model of one station, read through its getters; its fields are set only when the reply is
 * parsed.
 */
package is.dorrezo.zidane.android.json;

import java.util.ArrayList;
import java.util.List;

/**
 * A station with its forecasts. mapType 1 is always drawn on the map, 2 only when zoomed in;
 * currentLocation marks the station nearest the user. forecasts is empty, not null, when the
 * reply leaves it out.
 */
public class StationsJSON {

    /**
     * A boxed Long, so it is null when the reply has no id, and unboxing it then throws a
     * NullPointerException.
     */
    private Long id;
    private String name;
    private String distance;
    private boolean currentLocation;
    private double lat;
    private double lon;
    /**
     * An int, so a missing mapType reads as 0, which is neither 1 nor 2.
     */
    private int mapType;
    /**
     * The initializer keeps the list empty, not null, when the JSON has no forecasts.
     */
    private List<StationForeCasts> forecasts = new ArrayList<>();

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDistance() {
        return distance;
    }

    public boolean getCurrentLocation() {
        return currentLocation;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public int getMapType() {
        return mapType;
    }

    public List<StationForeCasts> getForeCasts() {
        return forecasts;
    }
}
