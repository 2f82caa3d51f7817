/*
 * Collects the views of the search layout under a LinearLayout root: an edit field, a text view, a
 * RecyclerView, a nested RelativeLayout and an image. inflate produces the tree and calls bind.
 * bind checks each required id in field order and either builds the instance or throws naming the
 * first missing id. The root is exposed both through getRoot() and as mainBackground.
 */
package is.dorrezo.zidane.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.dorrezo.zidane.android.R;

public final class SearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText autoComplete;

  /**
   * Identical to the root. bind assigns it by casting rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout mainBackground;

  @NonNull
  public final TextView noAlertText;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final RelativeLayout searchlayout;

  @NonNull
  public final ImageView spyglass;

  /**
   * Reachable only from bind, so no instance exists with a missing view.
   */
  private SearchBinding(@NonNull LinearLayout rootView, @NonNull EditText autoComplete,
      @NonNull LinearLayout mainBackground, @NonNull TextView noAlertText,
      @NonNull RecyclerView searchRecyclerView, @NonNull RelativeLayout searchlayout,
      @NonNull ImageView spyglass) {
    this.rootView = rootView;
    this.autoComplete = autoComplete;
    this.mainBackground = mainBackground;
    this.noAlertText = noAlertText;
    this.searchRecyclerView = searchRecyclerView;
    this.searchlayout = searchlayout;
    this.spyglass = spyglass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here. The optional addView below does the attaching, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.autoComplete;
      EditText autoComplete = ViewBindings.findChildViewById(rootView, id);
      if (autoComplete == null) {
        break missingId;
      }

      // Runs after autoComplete is found. If the root is not a LinearLayout, the cast throws
      // ClassCastException instead of the missing-view error.
      LinearLayout mainBackground = (LinearLayout) rootView;

      id = R.id.noAlertText;
      TextView noAlertText = ViewBindings.findChildViewById(rootView, id);
      if (noAlertText == null) {
        break missingId;
      }

      id = R.id.search_recycler_view;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchlayout;
      RelativeLayout searchlayout = ViewBindings.findChildViewById(rootView, id);
      if (searchlayout == null) {
        break missingId;
      }

      id = R.id.spyglass;
      ImageView spyglass = ViewBindings.findChildViewById(rootView, id);
      if (spyglass == null) {
        break missingId;
      }

      return new SearchBinding((LinearLayout) rootView, autoComplete, mainBackground, noAlertText,
          searchRecyclerView, searchlayout, spyglass);
    }
    // id holds whichever lookup broke out. For example, a layout lacking search_recycler_view
    // leaves id equal to R.id.search_recycler_view, which is resolved here to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
