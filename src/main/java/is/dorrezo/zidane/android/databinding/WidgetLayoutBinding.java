/*
 * Gives typed access to the views of the widget_layout resource. Callers either inflate the layout
 * through one of the inflate methods, which hand the root to bind, or pass an already inflated
 * root to bind directly. bind looks up each required child by id and builds the binding only when
 * all are found; the first missing id stops the lookup and is reported by its resource name.
 */
package is.dorrezo.zidane.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.dorrezo.zidane.android.R;

public final class WidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView imageHeat;

  /**
   * Holds the root view itself, not a child: bind casts rootView for it, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RelativeLayout relCellMain;

  @NonNull
  public final RelativeLayout relWind;

  @NonNull
  public final RelativeLayout rightRel;

  @NonNull
  public final TextView textClouds;

  @NonNull
  public final TextView textHeatLayout;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextClock textViewTime;

  @NonNull
  public final TextView textWind;

  @NonNull
  public final TextView textWindNumber;

  @NonNull
  public final ProgressBar widgetProgressBar;

  @NonNull
  public final RelativeLayout widgetRelativeLayout;

  /**
   * Private, so instances come only from bind after every view has been found; the final fields
   * are then never null.
   */
  private WidgetLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView headerText,
      @NonNull ImageView imageHeat, @NonNull RelativeLayout layout,
      @NonNull RelativeLayout relCellMain, @NonNull RelativeLayout relWind,
      @NonNull RelativeLayout rightRel, @NonNull TextView textClouds,
      @NonNull TextView textHeatLayout, @NonNull TextView textViewDate,
      @NonNull TextClock textViewTime, @NonNull TextView textWind, @NonNull TextView textWindNumber,
      @NonNull ProgressBar widgetProgressBar, @NonNull RelativeLayout widgetRelativeLayout) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.imageHeat = imageHeat;
    this.layout = layout;
    this.relCellMain = relCellMain;
    this.relWind = relWind;
    this.rightRel = rightRel;
    this.textClouds = textClouds;
    this.textHeatLayout = textHeatLayout;
    this.textViewDate = textViewDate;
    this.textViewTime = textViewTime;
    this.textWind = textWind;
    this.textWindNumber = textWindNumber;
    this.widgetProgressBar = widgetProgressBar;
    this.widgetRelativeLayout = widgetRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but always false for attaching, so the parent only supplies layout params
    // and attaching is done by addView below; when attachToParent is true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was missing.
    int id;
    // Each lookup leaves this labeled block on its first null result, skipping the constructor and
    // falling through to the throw below; for example, if headerText is found but imageHeat is
    // not, id still equals R.id.imageHeat and that name goes into the message.
    missingId: {
      id = R.id.headerText;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.imageHeat;
      ImageView imageHeat = ViewBindings.findChildViewById(rootView, id);
      if (imageHeat == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a root of any other type throws ClassCastException
      // here.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.relCellMain;
      RelativeLayout relCellMain = ViewBindings.findChildViewById(rootView, id);
      if (relCellMain == null) {
        break missingId;
      }

      id = R.id.relWind;
      RelativeLayout relWind = ViewBindings.findChildViewById(rootView, id);
      if (relWind == null) {
        break missingId;
      }

      id = R.id.rightRel;
      RelativeLayout rightRel = ViewBindings.findChildViewById(rootView, id);
      if (rightRel == null) {
        break missingId;
      }

      id = R.id.textClouds;
      TextView textClouds = ViewBindings.findChildViewById(rootView, id);
      if (textClouds == null) {
        break missingId;
      }

      id = R.id.textHeatLayout;
      TextView textHeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (textHeatLayout == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      TextClock textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      id = R.id.textWind;
      TextView textWind = ViewBindings.findChildViewById(rootView, id);
      if (textWind == null) {
        break missingId;
      }

      id = R.id.textWindNumber;
      TextView textWindNumber = ViewBindings.findChildViewById(rootView, id);
      if (textWindNumber == null) {
        break missingId;
      }

      id = R.id.widget_progress_bar;
      ProgressBar widgetProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (widgetProgressBar == null) {
        break missingId;
      }

      id = R.id.widget_relative_layout;
      RelativeLayout widgetRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (widgetRelativeLayout == null) {
        break missingId;
      }

      return new WidgetLayoutBinding((RelativeLayout) rootView, headerText, imageHeat, layout,
          relCellMain, relWind, rightRel, textClouds, textHeatLayout, textViewDate, textViewTime,
          textWind, textWindNumber, widgetProgressBar, widgetRelativeLayout);
    }
    // Reached only when a lookup failed; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
