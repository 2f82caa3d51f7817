/*
 * Holds typed references to the views of the aboutappfragment layout, a ScrollView root with six
 * TextViews, so callers use fields instead of ID lookups. Both inflate overloads end in bind,
 * which also accepts a view inflated elsewhere. bind looks up every required child and returns a
 * binding only when all of them exist; otherwise it throws NullPointerException naming the first
 * one that is absent.
 */
package is.dorrezo.zidane.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.dorrezo.zidane.android.R;

@SuppressWarnings("unused")
public final class AboutappfragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView mainBackground;

  @NonNull
  public final TextView txtAboutHeading;

  @NonNull
  public final TextView txtAboutText;

  @NonNull
  public final TextView txtWeatherHeading;

  @NonNull
  public final TextView txtWeatherHeading2;

  @NonNull
  public final TextView txtWeatherText;

  @NonNull
  public final TextView txtWeatherText2;

  private AboutappfragmentBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView mainBackground, @NonNull TextView txtAboutHeading,
      @NonNull TextView txtAboutText, @NonNull TextView txtWeatherHeading,
      @NonNull TextView txtWeatherHeading2, @NonNull TextView txtWeatherText,
      @NonNull TextView txtWeatherText2) {
    this.rootView = rootView;
    this.mainBackground = mainBackground;
    this.txtAboutHeading = txtAboutHeading;
    this.txtAboutText = txtAboutText;
    this.txtWeatherHeading = txtWeatherHeading;
    this.txtWeatherHeading2 = txtWeatherHeading2;
    this.txtWeatherText = txtWeatherText;
    this.txtWeatherText2 = txtWeatherText2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutappfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutappfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root rather than the parent, and bind needs
    // that root. Attaching is done afterwards, and when attachToParent is true a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.aboutappfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutappfragmentBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a ScrollView fails with
    // ClassCastException before any missing child is checked.
    ScrollView mainBackground = (ScrollView) rootView;

    // id is set before each lookup, so a break leaves the failed ID here for the message below.
    // For example, if txtWeatherHeading2 is absent, the first three lookups succeed and the
    // exception names txtWeatherHeading2.
    int id;
    missingId: {
      id = R.id.txtAboutHeading;
      TextView txtAboutHeading = ViewBindings.findChildViewById(rootView, R.id.txtAboutHeading);
      if (txtAboutHeading == null) {
        break missingId;
      }

      id = R.id.txtAboutText;
      TextView txtAboutText = ViewBindings.findChildViewById(rootView, R.id.txtAboutText);
      if (txtAboutText == null) {
        break missingId;
      }

      id = R.id.txtWeatherHeading;
      TextView txtWeatherHeading = ViewBindings.findChildViewById(rootView, R.id.txtWeatherHeading);
      if (txtWeatherHeading == null) {
        break missingId;
      }

      id = R.id.txtWeatherHeading2;
      TextView txtWeatherHeading2 = ViewBindings.findChildViewById(rootView, R.id.txtWeatherHeading2);
      if (txtWeatherHeading2 == null) {
        break missingId;
      }

      id = R.id.txtWeatherText;
      TextView txtWeatherText = ViewBindings.findChildViewById(rootView, R.id.txtWeatherText);
      if (txtWeatherText == null) {
        break missingId;
      }

      id = R.id.txtWeatherText2;
      TextView txtWeatherText2 = ViewBindings.findChildViewById(rootView, R.id.txtWeatherText2);
      if (txtWeatherText2 == null) {
        break missingId;
      }

      return new AboutappfragmentBinding((ScrollView) rootView, mainBackground, txtAboutHeading,
          txtAboutText, txtWeatherHeading, txtWeatherHeading2, txtWeatherText, txtWeatherText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
