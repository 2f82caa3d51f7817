/*
 * Binds the alert_warning_card layout, a CardView root with an ImageView, a RelativeLayout, a top
 * View and nine TextViews, to final public fields. Callers inflate the card, optionally attaching
 * it to a parent, or pass an existing card to bind. bind resolves the twelve children one at a
 * time, in alphabetical order of their field names, and builds the binding only when all were
 * found. The first missing child stops the lookup and is named in a NullPointerException.
 */
package is.dorrezo.zidane.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.dorrezo.zidane.android.R;

@SuppressWarnings("unused")
public final class AlertWarningCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final RelativeLayout alertIconBorder;

  @NonNull
  public final TextView alertTitle;

  /**
   * Refers to the same CardView as rootView; bind sets it by casting the root.
   */
  @NonNull
  public final CardView alertWarningCardView;

  @NonNull
  public final TextView endDateTitle;

  @NonNull
  public final TextView endDateTxt;

  @NonNull
  public final TextView oddsTitle;

  @NonNull
  public final TextView oddsTxt;

  @NonNull
  public final TextView riskTxt;

  @NonNull
  public final TextView severityTitle;

  @NonNull
  public final TextView startDateTitle;

  @NonNull
  public final TextView startDateTxt;

  /**
   * Typed as a plain View, so callers that need a subclass method must cast it.
   */
  @NonNull
  public final View topColorView;

  private AlertWarningCardBinding(@NonNull CardView rootView, @NonNull ImageView alertIcon,
      @NonNull RelativeLayout alertIconBorder, @NonNull TextView alertTitle,
      @NonNull CardView alertWarningCardView, @NonNull TextView endDateTitle,
      @NonNull TextView endDateTxt, @NonNull TextView oddsTitle, @NonNull TextView oddsTxt,
      @NonNull TextView riskTxt, @NonNull TextView severityTitle, @NonNull TextView startDateTitle,
      @NonNull TextView startDateTxt, @NonNull View topColorView) {
    this.rootView = rootView;
    this.alertIcon = alertIcon;
    this.alertIconBorder = alertIconBorder;
    this.alertTitle = alertTitle;
    this.alertWarningCardView = alertWarningCardView;
    this.endDateTitle = endDateTitle;
    this.endDateTxt = endDateTxt;
    this.oddsTitle = oddsTitle;
    this.oddsTxt = oddsTxt;
    this.riskTxt = riskTxt;
    this.severityTitle = severityTitle;
    this.startDateTitle = startDateTitle;
    this.startDateTxt = startDateTxt;
    this.topColorView = topColorView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertWarningCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the card gets no layout params from a container until the
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertWarningCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the card itself, so bind always receives the
    // card and not the parent. When attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.alert_warning_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertWarningCardBinding bind(@NonNull View rootView) {
    // id records the ID being looked up, and a failed lookup's break leaves it set for the message
    // below. Example: if end_date_txt is missing, alert_icon through end_date_title succeed, id is
    // end_date_txt, and the exception names it.
    int id;
    missingId: {
      id = R.id.alert_icon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, R.id.alert_icon);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.alert_icon_border;
      RelativeLayout alertIconBorder = ViewBindings.findChildViewById(rootView, R.id.alert_icon_border);
      if (alertIconBorder == null) {
        break missingId;
      }

      id = R.id.alert_title;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, R.id.alert_title);
      if (alertTitle == null) {
        break missingId;
      }

      // The root is cast here, between lookups. A missing alert_icon, alert_icon_border or
      // alert_title is therefore reported with NullPointerException first; only when all three
      // exist does a non-CardView root fail with ClassCastException.
      CardView alertWarningCardView = (CardView) rootView;

      id = R.id.end_date_title;
      TextView endDateTitle = ViewBindings.findChildViewById(rootView, R.id.end_date_title);
      if (endDateTitle == null) {
        break missingId;
      }

      id = R.id.end_date_txt;
      TextView endDateTxt = ViewBindings.findChildViewById(rootView, R.id.end_date_txt);
      if (endDateTxt == null) {
        break missingId;
      }

      id = R.id.odds_title;
      TextView oddsTitle = ViewBindings.findChildViewById(rootView, R.id.odds_title);
      if (oddsTitle == null) {
        break missingId;
      }

      id = R.id.odds_txt;
      TextView oddsTxt = ViewBindings.findChildViewById(rootView, R.id.odds_txt);
      if (oddsTxt == null) {
        break missingId;
      }

      id = R.id.risk_txt;
      TextView riskTxt = ViewBindings.findChildViewById(rootView, R.id.risk_txt);
      if (riskTxt == null) {
        break missingId;
      }

      id = R.id.severity_title;
      TextView severityTitle = ViewBindings.findChildViewById(rootView, R.id.severity_title);
      if (severityTitle == null) {
        break missingId;
      }

      id = R.id.start_date_title;
      TextView startDateTitle = ViewBindings.findChildViewById(rootView, R.id.start_date_title);
      if (startDateTitle == null) {
        break missingId;
      }

      id = R.id.start_date_txt;
      TextView startDateTxt = ViewBindings.findChildViewById(rootView, R.id.start_date_txt);
      if (startDateTxt == null) {
        break missingId;
      }

      id = R.id.top_color_view;
      View topColorView = ViewBindings.findChildViewById(rootView, R.id.top_color_view);
      if (topColorView == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field, so both fields hold the
      // same object.
      return new AlertWarningCardBinding((CardView) rootView, alertIcon, alertIconBorder, alertTitle,
          alertWarningCardView, endDateTitle, endDateTxt, oddsTitle, oddsTxt, riskTxt, severityTitle,
          startDateTitle, startDateTxt, topColorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
