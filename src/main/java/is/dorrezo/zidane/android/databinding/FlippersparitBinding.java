/*
 * Binds the flippersparit layout, a LinearLayout root containing a Button, a RelativeLayout and an
 * ImageView found by id. inflate loads the layout, optionally adds it to a parent, and passes the
 * root to bind. bind resolves the three children in order and throws as soon as one is absent.
 * sparitmain is the root itself rather than a child, so it and getRoot return the same
 * LinearLayout.
 */
package is.dorrezo.zidane.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.dorrezo.zidane.android.R;

public final class FlippersparitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEnlarge;

  @NonNull
  public final RelativeLayout imgLayout;

  @NonNull
  public final ImageView imgSparit;

  @NonNull
  public final LinearLayout sparitmain;

  private FlippersparitBinding(@NonNull LinearLayout rootView, @NonNull Button btnEnlarge,
      @NonNull RelativeLayout imgLayout, @NonNull ImageView imgSparit,
      @NonNull LinearLayout sparitmain) {
    this.rootView = rootView;
    this.btnEnlarge = btnEnlarge;
    this.imgLayout = imgLayout;
    this.imgSparit = imgSparit;
    this.sparitmain = sparitmain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlippersparitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlippersparitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; with attachToParent true a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.flippersparit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlippersparitBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the lookup in progress, so a break leaves the first missing child for the
    // message below; btnEnlarge is checked before imgLayout and imgSparit.
    missingId: {
      id = R.id.btnEnlarge;
      Button btnEnlarge = ViewBindings.findChildViewById(rootView, id);
      if (btnEnlarge == null) {
        break missingId;
      }

      id = R.id.imgLayout;
      RelativeLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.imgSparit;
      ImageView imgSparit = ViewBindings.findChildViewById(rootView, id);
      if (imgSparit == null) {
        break missingId;
      }

      // No lookup: sparitmain names the root, cast to LinearLayout, so a root of another type
      // throws ClassCastException.
      LinearLayout sparitmain = (LinearLayout) rootView;

      return new FlippersparitBinding((LinearLayout) rootView, btnEnlarge, imgLayout, imgSparit,
          sparitmain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
