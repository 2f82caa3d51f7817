/*
 * Callback that receives the clicked search item as its string.
 */
package is.dorrezo.zidane.android.utils;

public interface SearchItemSelectedInterface {
    void onItemClicked(String item);
}
