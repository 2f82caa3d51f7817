/*
 * Both the closed spinner row and each drop-down row pass through withFont after ArrayAdapter has
 * built or reused them. The layouts given as resource must have a TextView at their root for the
 * font to apply.
 */
package is.dorrezo.zidane.android.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * The settings spinners' adapter: an ArrayAdapter on the given TextView layouts (the spinner row
 * and, through setDropDownViewResource, the drop-down rows) that sets the app's font on them.
 */
public class ZidaneSpinnerSettingsAdapter<T> extends ArrayAdapter<T> {

    public ZidaneSpinnerSettingsAdapter(Context context, int resource, T[] objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return withFont(super.getView(position, convertView, parent));
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return withFont(super.getDropDownView(position, convertView, parent));
    }

    private View withFont(View view) {
        // Any other root view is returned unchanged. The typeface is set on every call, reused
        // views included, so every row shows the app's font.
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(Utils.getFont(getContext(), Utils.DIN_PRO_BOLD));
        }
        return view;
    }
}
