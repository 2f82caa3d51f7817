/*
 * Binds the location layout: a RelativeLayout root holding a ProgressBar, a Google Maps MapView
 * and a RecyclerView. inflate creates the tree and hands it to bind. bind finds the three children
 * by ID, reporting the first absent one through a NullPointerException. The root is also published
 * as mainmap, so mainmap and getRoot return the same view.
 */
package is.dorrezo.zidane.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import is.dorrezo.zidane.android.R;

public final class LocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loadProgressbarMap;

  @NonNull
  public final RelativeLayout mainmap;

  @NonNull
  public final MapView map;

  @NonNull
  public final RecyclerView timeRecycleView;

  private LocationBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar loadProgressbarMap, @NonNull RelativeLayout mainmap,
      @NonNull MapView map, @NonNull RecyclerView timeRecycleView) {
    this.rootView = rootView;
    this.loadProgressbarMap = loadProgressbarMap;
    this.mainmap = mainmap;
    this.map = map;
    this.timeRecycleView = timeRecycleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout parameters are generated for the root from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout parameters here; a true attachToParent requires it to be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run as load_progressbar_map, map, time_recycle_view, and the first null stops the
    // chain; if map and time_recycle_view were both missing, map would be reported.
    missingId: {
      id = R.id.load_progressbar_map;
      ProgressBar loadProgressbarMap = ViewBindings.findChildViewById(rootView, id);
      if (loadProgressbarMap == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot trigger the break, but it throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout mainmap = (RelativeLayout) rootView;

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.time_recycle_view;
      RecyclerView timeRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (timeRecycleView == null) {
        break missingId;
      }

      return new LocationBinding((RelativeLayout) rootView, loadProgressbarMap, mainmap, map,
          timeRecycleView);
    }
    // getResourceName gives the package:id/entry form of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
