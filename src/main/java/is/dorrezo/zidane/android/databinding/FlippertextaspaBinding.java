/*
 * Binds the flippertextaspa layout, whose LinearLayout root is exposed both through getRoot and as
 * mainlayoutTexta, and which contains one PinnedHeaderListView found by id. inflate loads the
 * layout, optionally attaches it, and delegates to bind. With a single lookup, bind checks that
 * child directly instead of using a labelled block.
 */
package is.dorrezo.zidane.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.dorrezo.zidane.android.R;
import is.dorrezo.zidane.android.utils.PinnedHeaderListView;

public final class FlippertextaspaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainlayoutTexta;

  @NonNull
  public final PinnedHeaderListView vedurspalistviewtext;

  private FlippertextaspaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainlayoutTexta,
      @NonNull PinnedHeaderListView vedurspalistviewtext) {
    this.rootView = rootView;
    this.mainlayoutTexta = mainlayoutTexta;
    this.vedurspalistviewtext = vedurspalistviewtext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlippertextaspaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlippertextaspaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.flippertextaspa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlippertextaspaBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a root that is not a LinearLayout throws
    // ClassCastException before any missing-child check.
    LinearLayout mainlayoutTexta = (LinearLayout) rootView;

    int id = R.id.vedurspalistviewtext;
    PinnedHeaderListView vedurspalistviewtext = ViewBindings.findChildViewById(rootView, id);
    // A missing list ends binding with a NullPointerException naming its resource id, and no
    // instance is built.
    if (vedurspalistviewtext == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FlippertextaspaBinding((LinearLayout) rootView, mainlayoutTexta,
        vedurspalistviewtext);
  }
}
