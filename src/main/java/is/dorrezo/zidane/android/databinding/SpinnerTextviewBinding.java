/*
 * Binds the spinner_textview layout, a lone TextView root, so getRoot() returns it already typed
 * as TextView. inflate builds the view detached, adds it to the parent only when attachToParent is
 * true, then calls bind.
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

public final class SpinnerTextviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SpinnerTextviewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerTextviewBinding bind(@NonNull View rootView) {
    // This is the only check bind makes. After it, the cast to TextView throws ClassCastException
    // for a root of any other type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SpinnerTextviewBinding((TextView) rootView);
  }
}
