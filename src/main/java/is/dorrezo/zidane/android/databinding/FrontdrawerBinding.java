/*
 * Binds the frontdrawer layout by holding only its LinearLayout root; no child views are looked
 * up. inflate loads the layout, attaches it to a parent only on request, and hands the root to
 * bind.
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

public final class FrontdrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FrontdrawerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrontdrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrontdrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frontdrawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrontdrawerBinding bind(@NonNull View rootView) {
    // With no child lookup to fail on, this check is what turns a null root into a
    // NullPointerException; a root that is not a LinearLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FrontdrawerBinding((LinearLayout) rootView);
  }
}
