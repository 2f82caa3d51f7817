/*
 * Wraps the eye_icon layout, whose root is itself a single TextView, so the binding holds one view
 * under two names: rootView and alertImageTxt point to the same object. inflate loads the layout
 * and hands the root to bind, which does no id lookups.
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

public final class EyeIconBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView alertImageTxt;

  private EyeIconBinding(@NonNull TextView rootView, @NonNull TextView alertImageTxt) {
    this.rootView = rootView;
    this.alertImageTxt = alertImageTxt;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EyeIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EyeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.eye_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EyeIconBinding bind(@NonNull View rootView) {
    // Needed because the casts below let a null pass through, which would leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search here: the root is the text view, and a root of any other type throws
    // ClassCastException.
    TextView alertImageTxt = (TextView) rootView;

    return new EyeIconBinding((TextView) rootView, alertImageTxt);
  }
}
