/*
 * Binds the frontdrawercellitem layout, whose root is a RelativeLayout, to ten public child-view
 * fields. inflate builds the view tree, optionally adds it to a parent, and passes it to bind.
 * bind looks up every child by ID, so all ten must exist under the root or construction fails with
 * a NullPointerException naming the first one missing. No public field refers to the root itself;
 * relCellMain is found among the children like the rest.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.dorrezo.zidane.android.R;

public final class FrontdrawercellitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageHeat;

  @NonNull
  public final ImageView imageWind;

  /**
   * Found by its own ID below the root; it is not the root view, which only getRoot returns.
   */
  @NonNull
  public final RelativeLayout relCellMain;

  @NonNull
  public final RelativeLayout relDay;

  @NonNull
  public final RelativeLayout relWind;

  @NonNull
  public final TextView textClouds;

  @NonNull
  public final TextView textDay;

  @NonNull
  public final TextView textHeatDrawer;

  @NonNull
  public final TextView textWind;

  @NonNull
  public final TextView textWindNumber;

  private FrontdrawercellitemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageHeat, @NonNull ImageView imageWind,
      @NonNull RelativeLayout relCellMain, @NonNull RelativeLayout relDay,
      @NonNull RelativeLayout relWind, @NonNull TextView textClouds, @NonNull TextView textDay,
      @NonNull TextView textHeatDrawer, @NonNull TextView textWind,
      @NonNull TextView textWindNumber) {
    this.rootView = rootView;
    this.imageHeat = imageHeat;
    this.imageWind = imageWind;
    this.relCellMain = relCellMain;
    this.relDay = relDay;
    this.relWind = relWind;
    this.textClouds = textClouds;
    this.textDay = textDay;
    this.textHeatDrawer = textHeatDrawer;
    this.textWind = textWind;
    this.textWindNumber = textWindNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrontdrawercellitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout parameters are generated for the root from its XML;
    // the caller has to set them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrontdrawercellitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here; attaching is done separately so
    // bind always receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.frontdrawercellitem, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails on this call with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrontdrawercellitemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is reassigned before every lookup so the break reports the right view. Because the checks
    // follow field order, if textDay and textWind were both absent, id would hold R.id.textDay
    // when the break fires.
    missingId: {
      id = R.id.imageHeat;
      ImageView imageHeat = ViewBindings.findChildViewById(rootView, id);
      if (imageHeat == null) {
        break missingId;
      }

      id = R.id.imageWind;
      ImageView imageWind = ViewBindings.findChildViewById(rootView, id);
      if (imageWind == null) {
        break missingId;
      }

      id = R.id.relCellMain;
      RelativeLayout relCellMain = ViewBindings.findChildViewById(rootView, id);
      if (relCellMain == null) {
        break missingId;
      }

      id = R.id.relDay;
      RelativeLayout relDay = ViewBindings.findChildViewById(rootView, id);
      if (relDay == null) {
        break missingId;
      }

      id = R.id.relWind;
      RelativeLayout relWind = ViewBindings.findChildViewById(rootView, id);
      if (relWind == null) {
        break missingId;
      }

      id = R.id.textClouds;
      TextView textClouds = ViewBindings.findChildViewById(rootView, id);
      if (textClouds == null) {
        break missingId;
      }

      id = R.id.textDay;
      TextView textDay = ViewBindings.findChildViewById(rootView, id);
      if (textDay == null) {
        break missingId;
      }

      id = R.id.textHeatDrawer;
      TextView textHeatDrawer = ViewBindings.findChildViewById(rootView, id);
      if (textHeatDrawer == null) {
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

      // The cast needs the root to be a RelativeLayout; any other type throws ClassCastException,
      // and only after all ten lookups have succeeded.
      return new FrontdrawercellitemBinding((RelativeLayout) rootView, imageHeat, imageWind,
          relCellMain, relDay, relWind, textClouds, textDay, textHeatDrawer, textWind,
          textWindNumber);
    }
    // Reached only through a break; getResourceName renders id as package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
