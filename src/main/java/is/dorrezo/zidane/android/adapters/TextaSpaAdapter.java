/*
 * Shows text forecasts as a sectioned list. Each TextForeCasts is one section: its header carries
 * the title and valid-to time, and its single row renders the HTML content. Rows with an audio
 * source get a button that toggles playback through the shared mp player. mainProgressBar shows
 * while the stream prepares, and the label switches between the hlusta and stop strings. Header
 * and row views share one ViewHolder class, each filling only its own fields.
 */
package is.dorrezo.zidane.android.adapters;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import is.dorrezo.zidane.android.R;
import is.dorrezo.zidane.android.json.TextForeCasts;
import is.dorrezo.zidane.android.utils.SectionedBaseAdapter;
import is.dorrezo.zidane.android.utils.Utils;

import java.io.IOException;
import java.util.List;

public class TextaSpaAdapter extends SectionedBaseAdapter {

    private List<TextForeCasts> items;
    private Context context;
    private DisplayMetrics metrics;
    /**
     * One player serves the whole adapter: while it plays, a tap on any row's button stops it
     * instead of starting that row's audio.
     */
    private MediaPlayer mp;
    /**
     * Owned by the caller. It is shown from the tap until the player is prepared, and hidden on a
     * stop or an IOException.
     */
    private ProgressBar mainProgressBar;

    public TextaSpaAdapter(Context c, int resourceID,
            List<TextForeCasts> objects, DisplayMetrics metrics, ProgressBar mainProgressBar) {


        this.items = objects;
        this.context = c;
        this.metrics = metrics;
        // The click handler releases the player and swaps in a new one for each playback, and the
        // is-playing check always reads whichever instance the field holds at that moment.
        mp = new MediaPlayer();
        this.mainProgressBar = mainProgressBar;

    }

    /**
     * Items are never looked up by index here; the views take their data straight from items by
     * section.
     */
    @Override
    public Object getItem(int section, int position) {
        return null;
    }

    @Override
    public long getItemId(int section, int position) {
        return 0;
    }

    /**
     * One section per forecast, and getCountForSection gives each exactly one row.
     */
    @Override
    public int getSectionCount() {

        return items.size();
    }

    @Override
    public int getCountForSection(int section) {

        return 1;
    }

    @Override
    public View getItemView(final int section, int position, View convertView,
            ViewGroup parent) {

        if (this.items.size() == 0) {

            return convertView;
        }
        final TextForeCasts item = items.get(section);

        if (convertView == null) {
            convertView = initView(convertView, position, item);
        }

        // Set on every bind, so a recycled row shows a white background too.
        convertView.setBackgroundColor(context.getResources().getColor(
                R.color.white));

        final ViewHolder vh = (ViewHolder) convertView.getTag();
        // Html.fromHtml turns the content's markup into styled text.
        vh.content.setText(Html.fromHtml(item.getContent()));

        vh.audio.setTypeface(Utils.getFont(context,
                Utils.DIN_COND_BOLD));

        // Audio controls are wired only for forecasts that have an audio source; otherwise the
        // button is hidden, also on a recycled row.
        if (item.getAudio() != null) {

            vh.btn_hlusta.setVisibility(View.VISIBLE);
            vh.btn_hlusta.setBackgroundColor(context.getResources().getColor(
                    R.color.orangeselected));

            vh.btn_hlusta.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    try {
                        // When idle, a fresh player is built for this row's audio. A stop leaves
                        // the player not playing, so the next tap after a stop also takes this
                        // branch and starts from the beginning.
                        if (!mp.isPlaying()) {
                            mainProgressBar.setVisibility(View.VISIBLE);
                            mp.release();
                            mp = new MediaPlayer();
                            // The data source is the audio value's toString; setDataSource can
                            // throw the IOException handled below.
                            mp.setDataSource(item.getAudio().toString());
                            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer player) {
                                    // Resets the label when the stream ends by itself, so the
                                    // button reads hlusta again.
                                    vh.audio.setText(context
                                            .getString(R.string.hlusta));
                                }
                            });
                            // prepareAsync returns at once; playback starts only in onPrepared,
                            // which hides the progress bar, sets the stop label and calls start.
                            mp.prepareAsync();
                            mp.setOnPreparedListener(
                                    new MediaPlayer.OnPreparedListener() {
                                        @Override
                                        public void onPrepared(MediaPlayer player) {
                                            mainProgressBar
                                                    .setVisibility(View.GONE);
                                            vh.audio.setText(
                                                    context.getString(
                                                            R.string.stop));
                                            mp.start();
                                        }
                                    });
                        } else {
                            // No release is needed on stop, because the player is released on the
                            // next start.
                            mainProgressBar.setVisibility(View.GONE);
                            vh.audio.setText(context.getString(R.string.hlusta));
                            mp.stop();
                        }
                    } catch (IOException e) {
                        mainProgressBar.setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                }
            });
        } else {
            vh.btn_hlusta.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView,
            ViewGroup parent) {

        if (this.items.size() == 0) {

            return convertView;
        }
        final TextForeCasts item = items.get(section);

        // Headers are inflated from their own layout, and a recycled header already carries a
        // ViewHolder with textTitle and textTime set.
        if (convertView == null) {
            convertView = initViewHeader(convertView, section, item);
        }

        ViewHolder vh = (ViewHolder) convertView.getTag();
        vh.textTitle.setText(item.getTitle());
        // Fonts are set on every header bind, whether recycled or new.
        vh.textTitle.setTypeface(Utils.getFont(context,
                Utils.DIN_PRO_MEDIUM));

        vh.textTime.setText(item.getValidTo());
        vh.textTime.setTypeface(Utils.getFont(context,
                Utils.DIN_PRO_MEDIUM));

        return convertView;
    }

    private View initView(View convertView, int position,
            final TextForeCasts item) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder vh = new ViewHolder();
        convertView = inflater.inflate(R.layout.textaspacell, null);
        vh.content = convertView.findViewById(R.id.spaText);
        vh.audio = convertView.findViewById(R.id.texthlusta1);
        vh.btn_hlusta = convertView
                .findViewById(R.id.btn_hlusta1);
        convertView.setTag(vh);

        return convertView;
    }

    private View initViewHeader(View convertView, int section,
            final TextForeCasts item) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder vh = new ViewHolder();
        convertView = inflater.inflate(R.layout.vedurspalistitemheader, null);
        vh.textTitle = convertView.findViewById(R.id.textDateHeader);
        vh.textTime = convertView.findViewById(R.id.textTimeHeader);
        convertView.setTag(vh);

        return convertView;
    }

    static class ViewHolder {

        TextView content;
        TextView audio;
        TextView textTitle;
        TextView textTime;
        RelativeLayout btn_hlusta;
    }

}
