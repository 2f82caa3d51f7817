/*
 * Binds the alert_time_card layout to typed fields; its root is a CardView holding two ImageViews,
 * a TextView, a RelativeLayout and two plain Views. Usually inflate creates the card and calls
 * bind. bind can also wrap a card inflated elsewhere, as long as its root is a CardView containing
 * all six child IDs. Any absent child stops bind with a NullPointerException naming that ID.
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
public final class AlertTimeCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same CardView as rootView, so callers can reach the root through a public field as
   * well as through getRoot().
   */
  @NonNull
  public final CardView alertTimeCardView;

  @NonNull
  public final ImageView blueDot;

  @NonNull
  public final TextView hoursTxt;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View leftLine;

  @NonNull
  public final RelativeLayout linerLayout;

  @NonNull
  public final View rightLine;

  @NonNull
  public final ImageView selectedTimeEye;

  private AlertTimeCardBinding(@NonNull CardView rootView, @NonNull CardView alertTimeCardView,
      @NonNull ImageView blueDot, @NonNull TextView hoursTxt, @NonNull View leftLine,
      @NonNull RelativeLayout linerLayout, @NonNull View rightLine,
      @NonNull ImageView selectedTimeEye) {
    this.rootView = rootView;
    this.alertTimeCardView = alertTimeCardView;
    this.blueDot = blueDot;
    this.hoursTxt = hoursTxt;
    this.leftLine = leftLine;
    this.linerLayout = linerLayout;
    this.rightLine = rightLine;
    this.selectedTimeEye = selectedTimeEye;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertTimeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; with no parent, the root's layout attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertTimeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_time_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertTimeCardBinding bind(@NonNull View rootView) {
    // The cast comes before the lookups, so a root of the wrong type fails with ClassCastException
    // before any child is checked.
    CardView alertTimeCardView = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.blue_dot;
      ImageView blueDot = ViewBindings.findChildViewById(rootView, R.id.blue_dot);
      if (blueDot == null) {
        break missingId;
      }

      id = R.id.hours_txt;
      TextView hoursTxt = ViewBindings.findChildViewById(rootView, R.id.hours_txt);
      if (hoursTxt == null) {
        break missingId;
      }

      id = R.id.left_line;
      View leftLine = ViewBindings.findChildViewById(rootView, R.id.left_line);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.liner_layout;
      RelativeLayout linerLayout = ViewBindings.findChildViewById(rootView, R.id.liner_layout);
      if (linerLayout == null) {
        break missingId;
      }

      id = R.id.right_line;
      View rightLine = ViewBindings.findChildViewById(rootView, R.id.right_line);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.selected_time_eye;
      ImageView selectedTimeEye = ViewBindings.findChildViewById(rootView, R.id.selected_time_eye);
      if (selectedTimeEye == null) {
        break missingId;
      }

      return new AlertTimeCardBinding((CardView) rootView, alertTimeCardView, blueDot, hoursTxt,
          leftLine, linerLayout, rightLine, selectedTimeEye);
    }
    // Reached only through a break, when a required child was not found; the thrown message names
    // that child's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
