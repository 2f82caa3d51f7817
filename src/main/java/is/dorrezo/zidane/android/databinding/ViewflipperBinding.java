/*
 * Wraps the inflated viewflipper layout in a set of typed, final view references. Both inflate
 * overloads build the view tree and hand its root to bind. bind looks up each required child by ID
 * in a fixed order, wraps the two nested station views in their own binding classes, and calls the
 * private constructor only once every lookup has succeeded. The first absent view ends the search
 * and is reported by resource name in a NullPointerException, so a caller gets either a complete
 * binding or an exception.
 */
package is.dorrezo.zidane.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.dorrezo.zidane.android.R;

public final class ViewflipperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnMenuback;

  @NonNull
  public final ImageButton btnSettings;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout header;

  /**
   * Not looked up by ID: bind stores the root view here, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final RelativeLayout mainFlipper;

  @NonNull
  public final LinearLayout rightDrawer;

  @NonNull
  public final StationdetailBinding stationDetails;

  @NonNull
  public final StationsettingsBinding stationSettings;

  @NonNull
  public final TextView textheader;

  private ViewflipperBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnMenuback,
      @NonNull ImageButton btnSettings, @NonNull FrameLayout contentFrame,
      @NonNull DrawerLayout drawerLayout, @NonNull RelativeLayout header,
      @NonNull RelativeLayout mainFlipper, @NonNull LinearLayout rightDrawer,
      @NonNull StationdetailBinding stationDetails,
      @NonNull StationsettingsBinding stationSettings, @NonNull TextView textheader) {
    this.rootView = rootView;
    this.btnMenuback = btnMenuback;
    this.btnSettings = btnSettings;
    this.contentFrame = contentFrame;
    this.drawerLayout = drawerLayout;
    this.header = header;
    this.mainFlipper = mainFlipper;
    this.rightDrawer = rightDrawer;
    this.stationDetails = stationDetails;
    this.stationSettings = stationSettings;
    this.textheader = textheader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewflipperBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewflipperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // which is what bind needs. Attaching is then done by hand, and attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.viewflipper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewflipperBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first null, with id already set to the ID just
    // tried. For example, if btn_menuback exists but btn_settings does not, control leaves the
    // block with id equal to R.id.btn_settings.
    missingId: {
      id = R.id.btn_menuback;
      ImageButton btnMenuback = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuback == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      ImageButton btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Uses the root as mainFlipper without a lookup, so id keeps its previous value; a root that
      // is not a RelativeLayout fails here with a ClassCastException.
      RelativeLayout mainFlipper = (RelativeLayout) rootView;

      id = R.id.right_drawer;
      LinearLayout rightDrawer = ViewBindings.findChildViewById(rootView, id);
      if (rightDrawer == null) {
        break missingId;
      }

      id = R.id.station_details;
      View stationDetails = ViewBindings.findChildViewById(rootView, id);
      if (stationDetails == null) {
        break missingId;
      }
      StationdetailBinding binding_stationDetails = StationdetailBinding.bind(stationDetails);

      id = R.id.station_settings;
      View stationSettings = ViewBindings.findChildViewById(rootView, id);
      if (stationSettings == null) {
        break missingId;
      }
      StationsettingsBinding binding_stationSettings = StationsettingsBinding.bind(stationSettings);

      id = R.id.textheader;
      TextView textheader = ViewBindings.findChildViewById(rootView, id);
      if (textheader == null) {
        break missingId;
      }

      return new ViewflipperBinding((RelativeLayout) rootView, btnMenuback, btnSettings,
          contentFrame, drawerLayout, header, mainFlipper, rightDrawer, binding_stationDetails,
          binding_stationSettings, textheader);
    }
    // Reached only through a break; the numeric id is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
