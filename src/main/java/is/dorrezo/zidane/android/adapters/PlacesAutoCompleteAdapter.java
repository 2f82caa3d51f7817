/*
 * Suggests place names as the user types by querying the Places API autocomplete endpoint, and
 * shows the first comma-separated part of each prediction in a searchcell row. The Filter from
 * getFilter calls autocomplete on its worker thread. publishResults then swaps in resultList on
 * the UI thread and notifies the view. getCount, getItem, getView and getResultlist all read that
 * one field, so each sees the latest published list.
 */
package is.dorrezo.zidane.android.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import is.dorrezo.zidane.android.R;
import is.dorrezo.zidane.android.utils.Utils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlacesAutoCompleteAdapter extends ArrayAdapter<String> implements Filterable {
    /**
     * Starts empty and is replaced whole, never edited, whenever publishResults receives a
     * non-null list. getCount and getItem read it instead of the ArrayAdapter's own storage.
     */
    private ArrayList<String> resultList;
    private static final String LOG_TAG = "ExampleApp";
    private Context context;
    private static final String PLACES_API_BASE = "https://maps.googleapis.com/maps/api/place";
    private static final String TYPE_AUTOCOMPLETE = "/autocomplete";
    private static final String OUT_JSON = "/json";

    private static final String API_KEY = "YOUR_PLACES_API_KEY";

    public PlacesAutoCompleteAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        this.context = context;
        resultList = new ArrayList<String>();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // With no results, the passed convertView is handed back unchanged and no row is bound.
        if(this.resultList.size() == 0){

            return convertView;
        }
        String item = resultList.get(position);

        // A row is inflated only when none is offered for reuse; a recycled row already carries
        // the ViewHolder tag that initView set.
        if (convertView == null) {
            convertView = initView(convertView, position);
        }

        ViewHolder vh = (ViewHolder) convertView.getTag();
        vh.searchItem.setTypeface(Utils.getFont(context, Utils.DIN_PRO_BOLD));
        vh.searchItem.setText(item);

        return convertView;
    }

    private View initView(View convertView, int position) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder vh = new ViewHolder();
        convertView = inflater.inflate(R.layout.searchcell, null);
        vh.searchItem = convertView.findViewById(R.id.textItemSearch);
        convertView.setTag(vh);

        return convertView;
    }

    static class ViewHolder {

        TextView searchItem;

    }

    @Override
    public int getCount() {
        return resultList.size();
    }

    @Override
    public String getItem(int position) {
        return resultList.get(position);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                if (constraint != null) {

                    // performFiltering runs on the filter's worker thread, so the blocking network
                    // call happens here and not on the UI thread. The new list replaces resultList
                    // only in publishResults, on the UI thread. A null constraint leaves resultList
                    // as it was and returns results with count 0.
                    ArrayList<String> newList = autocomplete(constraint.toString());

                    // Assign the data to the FilterResults
                    filterResults.values = newList;
                    filterResults.count = newList.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // A null constraint leaves values null, so the previous list stays; an empty list
                // from a failed request does replace it.
                if (results != null && results.values != null) {
                    resultList = (ArrayList<String>) results.values;
                }
                // A count of 0, whether from no matches, a failure or a null constraint,
                // invalidates the data set instead of refreshing it.
                if (results != null && results.count > 0) {
                    notifyDataSetChanged();
                }
                else {
                    notifyDataSetInvalidated();
                }
            }};
    }

    /**
     * Builds the request URL, reads the whole response into jsonResults, then parses it. A URL or
     * network error returns an empty list, while a JSON error returns whatever was collected
     * before it.
     */
    private ArrayList<String> autocomplete(String input) {
        ArrayList<String> resultList = new ArrayList<String>();

        HttpURLConnection conn = null;
        StringBuilder jsonResults = new StringBuilder();
        try {
            String inputParam = "&input=" + URLEncoder.encode(input, "utf8");
            // The components value limits predictions to the country code is, and %28regions%29 is
            // the percent-encoded form of (regions).
            String apiParams = "?sensor=false&key=" + API_KEY + "&components=country:is&types=%28regions%29";
            // The zidane.places system property overrides the base URL, with PLACES_API_BASE as
            // the default. The input goes last, URL-encoded as UTF-8, so spaces and accented
            // letters survive.
            StringBuilder sb = new StringBuilder(System.getProperty("zidane.places", PLACES_API_BASE) + TYPE_AUTOCOMPLETE + OUT_JSON + apiParams);
            sb.append(inputParam);

            URL url = new URL(sb.toString());
            conn = (HttpURLConnection) url.openConnection();
            InputStreamReader in = new InputStreamReader(conn.getInputStream());

            // Load the results into a StringBuilder
            int read;
            char[] buff = new char[1024];
            // Reads in 1024-char chunks and appends only the chars actually read, until read
            // returns -1 at the end of the stream.
            while ((read = in.read(buff)) != -1) {
                jsonResults.append(buff, 0, read);
            }
        } catch (MalformedURLException e) {
            Log.e(LOG_TAG, "Error processing Places API URL", e);
            return resultList;
        } catch (IOException e) {
            Log.e(LOG_TAG, "Error connecting to Places API", e);
            return resultList;
        } finally {
            // The finally block runs before either catch's return, so the connection is
            // disconnected on every path.
            if (conn != null) {
                conn.disconnect();
            }
        }

        try {
            // Create a JSON object hierarchy from the results
            JSONObject jsonObj = new JSONObject(jsonResults.toString());
            JSONArray predsJsonArray = jsonObj.getJSONArray("predictions");

            // Extract the Place descriptions from the results
            resultList = new ArrayList<String>(predsJsonArray.length());
            for (int i = 0; i < predsJsonArray.length(); i++) {

                String name = predsJsonArray.getJSONObject(i).getString("description");
                // Only the text before the first comma is kept, e.g. a description of "Akureyri,
                // Iceland" yields "Akureyri"; a description without a comma is kept whole.
                String[] result = name.split(",");
                resultList.add(result[0]);
            }
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Cannot process JSON results", e);
        }

        return resultList;
    }

    /**
     * Reads from the latest published list, so the position must come from the list currently
     * shown.
     */
    public String getResultlist(int position){

        return resultList.get(position);
    }
}
