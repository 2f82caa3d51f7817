/*
 * Wraps the inflated warning layout, a LinearLayout root with one image view and three text views
 * beneath it, in typed references. The inflate overloads pass the new root to bind, which finds
 * the four children by ID in order and throws a NullPointerException naming the first one absent.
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

public final class WarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgWarn;

  @NonNull
  public final TextView txtAlertDate;

  @NonNull
  public final TextView txtAlertDivider2;

  @NonNull
  public final TextView txtAlertTime;

  private WarningBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgWarn,
      @NonNull TextView txtAlertDate, @NonNull TextView txtAlertDivider2,
      @NonNull TextView txtAlertTime) {
    this.rootView = rootView;
    this.imgWarn = imgWarn;
    this.txtAlertDate = txtAlertDate;
    this.txtAlertDivider2 = txtAlertDivider2;
    this.txtAlertTime = txtAlertTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so the root itself is returned. Attaching to a given parent
    // is done by hand and needs that parent to be non-null.
    View root = inflater.inflate(R.layout.warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a null result the break leaves it naming that view. For
    // example, a missing txt_alert_divider_2 yields a message with its resource name, and
    // txt_alert_time is never searched.
    missingId: {
      id = R.id.img_warn;
      ImageView imgWarn = ViewBindings.findChildViewById(rootView, id);
      if (imgWarn == null) {
        break missingId;
      }

      id = R.id.txt_alert_date;
      TextView txtAlertDate = ViewBindings.findChildViewById(rootView, id);
      if (txtAlertDate == null) {
        break missingId;
      }

      id = R.id.txt_alert_divider_2;
      TextView txtAlertDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAlertDivider2 == null) {
        break missingId;
      }

      id = R.id.txt_alert_time;
      TextView txtAlertTime = ViewBindings.findChildViewById(rootView, id);
      if (txtAlertTime == null) {
        break missingId;
      }

      // Casting here means a root that is not a LinearLayout is rejected only after all four
      // children were found.
      return new WarningBinding((LinearLayout) rootView, imgWarn, txtAlertDate, txtAlertDivider2,
          txtAlertTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
