/*
 * Wraps the inflated warningsfragment layout in typed references to two RecyclerViews, a Google
 * Maps MapView and a ProgressBar under a RelativeLayout root. The inflate overloads pass the new
 * root to bind. bind finds each child by ID in a fixed order and builds the instance only if all
 * four exist; otherwise it throws a NullPointerException naming the first missing ID.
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

public final class WarningsfragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView alertTimeRecycleView;

  @NonNull
  public final RecyclerView alertWarningRecycleView;

  /**
   * Only found by ID here; this binding does not call any of the map view's own methods.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final ProgressBar progressBar;

  private WarningsfragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView alertTimeRecycleView,
      @NonNull RecyclerView alertWarningRecycleView, @NonNull MapView map,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.alertTimeRecycleView = alertTimeRecycleView;
    this.alertWarningRecycleView = alertWarningRecycleView;
    this.map = map;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningsfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningsfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's root for bind. The optional
    // attach follows by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.warningsfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningsfragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null with id still set to that ID. If map is absent, for example,
    // the message names the resource for R.id.map and progress_bar is not searched.
    missingId: {
      id = R.id.alert_time_recycle_view;
      RecyclerView alertTimeRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (alertTimeRecycleView == null) {
        break missingId;
      }

      id = R.id.alert_warning_recycle_view;
      RecyclerView alertWarningRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (alertWarningRecycleView == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new WarningsfragmentBinding((RelativeLayout) rootView, alertTimeRecycleView,
          alertWarningRecycleView, map, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
