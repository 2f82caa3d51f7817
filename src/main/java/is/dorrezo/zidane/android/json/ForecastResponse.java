/*
 * Gson target for the forecast reply; the field initializers give empty lists when the JSON leaves
 * them out.
 */
package is.dorrezo.zidane.android.json;

import java.util.ArrayList;
import java.util.List;

/**
 * Stations with their forecasts (front page, search and map), the text alerts above them and a
 * status, where 0 means no location was used. Lists are empty, not null, when the reply leaves
 * them out.
 */
public class ForecastResponse {

    private ArrayList<StationsJSON> stations = new ArrayList<>();
    private List<TextForeCasts> textAlerts = new ArrayList<>();
    /**
     * An int, so a reply without a status reads as 0, the no-location case.
     */
    private int status;

    public ArrayList<StationsJSON> getStations() {
        return stations;
    }

    public List<TextForeCasts> getTextAlerts() {
        return textAlerts;
    }

    public int getStatus() {
        return status;
    }
}
