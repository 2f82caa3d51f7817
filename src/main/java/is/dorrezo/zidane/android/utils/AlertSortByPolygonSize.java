/*
 * Orders alerts by the spherical area of their polygon, smallest first. SphericalUtil.computeArea
 * gives square meters, and each comparison computes both areas again.
 */
package is.dorrezo.zidane.android.utils;

import com.google.maps.android.SphericalUtil;

import is.dorrezo.zidane.android.json.Alert;

import java.util.Comparator;

public class AlertSortByPolygonSize implements Comparator<Alert> {


    @Override
    public int compare(Alert t0, Alert t1) {

        return Double.compare(SphericalUtil.computeArea(Utils.getPolygonFromAlert(t0).getPoints()),
                SphericalUtil.computeArea(Utils.getPolygonFromAlert(t1).getPoints()));
    }
}
