/*
 * Serializable holder of one detailed forecast: an id, a name, an image string, two lists of text
 * forecasts, a list of watch conditions and a list of forecast days. It has plain accessors only.
 * Java serialization fails at run time if any element in these lists is not serializable.
 */
package is.dorrezo.zidane.android.json;

import java.io.Serializable;
import java.util.List;

public class DetailedVedurSpa implements Serializable {

    private Long id;

    /**
     * Alerts and forecasts share the TextForeCasts type and are told apart only by which field
     * holds them.
     */
    private List<TextForeCasts> textAlerts;
    private List<TextForeCasts> textForecasts;
    private List<WatchCondition> watches;

    private List<ForeCastDays> forecastDays;


    private String image;


    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<TextForeCasts> getTextAlerts() {
        return textAlerts;
    }

    public void setTextAlerts(List<TextForeCasts> text) {
        this.textAlerts = text;
    }

    public List<ForeCastDays> getForeCastDays() {
        return forecastDays;
    }

    public void setForeCastDays(List<ForeCastDays> forecastDays) {
        this.forecastDays = forecastDays;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<TextForeCasts> getTextForeCasts() {
        return textForecasts;
    }

    public void setTextForeCasts(List<TextForeCasts> textForecasts) {
        this.textForecasts = textForecasts;
    }

    public List<WatchCondition> getWatches() {
        return watches;
    }

    public void setWatches(List<WatchCondition> watches) {
        this.watches = watches;
    }
}
