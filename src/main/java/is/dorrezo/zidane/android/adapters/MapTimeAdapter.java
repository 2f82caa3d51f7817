/*
 * Shows one card per forecast with its label, colours the card at selectedItemPosition
 * orangeselected and the rest bg_blue, and passes the tapped position to the OnSelectMapTime
 * callback. A tap does not move the highlight by itself; the caller sets the selected position,
 * and the cards must be rebound for the colours to change.
 */
package is.dorrezo.zidane.android.adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import is.dorrezo.zidane.android.R;
import is.dorrezo.zidane.android.databinding.ForcastLabelCardBinding;
import is.dorrezo.zidane.android.json.StationForeCasts;

import java.util.List;

public class MapTimeAdapter extends RecyclerView.Adapter<MapTimeAdapter.MapTimeViewHolder> {

    private List<StationForeCasts> foreCastsList;
    private Context context;
    private OnSelectMapTime callback;
    /**
     * Starts at 0, so the first card is highlighted until setSelectedItemPosition is called.
     */
    private int selectedItemPosition = 0;

    public MapTimeAdapter(Context context, List<StationForeCasts> foreCastsList, OnSelectMapTime callback) {
        this.context = context;
        this.foreCastsList = foreCastsList;
        this.callback = callback;
    }

    public interface OnSelectMapTime {
        void OnSelectMapTimeListener(int pos);
    }

    public static class MapTimeViewHolder extends RecyclerView.ViewHolder {
        public ForcastLabelCardBinding binding;
        public MapTimeViewHolder(View v, ForcastLabelCardBinding binding) {
            super(v);
            this.binding = binding;
        }
    }

    @Override
    public MapTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ForcastLabelCardBinding binding = ForcastLabelCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MapTimeViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(MapTimeViewHolder holder, int pos) {
        holder.binding.timeTxt.setText(foreCastsList.get(pos).getLabel());

        // A new listener replaces the old one on each bind and reports the position the card was
        // bound at.
        holder.binding.mapTimeCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.OnSelectMapTimeListener(pos);
            }
        });

        holder.binding.mapTimeCardView
                .setBackgroundColor(context.getResources().getColor(pos == getSelectedItemPosition() ?
                        R.color.orangeselected : R.color.bg_blue));
        // The label gets new wrap-content params with a 150 px bottom margin only on versions
        // newer than UPSIDE_DOWN_CAKE; these are set through an instance initializer of an
        // anonymous subclass, and older versions keep the params from the layout.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            holder.binding.timeTxt.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT) {
                {
                    setMargins(0, 0, 0, 150);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return foreCastsList.size();
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    /**
     * Only stores the value; nothing here redraws the cards, so the caller must notify the adapter
     * afterwards.
     */
    public void setSelectedItemPosition(int selectedItemPosition) {
        this.selectedItemPosition = selectedItemPosition;
    }
}
