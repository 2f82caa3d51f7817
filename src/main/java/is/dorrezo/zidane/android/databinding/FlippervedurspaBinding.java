/*
 * Binds the flippervedurspa layout: a RelativeLayout root holding one PinnedHeaderListView.
 * inflate loads the layout, optionally attaches it, and calls bind. bind finds the list by id and
 * returns a binding holding the root and the list.
 */
package is.dorrezo.zidane.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.dorrezo.zidane.android.R;
import is.dorrezo.zidane.android.utils.PinnedHeaderListView;

public final class FlippervedurspaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PinnedHeaderListView vedurspalistview;

  private FlippervedurspaBinding(@NonNull RelativeLayout rootView,
      @NonNull PinnedHeaderListView vedurspalistview) {
    this.rootView = rootView;
    this.vedurspalistview = vedurspalistview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlippervedurspaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlippervedurspaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the view happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.flippervedurspa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlippervedurspaBinding bind(@NonNull View rootView) {
    int id;
    // Even with one lookup, the labelled block leaves id set for the error path, so a missing list
    // reports its own resource name; the RelativeLayout cast runs only after the list is found.
    missingId: {
      id = R.id.vedurspalistview;
      PinnedHeaderListView vedurspalistview = ViewBindings.findChildViewById(rootView, id);
      if (vedurspalistview == null) {
        break missingId;
      }

      return new FlippervedurspaBinding((RelativeLayout) rootView, vedurspalistview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
