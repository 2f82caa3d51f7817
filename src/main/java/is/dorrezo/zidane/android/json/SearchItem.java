package is.dorrezo.zidane.android.json;

/**
 * A search entry; SearchActivity declares one but reads nothing from it yet.
 */
public class SearchItem {
}
