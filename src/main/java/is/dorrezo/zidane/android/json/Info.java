/*
 * Gson model of one language block of an alert, carried between screens as a Parcelable together
 * with its nested Area, Parameter and Resource. The Parcel constructor and writeToParcel together
 * define one format: the ten strings in a fixed order, then the three nested objects, each written
 * with its class name. Each nested class follows the same pattern with its own CREATOR and its own
 * pair of methods. A field added anywhere must be read and written at the same position on both
 * sides.
 */
package is.dorrezo.zidane.android.json;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One language's text of an alert (CAP info block). onset and expires are epoch milliseconds as
 * text; the area's polygon is whitespace-separated "lat,lng" pairs; the parameter's value is the
 * alert color name; the resource's uri is the alert icon. Parcelable, with its parts, because
 * AlertResult is.
 */
public class Info implements Parcelable {

    private String event;
    private String headline;
    private String description;
    /**
     * Text, not a number: it has to be parsed as a long before it becomes a date, and it is null
     * when the JSON leaves it out.
     */
    private String onset;
    private String expires;
    private String certainty;
    private String severity;
    private String urgency;
    private String responseType;
    private String web;
    private Area area;
    private Parameter parameter;
    private Resource resource;

    /**
     * Also used by AlertResult, whose createTypedArray builds each element through this CREATOR.
     */
    public static final Parcelable.Creator<Info> CREATOR = new Parcelable.Creator<Info>() {
        public Info createFromParcel(Parcel in) {
            return new Info(in);
        }

        public Info[] newArray(int size) {
            return new Info[size];
        }
    };

    /**
     * Used by Gson; any field the JSON leaves out stays null.
     */
    public Info() {
    }

    /**
     * Must read in exactly the order writeToParcel writes. If two strings are swapped, their
     * values are exchanged without any error; if one read is missing, every later field shifts by
     * one.
     */
    protected Info(Parcel in) {
        event = in.readString();
        headline = in.readString();
        description = in.readString();
        onset = in.readString();
        expires = in.readString();
        certainty = in.readString();
        severity = in.readString();
        urgency = in.readString();
        responseType = in.readString();
        web = in.readString();
        // readParcelable first reads the class name that writeParcelable wrote and uses this
        // loader to find that class's CREATOR.
        area = in.readParcelable(Area.class.getClassLoader());
        parameter = in.readParcelable(Parameter.class.getClassLoader());
        resource = in.readParcelable(Resource.class.getClassLoader());
    }

    /**
     * The ten strings must keep the order the Parcel constructor reads them in.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(event);
        dest.writeString(headline);
        dest.writeString(description);
        dest.writeString(onset);
        dest.writeString(expires);
        dest.writeString(certainty);
        dest.writeString(severity);
        dest.writeString(urgency);
        dest.writeString(responseType);
        dest.writeString(web);
        // writeParcelable writes a null marker for a missing part, so a block without an area,
        // parameter or resource comes back with null there.
        dest.writeParcelable(area, flags);
        dest.writeParcelable(parameter, flags);
        dest.writeParcelable(resource, flags);
    }

    /**
     * 0 because none of the fields hold file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getEvent() {
        return event;
    }

    public String getHeadline() {
        return headline;
    }

    public String getDescription() {
        return description;
    }

    public String getOnset() {
        return onset;
    }

    public String getExpires() {
        return expires;
    }

    public String getCertainty() {
        return certainty;
    }

    public String getSeverity() {
        return severity;
    }

    public String getUrgency() {
        return urgency;
    }

    public String getResponseType() {
        return responseType;
    }

    public String getWeb() {
        return web;
    }

    public Area getArea() {
        return area;
    }

    public Parameter getParameter() {
        return parameter;
    }

    public Resource getResource() {
        return resource;
    }

    /**
     * The affected area: a text description and the polygon string, parcelled as two strings in
     * that order.
     */
    public static class Area implements Parcelable {

        private String areaDesc;
        private String polygon;

        public static final Parcelable.Creator<Area> CREATOR = new Parcelable.Creator<Area>() {
            public Area createFromParcel(Parcel in) {
                return new Area(in);
            }

            public Area[] newArray(int size) {
                return new Area[size];
            }
        };

        public Area() {
        }

        /**
         * Reads areaDesc and then polygon, matching writeToParcel.
         */
        protected Area(Parcel in) {
            areaDesc = in.readString();
            polygon = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(areaDesc);
            dest.writeString(polygon);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getAreaDesc() {
            return areaDesc;
        }

        public String getPolygon() {
            return polygon;
        }
    }

    /**
     * Holds only the color name, parcelled as a single string.
     */
    public static class Parameter implements Parcelable {

        private String value;

        public static final Parcelable.Creator<Parameter> CREATOR = new Parcelable.Creator<Parameter>() {
            public Parameter createFromParcel(Parcel in) {
                return new Parameter(in);
            }

            public Parameter[] newArray(int size) {
                return new Parameter[size];
            }
        };

        public Parameter() {
        }

        protected Parameter(Parcel in) {
            value = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(value);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Holds only the icon uri, parcelled as a single string.
     */
    public static class Resource implements Parcelable {

        private String uri;

        public static final Parcelable.Creator<Resource> CREATOR = new Parcelable.Creator<Resource>() {
            public Resource createFromParcel(Parcel in) {
                return new Resource(in);
            }

            public Resource[] newArray(int size) {
                return new Resource[size];
            }
        };

        public Resource() {
        }

        protected Resource(Parcel in) {
            uri = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(uri);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getUri() {
            return uri;
        }
    }
}
