/*
 * Gson model of one search hit; name is null when the JSON leaves it out.
 */
package is.dorrezo.zidane.android.json;

/**
 * A place name found by smart search.
 */
public class Locations {

    private String name;

    public String getName() {
        return name;
    }
}
