/*
 * Inflates or binds the vedurspalistitemheadersparit layout and exposes its RelativeLayout root
 * with two required TextViews. It uses the same textDateHeader and textTimeHeader ids as
 * VedurspalistitemheaderBinding. Lookups only search under the given root, so the two layouts do
 * not clash, but each binding has to be given its own layout.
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

public final class VedurspalistitemheadersparitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textDateHeader;

  @NonNull
  public final TextView textTimeHeader;

  private VedurspalistitemheadersparitBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textDateHeader, @NonNull TextView textTimeHeader) {
    this.rootView = rootView;
    this.textDateHeader = textDateHeader;
    this.textTimeHeader = textTimeHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VedurspalistitemheadersparitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VedurspalistitemheadersparitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies the root's layout params without attaching it; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.vedurspalistitemheadersparit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VedurspalistitemheadersparitBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // textDateHeader is resolved before textTimeHeader; if the first is missing, the second is not
    // tried and the message names textDateHeader.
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

      // The root must be a RelativeLayout; a vedurspalistitemheader view, whose root is a
      // LinearLayout, would find both children and then throw ClassCastException here.
      return new VedurspalistitemheadersparitBinding((RelativeLayout) rootView, textDateHeader,
          textTimeHeader);
    }
    // The numeric id is mapped to its resource name so the message says which view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
