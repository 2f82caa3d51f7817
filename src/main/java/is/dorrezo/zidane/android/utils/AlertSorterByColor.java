/*
 * Orders alerts by the severity that Utils derives from the parameter value of each alert's first
 * info entry, lowest number first.
 */
package is.dorrezo.zidane.android.utils;

import is.dorrezo.zidane.android.json.Alert;

import java.util.Comparator;

public class AlertSorterByColor implements Comparator<Alert> {


    @Override
    public int compare(Alert t0, Alert t1) {

        String color1 = t0.getAlertResult().getInfo()[0].getParameter().getValue();
        String color2 = t1.getAlertResult().getInfo()[0].getParameter().getValue();

        // Upper-casing before the lookup makes it ignore case, so "red" and "RED" rank the same; a
        // null value throws instead.
        int colorInt1 = Utils.getSeverityFromColor(color1.toUpperCase());
        int colorInt2 = Utils.getSeverityFromColor(color2.toUpperCase());

        return Integer.compare(colorInt1, colorInt2);
    }

}
