/*
 * Gson target for the smart search reply; the initializer keeps the list empty when the JSON has
 * no locations.
 */
package is.dorrezo.zidane.android.json;

import java.util.ArrayList;
import java.util.List;

/**
 * Smart search results; locations is empty, not null, when the reply leaves it out.
 */
public class SmartSearchResponse {

    private List<Locations> locations = new ArrayList<>();

    public List<Locations> getLocations() {
        return locations;
    }
}
