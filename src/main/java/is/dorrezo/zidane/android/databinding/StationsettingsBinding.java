/*
 * Inflates or binds the stationsettings layout, whose root is a ScrollView, and exposes three
 * required children: a Button, a CheckBox and a TextView. Each inflate overload ends in bind,
 * which finds the children by id in order and raises a NullPointerException naming the first one
 * absent. The constructor runs only when all three are present.
 */
package is.dorrezo.zidane.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.dorrezo.zidane.android.R;

public final class StationsettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox checkboxBig;

  @NonNull
  public final TextView txtLocation;

  private StationsettingsBinding(@NonNull ScrollView rootView, @NonNull Button btnSave,
      @NonNull CheckBox checkboxBig, @NonNull TextView txtLocation) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.checkboxBig = checkboxBig;
    this.txtLocation = txtLocation;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StationsettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationsettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params for the root even when not attaching; if attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.stationsettings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationsettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Example: if btnSave is found but checkboxBig is not, the break leaves id set to
    // R.id.checkboxBig, the message names checkboxBig, and txtLocation is never looked up.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.checkboxBig;
      CheckBox checkboxBig = ViewBindings.findChildViewById(rootView, id);
      if (checkboxBig == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new StationsettingsBinding((ScrollView) rootView, btnSave, checkboxBig, txtLocation);
    }
    // The numeric id is turned into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
