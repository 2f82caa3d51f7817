/*
 * Wraps the spinner_settings layout, whose whole tree is a single TextView, in a ViewBinding with
 * no child fields. inflate builds that view, and bind checks it for null and casts it.
 */
package is.dorrezo.zidane.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import is.dorrezo.zidane.android.R;

public final class SpinnerSettingsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SpinnerSettingsBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerSettingsBinding bind(@NonNull View rootView) {
    // With no ids to look up, this explicit null check is the only validation. A root that is not
    // a TextView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SpinnerSettingsBinding((TextView) rootView);
  }
}
