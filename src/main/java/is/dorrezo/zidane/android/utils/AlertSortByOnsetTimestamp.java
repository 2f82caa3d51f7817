/*
 * Orders alerts by the onset of their first info entry, earliest first. Each onset must be a
 * numeric string, or parseLong throws NumberFormatException.
 */
package is.dorrezo.zidane.android.utils;

import is.dorrezo.zidane.android.json.Alert;

import java.util.Comparator;

public class AlertSortByOnsetTimestamp implements Comparator<Alert> {


    @Override
    public int compare(Alert t0, Alert t1) {
        return Long.compare(Long.parseLong(t0.getAlertResult().getInfo()[0].getOnset()),
                Long.parseLong(t1.getAlertResult().getInfo()[0].getOnset()));
    }
}
