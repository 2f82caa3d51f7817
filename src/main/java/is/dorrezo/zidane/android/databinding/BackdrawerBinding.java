/*
 * Wraps the backdrawer layout in a binding that exposes no child views, only its root as a plain
 * View.
 */
package is.dorrezo.zidane.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import is.dorrezo.zidane.android.R;

@SuppressWarnings("unused")
public final class BackdrawerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private BackdrawerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BackdrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackdrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true a non-null parent is required, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.backdrawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackdrawerBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is rootView. No cast
    // follows, so any View type is accepted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BackdrawerBinding(rootView);
  }
}
