/*
 * Body holding a user's notification settings: whether notifications are allowed, whether they
 * cover the entire country or monitored areas, a language and a severity level. It has plain
 * accessors only; the primitive fields start as false and 0, so a body built without calling the
 * setters holds those values rather than missing ones.
 */
package is.dorrezo.zidane.android.json;

public class SettingsBody {

    private boolean allowNotifications;
    private boolean entireCountry;
    private boolean monitoredAreas;
    private String language;
    private int severity;

    public boolean isAllowNotifications() {
        return allowNotifications;
    }

    public void setAllowNotifications(boolean allowNotifications) {
        this.allowNotifications = allowNotifications;
    }

    public boolean isEntireCountry() {
        return entireCountry;
    }

    public void setEntireCountry(boolean entireCountry) {
        this.entireCountry = entireCountry;
    }

    public boolean isMonitoredAreas() {
        return monitoredAreas;
    }

    public void setMonitoredAreas(boolean monitoredAreas) {
        this.monitoredAreas = monitoredAreas;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getSeverity() {
        return severity;
    }

    public void setSeverity(int severity) {
        this.severity = severity;
    }
}
