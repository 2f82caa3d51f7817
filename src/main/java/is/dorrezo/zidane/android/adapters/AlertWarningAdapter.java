/*
 * Binds a list of Alert objects to cards in a RecyclerView, each card showing one alert in the
 * language chosen by Utils.getLanguagePos. A tap on a card goes to OnSelectWarningListener. When
 * attached to a list with a LinearLayoutManager, it also watches scrolling. Through
 * OnWarningCardInFront it reports the first alert whose card is fully on screen, so the host can
 * follow the card in front.
 */
package is.dorrezo.zidane.android.adapters;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import is.dorrezo.zidane.android.databinding.AlertWarningCardBinding;
import is.dorrezo.zidane.android.json.Alert;
import is.dorrezo.zidane.android.json.Info;
import is.dorrezo.zidane.android.utils.Utils;

import java.util.List;

public class AlertWarningAdapter extends RecyclerView.Adapter<AlertWarningAdapter.AlertViewHolder> {

    /**
     * Read on every bind and on every scroll event. Positions from the layout manager index
     * straight into this list.
     */
    private List<Alert> alerts;
    private Context context;
    private OnSelectWarning callback;
    /**
     * Kept in a field so the same listener instance can be removed on detach.
     */
    private RecyclerView.OnScrollListener recyclerViewOnScrollListener;

    public AlertWarningAdapter(Context context, List<Alert> alerts, OnSelectWarning callback) {
        this.alerts = alerts;
        this.context = context;
        this.callback = callback;
    }

    public interface OnSelectWarning {
        void OnSelectWarningListener(Alert alert);
        void OnWarningCardInFront(Alert alert);
    }

    public static class AlertViewHolder extends RecyclerView.ViewHolder {
        public AlertWarningCardBinding binding;

        public AlertViewHolder(View itemView, AlertWarningCardBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }

    @Override
    public AlertViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        AlertWarningCardBinding alertWarningCardBinding = AlertWarningCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AlertViewHolder(alertWarningCardBinding.getRoot(), alertWarningCardBinding);
    }

    @Override
    public void onBindViewHolder(final AlertViewHolder holder, int position) {
        final Alert alert = alerts.get(position);
        // The language position indexes the info array, so each alert needs an entry for every
        // position that call can return.
        Info lang = alert.getAlertResult().getInfo()[Utils.getLanguagePos(context)];

        // The card title uses the description, whereas the detail screen uses the event.
        holder.binding.alertTitle.setText(lang.getDescription());
        holder.binding.topColorView.setBackgroundColor(Color.RED);

        holder.binding.startDateTxt.setText(Utils.formatAlertDateString(lang.getOnset()));
        holder.binding.endDateTxt.setText(Utils.formatAlertDateString(lang.getExpires()));
        holder.binding.riskTxt.setText(lang.getSeverity());
        holder.binding.oddsTxt.setText(lang.getCertainty());
        holder.binding.alertWarningCardView.setOnClickListener(view -> callback.OnSelectWarningListener(alert));
        Picasso.get().load(lang.getResource().getUri()).into(holder.binding.alertIcon);
        // Replaces the red set above, so the colour shown comes from the upper-cased parameter
        // value looked up with the header variant.
        holder.binding.topColorView.setBackgroundColor(context.getResources().getColor(Utils.getColorCodeFromAlert(lang.getParameter().getValue().toUpperCase(), Utils.HEADER_RETURN)));

    }

    /**
     * The scroll tracking is installed only when the layout manager is a LinearLayoutManager, so
     * the manager must be set before this adapter is attached. The listener is removed again when
     * the adapter is detached.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            final LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
            // Only on releases newer than UPSIDE_DOWN_CAKE, a 180-pixel bottom padding is added.
            // With clipping off, cards still draw through that area, and the last card can be
            // scrolled clear of it.
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
                recyclerView.setPadding(0, 0, 0, 180);
                recyclerView.setClipToPadding(false);
            }
            recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Returns -1 (RecyclerView.NO_POSITION) when no card is fully visible, for
                    // example when two cards are each half shown. In that case no callback is
                    // made.
                    int position = llm.findFirstCompletelyVisibleItemPosition();
                    if (position > -1) {
                        // Called on every scroll step, so the host may receive the same alert many
                        // times in a row.
                        callback.OnWarningCardInFront(alerts.get(position));
                    }
                }
            };
            recyclerView.addOnScrollListener(recyclerViewOnScrollListener);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(recyclerViewOnScrollListener);
    }

    @Override
    public int getItemCount() {
        return alerts.size();
    }
}
