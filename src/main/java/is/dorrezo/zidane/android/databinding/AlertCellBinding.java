/*
 * Binds the alert_cell layout, a LinearLayout holding six TextViews and a nested LinearLayout, to
 * final public fields. The inflate overloads build the row and pass it to bind. bind resolves all
 * seven children by ID in a fixed order and builds the binding only after every lookup succeeds.
 * The fields are final and set once in the constructor, so a binding always refers to the views of
 * the one row it was bound to.
 */
package is.dorrezo.zidane.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.dorrezo.zidane.android.R;

@SuppressWarnings("unused")
public final class AlertCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtAlertContent;

  @NonNull
  public final TextView txtAlertDate;

  @NonNull
  public final TextView txtAlertDivider1;

  @NonNull
  public final TextView txtAlertDivider2;

  @NonNull
  public final TextView txtAlertTime;

  @NonNull
  public final TextView txtAlertTitle;

  @NonNull
  public final LinearLayout warningHeader;

  private AlertCellBinding(@NonNull LinearLayout rootView, @NonNull TextView txtAlertContent,
      @NonNull TextView txtAlertDate, @NonNull TextView txtAlertDivider1,
      @NonNull TextView txtAlertDivider2, @NonNull TextView txtAlertTime,
      @NonNull TextView txtAlertTitle, @NonNull LinearLayout warningHeader) {
    this.rootView = rootView;
    this.txtAlertContent = txtAlertContent;
    this.txtAlertDate = txtAlertDate;
    this.txtAlertDivider1 = txtAlertDivider1;
    this.txtAlertDivider2 = txtAlertDivider2;
    this.txtAlertTime = txtAlertTime;
    this.txtAlertTitle = txtAlertTitle;
    this.warningHeader = warningHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers with no parent; the row is inflated detached and without layout
   * params from a container.
   */
  @NonNull
  public static AlertCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so inflate returns the row itself rather than the parent. Any
    // attaching happens on the next lines, which require a non-null parent.
    View root = inflater.inflate(R.layout.alert_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertCellBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the constructor to the shared error path
    // below. When the break happens, id always holds the ID that was last attempted.
    missingId: {
      id = R.id.txt_alert_content;
      TextView txtAlertContent = ViewBindings.findChildViewById(rootView, R.id.txt_alert_content);
      if (txtAlertContent == null) {
        break missingId;
      }

      id = R.id.txt_alert_date;
      TextView txtAlertDate = ViewBindings.findChildViewById(rootView, R.id.txt_alert_date);
      if (txtAlertDate == null) {
        break missingId;
      }

      id = R.id.txt_alert_divider_1;
      TextView txtAlertDivider1 = ViewBindings.findChildViewById(rootView, R.id.txt_alert_divider_1);
      if (txtAlertDivider1 == null) {
        break missingId;
      }

      id = R.id.txt_alert_divider_2;
      TextView txtAlertDivider2 = ViewBindings.findChildViewById(rootView, R.id.txt_alert_divider_2);
      if (txtAlertDivider2 == null) {
        break missingId;
      }

      id = R.id.txt_alert_time;
      TextView txtAlertTime = ViewBindings.findChildViewById(rootView, R.id.txt_alert_time);
      if (txtAlertTime == null) {
        break missingId;
      }

      id = R.id.txt_alert_title;
      TextView txtAlertTitle = ViewBindings.findChildViewById(rootView, R.id.txt_alert_title);
      if (txtAlertTitle == null) {
        break missingId;
      }

      id = R.id.warningHeader;
      LinearLayout warningHeader = ViewBindings.findChildViewById(rootView, R.id.warningHeader);
      if (warningHeader == null) {
        break missingId;
      }

      return new AlertCellBinding((LinearLayout) rootView, txtAlertContent, txtAlertDate,
          txtAlertDivider1, txtAlertDivider2, txtAlertTime, txtAlertTitle, warningHeader);
    }
    // getResourceName turns the numeric ID into a readable package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
