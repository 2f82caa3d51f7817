/*
 * Holds the per-language Info array of one alert and carries it through a Parcel. The Parcel
 * constructor and writeToParcel must use the same format.
 */
package is.dorrezo.zidane.android.json;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One alert: its info entries, one per language (index 0 Icelandic, 1 English; see
 * Utils.getLanguagePos). Parcelable because Alert carries it in intents.
 */
public class AlertResult implements Parcelable {

    private Info[] info;

    public static final Parcelable.Creator<AlertResult> CREATOR = new Parcelable.Creator<AlertResult>() {
        public AlertResult createFromParcel(Parcel in) {
            return new AlertResult(in);
        }

        public AlertResult[] newArray(int size) {
            return new AlertResult[size];
        }
    };

    /**
     * Used by Gson, which then fills info from the JSON.
     */
    public AlertResult() {
    }

    protected AlertResult(Parcel in) {
        // Reads what writeTypedArray wrote: a length, then each Info built by Info.CREATOR. A null
        // array comes back as null.
        info = in.createTypedArray(Info.CREATOR);
    }

    public Info[] getInfo() {
        return info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedArray(info, flags);
    }
}
