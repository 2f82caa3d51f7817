/*
 * Binds the forcast_label_card layout, whose CardView root contains a RelativeLayout and a
 * TextView found by id. inflate loads the layout, optionally attaches it, then calls bind.
 * mapTimeCardView is the root itself, so it and getRoot return the same CardView.
 */
package is.dorrezo.zidane.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.dorrezo.zidane.android.R;

public final class ForcastLabelCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView mapTimeCardView;

  @NonNull
  public final RelativeLayout timeButton;

  @NonNull
  public final TextView timeTxt;

  private ForcastLabelCardBinding(@NonNull CardView rootView, @NonNull CardView mapTimeCardView,
      @NonNull RelativeLayout timeButton, @NonNull TextView timeTxt) {
    this.rootView = rootView;
    this.mapTimeCardView = mapTimeCardView;
    this.timeButton = timeButton;
    this.timeTxt = timeTxt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ForcastLabelCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForcastLabelCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.forcast_label_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForcastLabelCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a CardView throws
      // ClassCastException even when both children exist.
      CardView mapTimeCardView = (CardView) rootView;

      // Lookups run time_button then time_txt, each setting id first, so the error path reports
      // whichever is missing first.
      id = R.id.time_button;
      RelativeLayout timeButton = ViewBindings.findChildViewById(rootView, id);
      if (timeButton == null) {
        break missingId;
      }

      id = R.id.time_txt;
      TextView timeTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeTxt == null) {
        break missingId;
      }

      return new ForcastLabelCardBinding((CardView) rootView, mapTimeCardView, timeButton, timeTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
