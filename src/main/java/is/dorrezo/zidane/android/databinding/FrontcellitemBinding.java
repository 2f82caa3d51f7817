/*
 * Binds the frontcellitem layout, a LinearLayout root with twenty child views found by id: two
 * text views, then nine pairs whose names differ only by a trailing 2, made of ImageViews,
 * RelativeLayouts or TextViews. inflate loads the layout, attaches it to a parent only when asked,
 * and passes the root to bind. bind looks the children up one at a time and either returns a
 * binding with every field set or throws on the first absent child. Fields are final and set once
 * by the private constructor, which only bind calls.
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

public final class FrontcellitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentLocation;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView imageHeat;

  /**
   * imageHeat2 and the other names ending in 2 are separate views with their own ids, bound
   * independently of their unnumbered partners.
   */
  @NonNull
  public final ImageView imageHeat2;

  @NonNull
  public final ImageView imageWind;

  @NonNull
  public final ImageView imageWind2;

  @NonNull
  public final RelativeLayout relDay;

  @NonNull
  public final RelativeLayout relDay2;

  @NonNull
  public final RelativeLayout relWind;

  @NonNull
  public final RelativeLayout relWind2;

  @NonNull
  public final TextView textClouds;

  @NonNull
  public final TextView textClouds2;

  @NonNull
  public final TextView textDay;

  @NonNull
  public final TextView textDay2;

  @NonNull
  public final TextView textHeat;

  @NonNull
  public final TextView textHeat2;

  @NonNull
  public final TextView textWind;

  @NonNull
  public final TextView textWind2;

  @NonNull
  public final TextView textWindNumber;

  @NonNull
  public final TextView textWindNumber2;

  /**
   * Takes the root plus all twenty children in the order bind finds them; it is called only after
   * every lookup has returned a view.
   */
  private FrontcellitemBinding(@NonNull LinearLayout rootView, @NonNull TextView currentLocation,
      @NonNull TextView headerText, @NonNull ImageView imageHeat, @NonNull ImageView imageHeat2,
      @NonNull ImageView imageWind, @NonNull ImageView imageWind2, @NonNull RelativeLayout relDay,
      @NonNull RelativeLayout relDay2, @NonNull RelativeLayout relWind,
      @NonNull RelativeLayout relWind2, @NonNull TextView textClouds, @NonNull TextView textClouds2,
      @NonNull TextView textDay, @NonNull TextView textDay2, @NonNull TextView textHeat,
      @NonNull TextView textHeat2, @NonNull TextView textWind, @NonNull TextView textWind2,
      @NonNull TextView textWindNumber, @NonNull TextView textWindNumber2) {
    this.rootView = rootView;
    this.currentLocation = currentLocation;
    this.headerText = headerText;
    this.imageHeat = imageHeat;
    this.imageHeat2 = imageHeat2;
    this.imageWind = imageWind;
    this.imageWind2 = imageWind2;
    this.relDay = relDay;
    this.relDay2 = relDay2;
    this.relWind = relWind;
    this.relWind2 = relWind2;
    this.textClouds = textClouds;
    this.textClouds2 = textClouds2;
    this.textDay = textDay;
    this.textDay2 = textDay2;
    this.textHeat = textHeat;
    this.textHeat2 = textHeat2;
    this.textWind = textWind;
    this.textWind2 = textWind2;
    this.textWindNumber = textWindNumber;
    this.textWindNumber2 = textWindNumber2;
  }

  /**
   * Returns the LinearLayout handed to bind, the root of the whole cell.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrontcellitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from any container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrontcellitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the next step controls attaching; attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.frontcellitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrontcellitemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing child; the
    // lookups run in alphabetical order of id name, each unnumbered id before its numbered
    // partner.
    missingId: {
      id = R.id.currentLocation;
      TextView currentLocation = ViewBindings.findChildViewById(rootView, id);
      if (currentLocation == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.imageHeat;
      ImageView imageHeat = ViewBindings.findChildViewById(rootView, id);
      // For example, if imageHeat is present but imageHeat2 is not, the break happens at the
      // fourth lookup and the exception names imageHeat2, even if later views are also absent.
      if (imageHeat == null) {
        break missingId;
      }

      id = R.id.imageHeat2;
      ImageView imageHeat2 = ViewBindings.findChildViewById(rootView, id);
      if (imageHeat2 == null) {
        break missingId;
      }

      id = R.id.imageWind;
      ImageView imageWind = ViewBindings.findChildViewById(rootView, id);
      if (imageWind == null) {
        break missingId;
      }

      id = R.id.imageWind2;
      ImageView imageWind2 = ViewBindings.findChildViewById(rootView, id);
      if (imageWind2 == null) {
        break missingId;
      }

      // The same pattern repeats for the RelativeLayouts and TextViews; each generic lookup takes
      // its type from the variable it is assigned to, so a view of another class under the same id
      // fails with ClassCastException rather than returning null.
      id = R.id.relDay;
      RelativeLayout relDay = ViewBindings.findChildViewById(rootView, id);
      if (relDay == null) {
        break missingId;
      }

      id = R.id.relDay2;
      RelativeLayout relDay2 = ViewBindings.findChildViewById(rootView, id);
      if (relDay2 == null) {
        break missingId;
      }

      id = R.id.relWind;
      RelativeLayout relWind = ViewBindings.findChildViewById(rootView, id);
      if (relWind == null) {
        break missingId;
      }

      id = R.id.relWind2;
      RelativeLayout relWind2 = ViewBindings.findChildViewById(rootView, id);
      if (relWind2 == null) {
        break missingId;
      }

      id = R.id.textClouds;
      TextView textClouds = ViewBindings.findChildViewById(rootView, id);
      if (textClouds == null) {
        break missingId;
      }

      id = R.id.textClouds2;
      TextView textClouds2 = ViewBindings.findChildViewById(rootView, id);
      if (textClouds2 == null) {
        break missingId;
      }

      id = R.id.textDay;
      TextView textDay = ViewBindings.findChildViewById(rootView, id);
      if (textDay == null) {
        break missingId;
      }

      id = R.id.textDay2;
      TextView textDay2 = ViewBindings.findChildViewById(rootView, id);
      if (textDay2 == null) {
        break missingId;
      }

      id = R.id.textHeat;
      TextView textHeat = ViewBindings.findChildViewById(rootView, id);
      if (textHeat == null) {
        break missingId;
      }

      id = R.id.textHeat2;
      TextView textHeat2 = ViewBindings.findChildViewById(rootView, id);
      if (textHeat2 == null) {
        break missingId;
      }

      id = R.id.textWind;
      TextView textWind = ViewBindings.findChildViewById(rootView, id);
      if (textWind == null) {
        break missingId;
      }

      id = R.id.textWind2;
      TextView textWind2 = ViewBindings.findChildViewById(rootView, id);
      if (textWind2 == null) {
        break missingId;
      }

      id = R.id.textWindNumber;
      TextView textWindNumber = ViewBindings.findChildViewById(rootView, id);
      if (textWindNumber == null) {
        break missingId;
      }

      id = R.id.textWindNumber2;
      TextView textWindNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (textWindNumber2 == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all twenty children are found.
      return new FrontcellitemBinding((LinearLayout) rootView, currentLocation, headerText,
          imageHeat, imageHeat2, imageWind, imageWind2, relDay, relDay2, relWind, relWind2,
          textClouds, textClouds2, textDay, textDay2, textHeat, textHeat2, textWind, textWind2,
          textWindNumber, textWindNumber2);
    }
    // getResourceName maps the stored int id back to its resource name; the exception is a
    // NullPointerException even though the cause is an absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
