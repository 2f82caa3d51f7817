/*
 * Lists StationWatchItem names in upper case, one station_settings_cell per item, with backgrounds
 * that alternate row by row. initView inflates a row and caches its title and background views in
 * a ViewHolder tag. getView rebinds the text and background each time a row is shown, whether
 * recycled or new.
 */
package is.dorrezo.zidane.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import is.dorrezo.zidane.android.R;
import is.dorrezo.zidane.android.json.StationWatchItem;
import is.dorrezo.zidane.android.utils.Utils;

import java.util.ArrayList;

public class SettingsAdapter extends ArrayAdapter<StationWatchItem> {

    private ArrayList<StationWatchItem> items;
    private Context context;


    public SettingsAdapter(Context context, int textViewResourceId,
                           ArrayList<StationWatchItem> objects) {
        super(context, textViewResourceId, objects);
        this.items = objects;
        this.context = context;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // An empty list returns convertView unchanged, with nothing bound.
        if(this.items.size() == 0){

            return convertView;
        }
        StationWatchItem item = items.get(position);

        if (convertView == null) {
            convertView = initView();
        }

        ViewHolder vh = (ViewHolder) convertView.getTag();
        vh.txtStationTitle.setText(item.getName().toUpperCase());
        // Odd positions get the white background and even ones the plain one. Position 0 gives 1 %
        // 2 = 1, so plain; position 1 gives 2 % 2 = 0, so white.
        if ((position + 1) % 2 == 0){
            vh.imgSettingsBg.setImageResource(R.drawable.spinner_settings_white);
        } else {
            vh.imgSettingsBg.setImageResource(R.drawable.spinner_settings);
        }

        return convertView;
    }

    private View initView() {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder vh = new ViewHolder();
        View convertView = inflater.inflate(R.layout.station_settings_cell, null);
        vh.txtStationTitle = convertView.findViewById(R.id.txt_station_title);
        // The font is set once when the row is inflated, since a recycled row keeps it.
        vh.txtStationTitle.setTypeface(Utils.getFont(context, Utils.DIN_PRO_BOLD));
        vh.imgSettingsBg = convertView.findViewById(R.id.img_settings_bg);
        convertView.setTag(vh);

        return convertView;
    }

    static class ViewHolder {

        TextView txtStationTitle;
        ImageView imgSettingsBg;

    }

}
