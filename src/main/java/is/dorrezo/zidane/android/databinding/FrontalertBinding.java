/*
 * Binds the frontalert layout: a LinearLayout root with an ImageView, four TextViews and a nested
 * LinearLayout, all found by id. inflate loads the layout, adds it to a parent only on request,
 * and calls bind. bind resolves the seven children one by one and either returns a binding with
 * every field set or throws, so a caller never gets a partly filled instance.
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

public final class FrontalertBinding implements ViewBinding {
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

  @NonNull
  public final TextView warnBigBold;

  @NonNull
  public final TextView warnBigNorm;

  @NonNull
  public final LinearLayout warningHeader;

  /**
   * Reached only from bind, once all seven lookups have returned a view.
   */
  private FrontalertBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgWarn,
      @NonNull TextView txtAlertDate, @NonNull TextView txtAlertDivider2,
      @NonNull TextView txtAlertTime, @NonNull TextView warnBigBold,
      @NonNull TextView warnBigNorm, @NonNull LinearLayout warningHeader) {
    this.rootView = rootView;
    this.imgWarn = imgWarn;
    this.txtAlertDate = txtAlertDate;
    this.txtAlertDivider2 = txtAlertDivider2;
    this.txtAlertTime = txtAlertTime;
    this.warnBigBold = warnBigBold;
    this.warnBigNorm = warnBigNorm;
    this.warningHeader = warningHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrontalertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrontalertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params; when attachToParent is true it
    // must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.frontalert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrontalertBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before every lookup, so after a break it holds the first missing id in this
    // order: img_warn, txt_alert_date, txt_alert_divider_2, txt_alert_time, warnBigBold,
    // warnBigNorm, warningHeader. For example, if only warnBigNorm is absent, the first five
    // lookups pass and the message names warnBigNorm.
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

      id = R.id.warnBigBold;
      TextView warnBigBold = ViewBindings.findChildViewById(rootView, id);
      if (warnBigBold == null) {
        break missingId;
      }

      id = R.id.warnBigNorm;
      TextView warnBigNorm = ViewBindings.findChildViewById(rootView, id);
      if (warnBigNorm == null) {
        break missingId;
      }

      id = R.id.warningHeader;
      LinearLayout warningHeader = ViewBindings.findChildViewById(rootView, id);
      if (warningHeader == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found, so a wrong root type shows up as
      // ClassCastException and not as a missing view.
      return new FrontalertBinding((LinearLayout) rootView, imgWarn, txtAlertDate,
          txtAlertDivider2, txtAlertTime, warnBigBold, warnBigNorm, warningHeader);
    }
    // getResourceName resolves the int id through the root's Resources into the name used in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
