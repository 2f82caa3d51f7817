/*
 * Shows a list of strings as searchcell rows in a bold font. A row is inflated only when none is
 * offered for reuse, and its TextView is kept in a ViewHolder set as the view's tag. getCount
 * reads the items list passed to the constructor.
 */
package is.dorrezo.zidane.android.adapters;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import is.dorrezo.zidane.android.R;
import is.dorrezo.zidane.android.utils.Utils;

import java.util.ArrayList;

public class SearchAdapter extends ArrayAdapter<String> {

    private ArrayList<String> items;
    private Context context;
    private DisplayMetrics metrics;

    public SearchAdapter(Context context, int textViewResourceId,
                         ArrayList<String> objects, DisplayMetrics metrics) {
        super(context, textViewResourceId, objects);

        this.items = objects;
        this.context = context;
        this.metrics = metrics;

    }

    @Override
    public int getCount() {

        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // With an empty list, the passed convertView is returned as it came and nothing is bound.
        if(this.items.size() == 0){

            return convertView;
        }
        String item = items.get(position);

        if (convertView == null) {
            convertView = initView(convertView, position);
        }

        ViewHolder vh = (ViewHolder) convertView.getTag();
        // The typeface is set on every bind, so recycled rows get it too.
        vh.searchItem.setTypeface(Utils.getFont(context, Utils.DIN_PRO_BOLD));
        vh.searchItem.setText(item);

        return convertView;
    }

    private View initView(View convertView, int position) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder vh = new ViewHolder();
        // Inflated without a parent, so the row's root layout params are not taken from the list.
        convertView = inflater.inflate(R.layout.searchcell, null);
        vh.searchItem = convertView.findViewById(R.id.textItemSearch);
        convertView.setTag(vh);

        return convertView;
    }

    static class ViewHolder {

        TextView searchItem;

    }

}
