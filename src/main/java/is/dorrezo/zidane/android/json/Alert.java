/*
 * Map alert item that pairs an AlertResult with an optional LatLng, so alerts can be clustered on
 * a map and passed between components in a Parcel. The parcel holds the alert first, then the
 * position as a two-element latitude and longitude array, or null when no position is set.
 */
package is.dorrezo.zidane.android.json;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class Alert implements Parcelable, ClusterItem {

    private AlertResult alert;
    private LatLng mPosition;

    public static final Parcelable.Creator<Alert> CREATOR = new Parcelable.Creator<Alert>() {
        public Alert createFromParcel(Parcel in) {
            return new Alert(in);
        }

        public Alert[] newArray(int size) {
            return new Alert[size];
        }
    };

    /**
     * Title, snippet and z-index are fixed, so no cluster item carries text of its own and every
     * one has z-index 0.
     */
    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public String getSnippet() {
        return "";
    }

    @Override
    public Float getZIndex() {
        return 0f;
    }

    public Alert() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them; a null array leaves mPosition
     * null, so getPosition can then return null.
     */
    protected Alert(Parcel in) {
        this.alert = in.readParcelable(AlertResult.class.getClassLoader());
        double[] position = in.createDoubleArray();
        if (position != null) {
            this.mPosition = new LatLng(position[0], position[1]);
        }
    }

    public AlertResult getAlertResult(){
        return alert;
    }

    public void setAlertResult(AlertResult alert){
        this.alert = alert;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flag) {
        dest.writeParcelable(alert, flag);
        dest.writeDoubleArray(mPosition == null ? null : new double[]{mPosition.latitude, mPosition.longitude});
    }

    public void setmPosition(LatLng mPosition){
        this.mPosition = mPosition;
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }
}
