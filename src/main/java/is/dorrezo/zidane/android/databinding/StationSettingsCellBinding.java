/*
 * Inflates or binds the station_settings_cell layout and exposes its RelativeLayout root plus two
 * required children, an ImageView and a TextView. Both inflate overloads end in bind, which
 * resolves each child by id and throws if one is absent. The constructor is reached only after
 * every lookup succeeds, so a returned binding never holds a null view.
 */
package is.dorrezo.zidane.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.dorrezo.zidane.android.R;

public final class StationSettingsCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSettingsBg;

  @NonNull
  public final TextView txtStationTitle;

  private StationSettingsCellBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSettingsBg, @NonNull TextView txtStationTitle) {
    this.rootView = rootView;
    this.imgSettingsBg = imgSettingsBg;
    this.txtStationTitle = txtStationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StationSettingsCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationSettingsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root from it without attaching it; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.station_settings_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationSettingsCellBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break leaves this labeled block, skips the constructor and reaches the throw below with id
    // holding the first id not found; later lookups are not tried.
    missingId: {
      id = R.id.img_settings_bg;
      ImageView imgSettingsBg = ViewBindings.findChildViewById(rootView, id);
      if (imgSettingsBg == null) {
        break missingId;
      }

      id = R.id.txt_station_title;
      TextView txtStationTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtStationTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new StationSettingsCellBinding((RelativeLayout) rootView, imgSettingsBg,
          txtStationTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
