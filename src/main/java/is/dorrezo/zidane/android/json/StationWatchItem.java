/*
 * Gson model that holds only a name. No serialVersionUID is declared, so Java derives the default
 * one from the class's shape.
 */
package is.dorrezo.zidane.android.json;

import java.io.Serializable;

/**
 * A watched station in the settings list. Serializable because it travels as an intent extra.
 */
public class StationWatchItem implements Serializable {

    private String name;

    public String getName() {
        return name;
    }
}
