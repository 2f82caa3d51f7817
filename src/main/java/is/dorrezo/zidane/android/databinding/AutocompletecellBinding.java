/*
 * Wraps the autocompletecell layout, whose root is a single TextView, in a binding whose getRoot
 * returns that TextView. inflate creates the view and bind checks and casts it.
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

@SuppressWarnings("unused")
public final class AutocompletecellBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private AutocompletecellBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AutocompletecellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutocompletecellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.autocompletecell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutocompletecellBinding bind(@NonNull View rootView) {
    // There are no child views to look up, so the only check is on the root; a null root throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException.
    return new AutocompletecellBinding((TextView) rootView);
  }
}
