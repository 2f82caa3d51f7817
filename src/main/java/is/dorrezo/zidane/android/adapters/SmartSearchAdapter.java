/*
 * Shows Locations as a RecyclerView list of searchcell rows bound through view binding, and
 * reports the name of a tapped row to the listener set with setSearchItemSelectedInterface.
 * onCreateViewHolder inflates a binding, and onBindViewHolder fills the text and attaches the
 * click handler. getItemCount reads the same resultList.
 */
package is.dorrezo.zidane.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import is.dorrezo.zidane.android.databinding.SearchcellBinding;
import is.dorrezo.zidane.android.json.Locations;
import is.dorrezo.zidane.android.utils.SearchItemSelectedInterface;

import java.util.ArrayList;

public class SmartSearchAdapter extends RecyclerView.Adapter<SmartSearchAdapter.SearchItemViewHolder> {

    private ArrayList<Locations> resultList;
    private Context context;
    private SearchItemSelectedInterface searchItemSelectedInterface;

    public static class SearchItemViewHolder extends RecyclerView.ViewHolder {

        public SearchcellBinding binding;

        SearchItemViewHolder(View itemView, SearchcellBinding binding) {
            super(itemView);

            this.binding = binding;
        }
    }

    public SmartSearchAdapter(ArrayList<Locations> resultList, Context context) {

        this.resultList = resultList;
        this.context = context;
    }

    @NonNull
    @Override
    public SearchItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing parent with false takes layout params from the RecyclerView without attaching
        // the row, which RecyclerView then does itself.
        SearchcellBinding itemBinding = SearchcellBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SearchItemViewHolder(itemBinding.getRoot(), itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull final SearchItemViewHolder holder, final int position) {

        holder.binding.textItemSearch.setText(resultList.get(position).getName());

        // A new listener is set on every bind, replacing the one a recycled holder carried. It
        // looks up the name by the position captured at bind time.
        holder.binding.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    searchItemSelectedInterface.onItemClicked(resultList.get(position).getName());
            }
        });
    }

    @Override
    public int getItemCount() {

        return resultList.size();
    }

    /**
     * Must be called before any row is tapped, since the click handler calls this listener
     * directly.
     */
    public void setSearchItemSelectedInterface(SearchItemSelectedInterface searchItemSelectedInterface) {
        this.searchItemSelectedInterface = searchItemSelectedInterface;
    }
}
