/*
 * A plain holder of four strings, filled through its setters and moved between components through
 * a Parcel. The Parcel constructor and writeToParcel share one order: id, title, color, icon. Any
 * field added must go into both at the same position.
 */
package is.dorrezo.zidane.android.json;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A push message about an alert: the alert id, its title, color name and icon URL. Parcelable
 * because it travels in intents and local broadcasts.
 */
public class NotificationBody implements Parcelable {

    private String id;
    private String title;
    private String color;
    private String icon;

    public static final Parcelable.Creator<NotificationBody> CREATOR = new Parcelable.Creator<NotificationBody>() {
        public NotificationBody createFromParcel(Parcel in) {
            return new NotificationBody(in);
        }

        public NotificationBody[] newArray(int size) {
            return new NotificationBody[size];
        }
    };

    public NotificationBody() {
    }

    /**
     * Reads in the same order writeToParcel writes; if either side is reordered, field values are
     * swapped without any error.
     */
    protected NotificationBody(Parcel in) {
        id = in.readString();
        title = in.readString();
        color = in.readString();
        icon = in.readString();
    }

    public String getId() {
        return id;
    }

    /**
     * The setters fill the body field by field; a field never set is parcelled as null and read
     * back as null.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(color);
        dest.writeString(icon);
    }
}
