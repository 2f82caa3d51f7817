/*
 * Binds the fullscreensparit layout to its RelativeLayout root and two children: an ImageButton
 * and an ImageView. inflate hands the new tree to bind. bind requires both children and fails with
 * a NullPointerException naming whichever one is missing first.
 */
package is.dorrezo.zidane.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.dorrezo.zidane.android.R;

public final class FullscreensparitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnMenuback;

  @NonNull
  public final ImageView fullscreenImage;

  private FullscreensparitBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnMenuback, @NonNull ImageView fullscreenImage) {
    this.rootView = rootView;
    this.btnMenuback = btnMenuback;
    this.fullscreenImage = fullscreenImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullscreensparitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullscreensparitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters; adding to it is left to the attachToParent check below,
    // which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.fullscreensparit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullscreensparitBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // btn_menuback is checked before fullscreenImage, so if both are missing, the exception names
    // btn_menuback.
    missingId: {
      id = R.id.btn_menuback;
      ImageButton btnMenuback = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuback == null) {
        break missingId;
      }

      id = R.id.fullscreenImage;
      ImageView fullscreenImage = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FullscreensparitBinding((RelativeLayout) rootView, btnMenuback, fullscreenImage);
    }
    // getResourceName turns the failing id into a name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
