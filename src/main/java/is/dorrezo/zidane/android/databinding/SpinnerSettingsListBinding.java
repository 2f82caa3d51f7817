/*
 * Gives a typed handle on the spinner_settings_list layout, which consists of one TextView and
 * nothing else. inflate creates that view, optionally attaches it to the parent, then calls bind.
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

public final class SpinnerSettingsListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SpinnerSettingsListBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerSettingsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerSettingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_settings_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerSettingsListBinding bind(@NonNull View rootView) {
    // No children are required, so bind only rejects a null root here and then casts it. Any root
    // that is not a TextView throws ClassCastException at that cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SpinnerSettingsListBinding((TextView) rootView);
  }
}
