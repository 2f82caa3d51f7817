/*
 * Gson target for the alerts reply; the field initializer is a default that stays in place when
 * the JSON has no alerts.
 */
package is.dorrezo.zidane.android.json;

import java.util.ArrayList;

/**
 * All alerts, with a message from the server (shown when there are none). alerts is empty, not
 * null, when the reply leaves it out.
 */
public class AlertResponse {

    private ArrayList<Alert> alerts = new ArrayList<>();
    private String message;

    public ArrayList<Alert> getAlerts() {
        return alerts;
    }

    public String getMessage() {
        return message;
    }
}
