/*
 * Gson model of one forecast time, read only through its getters. It can be serialized because all
 * its fields are Strings or ints.
 */
package is.dorrezo.zidane.android.json;

import java.io.Serializable;

/**
 * One forecast time of a station. Values are text as the server sends them: t the temperature
 * ("3,5"), w the weather, r the rain in mm, f the wind speed in m/s; wcode is the weather icon code
 * (1 to 23) and dcode the wind direction code (1 to 17). Serializable because ForeCastDays holds it.
 */
public class StationForeCasts implements Serializable {

    private String label;
    private String time;
    /**
     * Text with a comma as the decimal mark, so Float.parseFloat("3,5") throws
     * NumberFormatException; the comma needs handling before any numeric use.
     */
    private String t;
    private String w;
    private String r;
    private String f;
    /**
     * An int, so a missing code reads as 0, outside both code ranges.
     */
    private int wcode;
    private int dcode;

    public String getLabel() {
        return label;
    }

    public String getTime() {
        return time;
    }

    public String getT() {
        return t;
    }

    public String getW() {
        return w;
    }

    public String getR() {
        return r;
    }

    public String getF() {
        return f;
    }

    public int getWcode() {
        return wcode;
    }

    public int getDcode() {
        return dcode;
    }
}
