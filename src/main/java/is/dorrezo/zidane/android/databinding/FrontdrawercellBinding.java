/*
 * Holds typed references to the views of the frontdrawercell layout, so callers can reach them
 * without repeated ID lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind finds each required child by ID and throws a NullPointerException naming the first one that
 * is absent. Otherwise it builds an instance whose fields never change afterwards. The root
 * LinearLayout is held twice: privately as rootView, which getRoot returns, and publicly as
 * mainCellLayout.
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

public final class FrontdrawercellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cellContainer;

  @NonNull
  public final ImageView currentLocation;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView imgArrow;

  /**
   * Same object as rootView, because bind takes it from the root instead of looking up a child.
   */
  @NonNull
  public final LinearLayout mainCellLayout;

  @NonNull
  public final TextView subHeaderText;

  private FrontdrawercellBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cellContainer, @NonNull ImageView currentLocation,
      @NonNull RelativeLayout headerContainer, @NonNull TextView headerText,
      @NonNull ImageView imgArrow, @NonNull LinearLayout mainCellLayout,
      @NonNull TextView subHeaderText) {
    this.rootView = rootView;
    this.cellContainer = cellContainer;
    this.currentLocation = currentLocation;
    this.headerContainer = headerContainer;
    this.headerText = headerText;
    this.imgArrow = imgArrow;
    this.mainCellLayout = mainCellLayout;
    this.subHeaderText = subHeaderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrontdrawercellBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater generates no layout parameters for the root from its XML
    // attributes, so the caller supplies them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrontdrawercellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root with parent's layout parameters
    // without adding it; the addView below does the attaching.
    View root = inflater.inflate(R.layout.frontdrawercell, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrontdrawercellBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup stores its ID in id first, so a null result breaks out with id naming that view.
    // The checks run in field order: with both headerText and imgArrow absent, the message names
    // headerText.
    missingId: {
      id = R.id.cellContainer;
      RelativeLayout cellContainer = ViewBindings.findChildViewById(rootView, id);
      if (cellContainer == null) {
        break missingId;
      }

      id = R.id.currentLocation;
      ImageView currentLocation = ViewBindings.findChildViewById(rootView, id);
      if (currentLocation == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      // No lookup happens here, so id is left unchanged; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout mainCellLayout = (LinearLayout) rootView;

      id = R.id.subHeaderText;
      TextView subHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (subHeaderText == null) {
        break missingId;
      }

      return new FrontdrawercellBinding((LinearLayout) rootView, cellContainer, currentLocation,
          headerContainer, headerText, imgArrow, mainCellLayout, subHeaderText);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
