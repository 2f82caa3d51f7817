/*
 * Settings for one user: the same flags, language and severity as SettingsBody, plus an int id and
 * a nested SettingsForUser. Values come in only through the setters or a mapper that fills the
 * fields. A numeric or boolean field that is never set reads as 0 or false, so its absence cannot
 * be told apart from an explicit false or 0.
 */
package is.dorrezo.zidane.android.json;

public class SettingsGetResponse {

    private int id;
    private boolean allowNotifications;
    private boolean entireCountry;
    private boolean monitoredAreas;
    private String language;
    private int severity;
    /**
     * Nested object with no default; it stays null until set.
     */
    private SettingsForUser settingsForUser;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public SettingsForUser getSettingsForUser() {
        return settingsForUser;
    }

    public void setSettingsForUser(SettingsForUser settingsForUser) {
        this.settingsForUser = settingsForUser;
    }
}
