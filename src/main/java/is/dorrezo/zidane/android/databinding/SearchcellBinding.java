/*
 * Wraps the searchcell layout, a LinearLayout root with one required TextView, in a typed object.
 * inflate builds the tree and calls bind, which throws if the text view is absent.
 */
package is.dorrezo.zidane.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.dorrezo.zidane.android.R;

public final class SearchcellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root, so itemLayout and getRoot() return the same view.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView textItemSearch;

  private SearchcellBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemLayout,
      @NonNull TextView textItemSearch) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.textItemSearch = textItemSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchcellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchcellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the next step, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.searchcell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchcellBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before textItemSearch is searched for.
    LinearLayout itemLayout = (LinearLayout) rootView;

    // With a single required child, id can only hold R.id.textItemSearch when the error path runs.
    int id;
    missingId: {
      id = R.id.textItemSearch;
      TextView textItemSearch = ViewBindings.findChildViewById(rootView, id);
      if (textItemSearch == null) {
        break missingId;
      }

      return new SearchcellBinding((LinearLayout) rootView, itemLayout, textItemSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
