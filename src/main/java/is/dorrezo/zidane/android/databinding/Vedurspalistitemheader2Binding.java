/*
 * Inflates or binds the vedurspalistitemheader2 layout and exposes its RelativeLayout root with
 * two required TextViews, textDateHeader2 and textTimeHeader2. Both inflate overloads end in bind,
 * which looks the two up by id and throws a NullPointerException naming the first one absent. The
 * binding is only built when both are found.
 */
package is.dorrezo.zidane.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.dorrezo.zidane.android.R;

public final class Vedurspalistitemheader2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textDateHeader2;

  @NonNull
  public final TextView textTimeHeader2;

  private Vedurspalistitemheader2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView textDateHeader2, @NonNull TextView textTimeHeader2) {
    this.rootView = rootView;
    this.textDateHeader2 = textDateHeader2;
    this.textTimeHeader2 = textTimeHeader2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Vedurspalistitemheader2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Vedurspalistitemheader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies the root's layout params even when not attaching; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.vedurspalistitemheader2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Vedurspalistitemheader2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // textDateHeader2 is looked up first; if it is missing, id stays R.id.textDateHeader2 and
    // textTimeHeader2 is not tried, so at most one missing view is named.
    missingId: {
      id = R.id.textDateHeader2;
      TextView textDateHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (textDateHeader2 == null) {
        break missingId;
      }

      id = R.id.textTimeHeader2;
      TextView textTimeHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (textTimeHeader2 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new Vedurspalistitemheader2Binding((RelativeLayout) rootView, textDateHeader2,
          textTimeHeader2);
    }
    // The id is converted to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
