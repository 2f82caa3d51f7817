/*
 * Wraps the inflated warning_alert_activity layout, whose root is a LinearLayout, in typed
 * references to twenty-three required descendants. Both inflate overloads produce the view tree
 * and pass its root to bind. bind searches for each child by ID in a fixed order, wraps the nested
 * heading view in a HeadingBinding, and builds the instance only when no lookup came back null. A
 * layout missing any of these views cannot be bound: the first gap found is reported by resource
 * name in a NullPointerException.
 */
package is.dorrezo.zidane.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.dorrezo.zidane.android.R;

public final class WarningAlertActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final TextView areaTitle;

  @NonNull
  public final TextView areaTxt;

  @NonNull
  public final TextView descriptionTxt;

  @NonNull
  public final TextView endDateTitle;

  @NonNull
  public final TextView endDateTxt;

  @NonNull
  public final TextView oddsTitle;

  @NonNull
  public final TextView oddsTxt;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as TableRow, so bind fails with a ClassCastException if the view under
   * R.id.reaction_layout is of another type; riskLayout follows the same rule.
   */
  @NonNull
  public final TableRow reactionLayout;

  @NonNull
  public final TextView reactionTitle;

  @NonNull
  public final TextView reactionTxt;

  @NonNull
  public final TableRow riskLayout;

  @NonNull
  public final TextView riskTitle;

  @NonNull
  public final TextView riskTxt;

  @NonNull
  public final TextView severityTitle;

  @NonNull
  public final TextView severityTxt;

  @NonNull
  public final TextView startDateTitle;

  @NonNull
  public final TextView startDateTxt;

  /**
   * Declared as a plain View, so any view type under R.id.top_color_view is accepted.
   */
  @NonNull
  public final View topColorView;

  /**
   * Holds the binding built from the view found under R.id.warning_header, not that view itself.
   */
  @NonNull
  public final HeadingBinding warningHeader;

  @NonNull
  public final TextView webLink;

  /**
   * Private: instances come only from bind, which passes in views it has already checked for null.
   */
  private WarningAlertActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView alertIcon,
      @NonNull TextView alertTitle, @NonNull TextView areaTitle, @NonNull TextView areaTxt,
      @NonNull TextView descriptionTxt, @NonNull TextView endDateTitle,
      @NonNull TextView endDateTxt, @NonNull TextView oddsTitle, @NonNull TextView oddsTxt,
      @NonNull ProgressBar progressBar, @NonNull TableRow reactionLayout,
      @NonNull TextView reactionTitle, @NonNull TextView reactionTxt, @NonNull TableRow riskLayout,
      @NonNull TextView riskTitle, @NonNull TextView riskTxt, @NonNull TextView severityTitle,
      @NonNull TextView severityTxt, @NonNull TextView startDateTitle,
      @NonNull TextView startDateTxt, @NonNull View topColorView,
      @NonNull HeadingBinding warningHeader, @NonNull TextView webLink) {
    this.rootView = rootView;
    this.alertIcon = alertIcon;
    this.alertTitle = alertTitle;
    this.areaTitle = areaTitle;
    this.areaTxt = areaTxt;
    this.descriptionTxt = descriptionTxt;
    this.endDateTitle = endDateTitle;
    this.endDateTxt = endDateTxt;
    this.oddsTitle = oddsTitle;
    this.oddsTxt = oddsTxt;
    this.progressBar = progressBar;
    this.reactionLayout = reactionLayout;
    this.reactionTitle = reactionTitle;
    this.reactionTxt = reactionTxt;
    this.riskLayout = riskLayout;
    this.riskTitle = riskTitle;
    this.riskTxt = riskTxt;
    this.severityTitle = severityTitle;
    this.severityTxt = severityTxt;
    this.startDateTitle = startDateTitle;
    this.startDateTxt = startDateTxt;
    this.topColorView = topColorView;
    this.warningHeader = warningHeader;
    this.webLink = webLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, cast once at construction.
    return rootView;
  }

  @NonNull
  public static WarningAlertActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from one and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningAlertActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself for bind. The parent,
    // if any, only supplies its layout parameters until the manual addView below.
    View root = inflater.inflate(R.layout.warning_alert_activity, parent, false);
    if (attachToParent) {
      // Runs before bind, so the view is already attached even if bind then throws for a missing
      // child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningAlertActivityBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a break it still names the view that
    // was not found.
    int id;
    // Each step sets id, searches under rootView, and breaks out on null, so only the first
    // missing view in this order is reported. For example, if every view up to severity_title
    // exists but severity_txt does not, control leaves with id equal to R.id.severity_txt and the
    // five later lookups never run.
    missingId: {
      id = R.id.alert_icon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.alert_title;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.area_title;
      TextView areaTitle = ViewBindings.findChildViewById(rootView, id);
      if (areaTitle == null) {
        break missingId;
      }

      id = R.id.area_txt;
      TextView areaTxt = ViewBindings.findChildViewById(rootView, id);
      if (areaTxt == null) {
        break missingId;
      }

      id = R.id.description_txt;
      TextView descriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTxt == null) {
        break missingId;
      }

      id = R.id.end_date_title;
      TextView endDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (endDateTitle == null) {
        break missingId;
      }

      id = R.id.end_date_txt;
      TextView endDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (endDateTxt == null) {
        break missingId;
      }

      id = R.id.odds_title;
      TextView oddsTitle = ViewBindings.findChildViewById(rootView, id);
      if (oddsTitle == null) {
        break missingId;
      }

      id = R.id.odds_txt;
      TextView oddsTxt = ViewBindings.findChildViewById(rootView, id);
      if (oddsTxt == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reaction_layout;
      TableRow reactionLayout = ViewBindings.findChildViewById(rootView, id);
      if (reactionLayout == null) {
        break missingId;
      }

      id = R.id.reaction_title;
      TextView reactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (reactionTitle == null) {
        break missingId;
      }

      id = R.id.reaction_txt;
      TextView reactionTxt = ViewBindings.findChildViewById(rootView, id);
      if (reactionTxt == null) {
        break missingId;
      }

      id = R.id.risk_layout;
      TableRow riskLayout = ViewBindings.findChildViewById(rootView, id);
      if (riskLayout == null) {
        break missingId;
      }

      id = R.id.risk_title;
      TextView riskTitle = ViewBindings.findChildViewById(rootView, id);
      if (riskTitle == null) {
        break missingId;
      }

      id = R.id.risk_txt;
      TextView riskTxt = ViewBindings.findChildViewById(rootView, id);
      if (riskTxt == null) {
        break missingId;
      }

      id = R.id.severity_title;
      TextView severityTitle = ViewBindings.findChildViewById(rootView, id);
      if (severityTitle == null) {
        break missingId;
      }

      id = R.id.severity_txt;
      TextView severityTxt = ViewBindings.findChildViewById(rootView, id);
      if (severityTxt == null) {
        break missingId;
      }

      id = R.id.start_date_title;
      TextView startDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (startDateTitle == null) {
        break missingId;
      }

      id = R.id.start_date_txt;
      TextView startDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (startDateTxt == null) {
        break missingId;
      }

      id = R.id.top_color_view;
      View topColorView = ViewBindings.findChildViewById(rootView, id);
      if (topColorView == null) {
        break missingId;
      }

      id = R.id.warning_header;
      View warningHeader = ViewBindings.findChildViewById(rootView, id);
      if (warningHeader == null) {
        break missingId;
      }
      // The nested binding is created as soon as its container is found, before web_link is
      // checked.
      HeadingBinding binding_warningHeader = HeadingBinding.bind(warningHeader);

      id = R.id.web_link;
      TextView webLink = ViewBindings.findChildViewById(rootView, id);
      if (webLink == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a root that is not a LinearLayout
      // throws a ClassCastException here rather than a NullPointerException.
      return new WarningAlertActivityBinding((LinearLayout) rootView, alertIcon, alertTitle,
          areaTitle, areaTxt, descriptionTxt, endDateTitle, endDateTxt, oddsTitle, oddsTxt,
          progressBar, reactionLayout, reactionTitle, reactionTxt, riskLayout, riskTitle, riskTxt,
          severityTitle, severityTxt, startDateTitle, startDateTxt, topColorView,
          binding_warningHeader, webLink);
    }
    // Reached only through a break; getResourceName gives the full resource name of the missing ID
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
