/*
 * Gives typed, non-null access to the views of the notification popup layout, whose root is a
 * LinearLayout. inflate builds the tree from the layout resource and passes the root to bind. bind
 * walks the required ids in a fixed order, reuses the root as notificationPopupLayout, and throws
 * naming the first id it does not find. Because the constructor is private, every instance has
 * passed those checks.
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

public final class NotificationPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final TextView notificationContent;

  @NonNull
  public final ImageView notificationIcon;

  /**
   * Refers to the same LinearLayout as getRoot(). It is taken from the root by a cast, not found
   * by id.
   */
  @NonNull
  public final LinearLayout notificationPopupLayout;

  @NonNull
  public final TextView seeMoreBtn;

  /**
   * Typed as plain View, so bind accepts any view type under that id.
   */
  @NonNull
  public final View topColorView;

  private NotificationPopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentView, @NonNull TextView notificationContent,
      @NonNull ImageView notificationIcon, @NonNull LinearLayout notificationPopupLayout,
      @NonNull TextView seeMoreBtn, @NonNull View topColorView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.notificationContent = notificationContent;
    this.notificationIcon = notificationIcon;
    this.notificationPopupLayout = notificationPopupLayout;
    this.seeMoreBtn = seeMoreBtn;
    this.topColorView = topColorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's layout params apply to the root
    // without adding it. addView below attaches the root only when asked.
    View root = inflater.inflate(R.layout.notification_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationPopupLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.content_view;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.notification_content;
      TextView notificationContent = ViewBindings.findChildViewById(rootView, id);
      if (notificationContent == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      // Placed between the lookups in the same order as the fields. A root that is not a
      // LinearLayout throws ClassCastException here, after the first three lookups have passed.
      LinearLayout notificationPopupLayout = (LinearLayout) rootView;

      id = R.id.see_more_btn;
      TextView seeMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreBtn == null) {
        break missingId;
      }

      id = R.id.top_color_view;
      View topColorView = ViewBindings.findChildViewById(rootView, id);
      if (topColorView == null) {
        break missingId;
      }

      return new NotificationPopupLayoutBinding((LinearLayout) rootView, contentView,
          notificationContent, notificationIcon, notificationPopupLayout, seeMoreBtn, topColorView);
    }
    // For example, if see_more_btn is absent, the first three lookups pass and id is set to
    // R.id.see_more_btn. The break then lands here, and that id is turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
