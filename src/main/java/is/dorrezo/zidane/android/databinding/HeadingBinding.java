/*
 * Gives typed access to the heading layout: an icon and text pair, left and right ImageButtons, a
 * LinearLayout, and a title TextView under a RelativeLayout root. inflate builds the tree and
 * passes it to bind. bind looks up each child by ID in a fixed order and throws a
 * NullPointerException naming the first one absent. The root is exposed twice, as getRoot and as
 * the public header field.
 */
package is.dorrezo.zidane.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.dorrezo.zidane.android.R;

public final class HeadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alertImageIcon;

  @NonNull
  public final TextView alertImageTxt;

  @NonNull
  public final ImageButton btnLeft;

  @NonNull
  public final ImageButton btnRight;

  @NonNull
  public final LinearLayout btnView;

  /**
   * Same object as rootView; bind casts the root to fill it instead of searching the children.
   */
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView textheader;

  private HeadingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView alertImageIcon,
      @NonNull TextView alertImageTxt, @NonNull ImageButton btnLeft,
      @NonNull ImageButton btnRight, @NonNull LinearLayout btnView,
      @NonNull RelativeLayout header, @NonNull TextView textheader) {
    this.rootView = rootView;
    this.alertImageIcon = alertImageIcon;
    this.alertImageTxt = alertImageTxt;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.btnView = btnView;
    this.header = header;
    this.textheader = textheader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout attributes produce no layout parameters until the
    // caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and adding manually below keeps the return value the inflated root; a
    // true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.heading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id always holds the ID of the lookup in progress. With alert_image_txt and textheader both
    // missing, the break happens at alert_image_txt, so that is the name reported.
    missingId: {
      id = R.id.alert_image_icon;
      ImageView alertImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertImageIcon == null) {
        break missingId;
      }

      id = R.id.alert_image_txt;
      TextView alertImageTxt = ViewBindings.findChildViewById(rootView, id);
      if (alertImageTxt == null) {
        break missingId;
      }

      id = R.id.btn_left;
      ImageButton btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      ImageButton btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.btn_view;
      LinearLayout btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      // id is not reassigned for this step, since nothing is looked up; a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout header = (RelativeLayout) rootView;

      id = R.id.textheader;
      TextView textheader = ViewBindings.findChildViewById(rootView, id);
      if (textheader == null) {
        break missingId;
      }

      return new HeadingBinding((RelativeLayout) rootView, alertImageIcon, alertImageTxt, btnLeft,
          btnRight, btnView, header, textheader);
    }
    // Converts the failing numeric id to package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
