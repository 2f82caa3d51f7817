/*
 * Gives typed access to the views of the custom_notification layout: a LinearLayout root holding a
 * headline TextView, an ImageView and a short-message TextView. Either inflate the layout through
 * an inflate overload, which ends in bind, or call bind on a tree already inflated. bind looks up
 * each child by id and builds the binding, with every reference final and fixed once bound.
 */
package is.dorrezo.zidane.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.dorrezo.zidane.android.R;

public final class CustomNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView remoteviewNotificationHeadline;

  @NonNull
  public final ImageView remoteviewNotificationIcon;

  @NonNull
  public final TextView remoteviewNotificationShortMessage;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no argument here is
   * null.
   */
  private CustomNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView remoteviewNotificationHeadline,
      @NonNull ImageView remoteviewNotificationIcon,
      @NonNull TextView remoteviewNotificationShortMessage) {
    this.rootView = rootView;
    this.remoteviewNotificationHeadline = remoteviewNotificationHeadline;
    this.remoteviewNotificationIcon = remoteviewNotificationIcon;
    this.remoteviewNotificationShortMessage = remoteviewNotificationShortMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root; attaching
    // is left to the next step, and with attachToParent true a null parent throws at addView.
    View root = inflater.inflate(R.layout.custom_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotificationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view, in the
    // order headline, icon, short message.
    missingId: {
      id = R.id.remoteview_notification_headline;
      TextView remoteviewNotificationHeadline = ViewBindings.findChildViewById(rootView, id);
      if (remoteviewNotificationHeadline == null) {
        break missingId;
      }

      id = R.id.remoteview_notification_icon;
      ImageView remoteviewNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (remoteviewNotificationIcon == null) {
        break missingId;
      }

      id = R.id.remoteview_notification_short_message;
      TextView remoteviewNotificationShortMessage = ViewBindings.findChildViewById(rootView, id);
      if (remoteviewNotificationShortMessage == null) {
        break missingId;
      }

      // The cast runs only after all three children are found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new CustomNotificationBinding((LinearLayout) rootView, remoteviewNotificationHeadline,
          remoteviewNotificationIcon, remoteviewNotificationShortMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
