/*
 * Feeds a timeline of alert times to a RecyclerView. Each row shows one time string, connector
 * lines to its neighbours, and either a selection marker or a dot. A tap is passed to the
 * OnSelectAlertTime callback with the time and its position. The selected index is held here and
 * changes only through setSelectedItemPosition.
 */
package is.dorrezo.zidane.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import is.dorrezo.zidane.android.databinding.AlertTimeCardBinding;

public class AlertTimeAdapter extends RecyclerView.Adapter<AlertTimeAdapter.AlertTimeViewHolder> {

    private Context context;
    /**
     * Starts at 0, so the first time is marked before any choice is made.
     */
    private int selectedItemPosition = 0;
    private String[] alertTimes;
    private OnSelectAlertTime callback;

    public AlertTimeAdapter(Context context, String[] alertTimes, OnSelectAlertTime callback) {
        this.context = context;
        this.alertTimes = alertTimes;
        this.callback = callback;
    }

    /**
     * Receives the tapped time string and its adapter position.
     */
    public interface OnSelectAlertTime {
        void OnSelectAlertTimeListener(String alertTime, int pos);
    }

    public static class AlertTimeViewHolder extends RecyclerView.ViewHolder {
        public AlertTimeCardBinding bindingHolder;

        public AlertTimeViewHolder(View itemView, AlertTimeCardBinding bindingHolder) {
            super(itemView);
            this.bindingHolder = bindingHolder;
        }
    }

    @Override
    public AlertTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AlertTimeCardBinding alertTimeCardBinding = AlertTimeCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AlertTimeViewHolder(alertTimeCardBinding.getRoot(), alertTimeCardBinding);
    }

    @Override
    public void onBindViewHolder(AlertTimeViewHolder holder, int position) {
        String alertTime = alertTimes[position];
        holder.bindingHolder.hoursTxt.setText(alertTime);

        // The first row hides its left line and the last row hides its right line, so the timeline
        // has no loose ends. With a single item, both lines are hidden.
        if(position == 0) {
            holder.bindingHolder.leftLine.setVisibility(View.INVISIBLE);
        }else {
            holder.bindingHolder.leftLine.setVisibility(View.VISIBLE);
        }

        if(position == (getItemCount() - 1)) {
            holder.bindingHolder.rightLine.setVisibility(View.INVISIBLE);
        } else {
            holder.bindingHolder.rightLine.setVisibility(View.VISIBLE);
        }

        // Only the row at the selected index shows the marker instead of the dot. Visibility is
        // set in both branches because holders are reused for other positions.
        if(position == getSelectedItemPosition()) {
            holder.bindingHolder.selectedTimeEye.setVisibility(View.VISIBLE);
            holder.bindingHolder.blueDot.setVisibility(View.INVISIBLE);
        } else {
            holder.bindingHolder.selectedTimeEye.setVisibility(View.INVISIBLE);
            holder.bindingHolder.blueDot.setVisibility(View.VISIBLE);
        }

        holder.bindingHolder.alertTimeCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when this row was bound.
                callback.OnSelectAlertTimeListener(alertTime, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return alertTimes.length;
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    /**
     * Only stores the index. Rows show the new selection once they are bound again, for example
     * after notifyDataSetChanged.
     */
    public void setSelectedItemPosition(int selectedItemPosition) {
        this.selectedItemPosition = selectedItemPosition;
    }
}
