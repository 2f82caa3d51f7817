/*
 * Pairs an int id with an ArrayList of WatchCondition. The list is null until setWatches is called
 * and is stored as given, so changes made to it later show through.
 */
package is.dorrezo.zidane.android.json;

import java.util.ArrayList;

public class SettingsWatchesBody {

    private int id;
    private ArrayList<WatchCondition> watches;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ArrayList<WatchCondition> getWatches() {
        return watches;
    }

    public void setWatches(ArrayList<WatchCondition> watches) {
        this.watches = watches;
    }
}
