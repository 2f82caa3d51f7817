/*
 * Wraps the inflated warningbig layout, whose root is a LinearLayout, without exposing any child
 * views.
 */
package is.dorrezo.zidane.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import is.dorrezo.zidane.android.R;

public final class WarningbigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WarningbigBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningbigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningbigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the root itself; attaching happens by hand and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.warningbig, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningbigBinding bind(@NonNull View rootView) {
    // No child lookups occur, so this explicit check is the only null guard. A non-null root of
    // another type fails the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WarningbigBinding((LinearLayout) rootView);
  }
}
