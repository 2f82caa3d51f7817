/*
 * Inflates or binds the vedurspalistitemheader layout and exposes its LinearLayout root with two
 * required TextViews, textDateHeader and textTimeHeader. Both inflate overloads end in bind, which
 * resolves the two by id and throws on the first one absent. A binding exists only when both were
 * found.
 */
package is.dorrezo.zidane.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.dorrezo.zidane.android.R;

public final class VedurspalistitemheaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textDateHeader;

  @NonNull
  public final TextView textTimeHeader;

  private VedurspalistitemheaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textDateHeader, @NonNull TextView textTimeHeader) {
    this.rootView = rootView;
    this.textDateHeader = textDateHeader;
    this.textTimeHeader = textTimeHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VedurspalistitemheaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VedurspalistitemheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.vedurspalistitemheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VedurspalistitemheaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // If textDateHeader is absent the break leaves id at R.id.textDateHeader, and textTimeHeader
    // is never looked up.
    missingId: {
      id = R.id.textDateHeader;
      TextView textDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (textDateHeader == null) {
        break missingId;
      }

      id = R.id.textTimeHeader;
      TextView textTimeHeader = ViewBindings.findChildViewById(rootView, id);
      if (textTimeHeader == null) {
        break missingId;
      }

      // The same two ids are used by the vedurspalistitemheadersparit layout, whose root is a
      // RelativeLayout. Binding such a view here finds both children and then fails at this
      // LinearLayout cast.
      return new VedurspalistitemheaderBinding((LinearLayout) rootView, textDateHeader,
          textTimeHeader);
    }
    // getResourceName turns the id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
