/*
 * Wraps the vedurspalistitemcell layout, whose root LinearLayout is also exposed as mainlayout.
 * Both fields refer to the same object, so no child lookup is made, and bind only checks for null
 * and casts.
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

public final class VedurspalistitemcellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainlayout;

  private VedurspalistitemcellBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainlayout) {
    this.rootView = rootView;
    this.mainlayout = mainlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VedurspalistitemcellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VedurspalistitemcellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives the root its layout params without attaching it; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.vedurspalistitemcell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VedurspalistitemcellBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same view is passed twice, so mainlayout and getRoot() return one object; a root that is
    // not a LinearLayout throws ClassCastException here.
    return new VedurspalistitemcellBinding((LinearLayout) rootView, (LinearLayout) rootView);
  }
}
