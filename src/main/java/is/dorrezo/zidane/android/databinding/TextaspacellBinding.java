/*
 * Inflates or binds the textaspacell layout and exposes its LinearLayout root with five required
 * children: two RelativeLayouts (btnHlusta1 and textaspaBody), an ImageView and two TextViews.
 * Both inflate overloads end in bind, which resolves the children by id in a fixed order and
 * throws on the first miss. The constructor is only reached after all five are found, so none of
 * the public fields is null.
 */
package is.dorrezo.zidane.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.dorrezo.zidane.android.R;

public final class TextaspacellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnHlusta1;

  @NonNull
  public final ImageView imghlusta;

  @NonNull
  public final TextView spaText;

  @NonNull
  public final RelativeLayout textaspaBody;

  @NonNull
  public final TextView texthlusta1;

  private TextaspacellBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnHlusta1,
      @NonNull ImageView imghlusta, @NonNull TextView spaText,
      @NonNull RelativeLayout textaspaBody, @NonNull TextView texthlusta1) {
    this.rootView = rootView;
    this.btnHlusta1 = btnHlusta1;
    this.imghlusta = imghlusta;
    this.spaText = spaText;
    this.textaspaBody = textaspaBody;
    this.texthlusta1 = texthlusta1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextaspacellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextaspacellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for the root's layout params here; attaching happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.textaspacell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextaspacellBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups go btn_hlusta1, imghlusta, spaText, textaspaBody, texthlusta1; if imghlusta is
    // missing, id stays R.id.imghlusta and the last three are skipped.
    missingId: {
      id = R.id.btn_hlusta1;
      // btnHlusta1 is typed as a RelativeLayout, not a Button, so the view with this id must be a
      // RelativeLayout or the assignment throws ClassCastException.
      RelativeLayout btnHlusta1 = ViewBindings.findChildViewById(rootView, id);
      if (btnHlusta1 == null) {
        break missingId;
      }

      id = R.id.imghlusta;
      ImageView imghlusta = ViewBindings.findChildViewById(rootView, id);
      if (imghlusta == null) {
        break missingId;
      }

      id = R.id.spaText;
      TextView spaText = ViewBindings.findChildViewById(rootView, id);
      if (spaText == null) {
        break missingId;
      }

      id = R.id.textaspaBody;
      RelativeLayout textaspaBody = ViewBindings.findChildViewById(rootView, id);
      if (textaspaBody == null) {
        break missingId;
      }

      id = R.id.texthlusta1;
      TextView texthlusta1 = ViewBindings.findChildViewById(rootView, id);
      if (texthlusta1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast throws otherwise.
      return new TextaspacellBinding((LinearLayout) rootView, btnHlusta1, imghlusta, spaText,
          textaspaBody, texthlusta1);
    }
    // getResourceName maps the id to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
