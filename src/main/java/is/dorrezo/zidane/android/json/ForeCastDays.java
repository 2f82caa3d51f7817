/*
 * Serializable group of station forecasts under one day, with two text labels, dayLabel and
 * secondLabel.
 */
package is.dorrezo.zidane.android.json;

import java.io.Serializable;
import java.util.List;

public class ForeCastDays implements Serializable {

    /**
     * Carried inside DetailedVedurSpa during serialization, so every StationForeCasts in this list
     * must be serializable too.
     */
    private List<StationForeCasts> forecasts;
    private String dayLabel;
    private String secondLabel;


    public List<StationForeCasts> getForecasts() {
        return forecasts;
    }

    public void setForecasts(List<StationForeCasts> forecasts) {
        this.forecasts = forecasts;
    }

    public String getDayLabel() {
        return dayLabel;
    }

    public void setDayLabel(String dayLabel) {
        this.dayLabel = dayLabel;
    }

    public String getSecondLabel() {
        return secondLabel;
    }

    public void setSecondLabel(String secondLabel) {
        this.secondLabel = secondLabel;
    }
}
