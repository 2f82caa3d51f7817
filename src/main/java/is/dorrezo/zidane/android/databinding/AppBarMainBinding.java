/*
 * Binds the app_bar_main layout, a CoordinatorLayout root with a Toolbar and a TextView, to typed
 * fields. inflate builds the layout and calls bind. bind finds both children by ID and returns the
 * binding, or throws NullPointerException with the resource name of the first one missing.
 */
package is.dorrezo.zidane.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.dorrezo.zidane.android.R;

@SuppressWarnings("unused")
public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbarMain;

  @NonNull
  public final TextView toolbarTitle;

  private AppBarMainBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbarMain,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarMain = toolbarMain;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // toolbar_main is checked before toolbar_title, so if both are absent only toolbar_main is
    // reported.
    int id;
    missingId: {
      id = R.id.toolbar_main;
      Toolbar toolbarMain = ViewBindings.findChildViewById(rootView, R.id.toolbar_main);
      if (toolbarMain == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, R.id.toolbar_title);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a CoordinatorLayout; any other type throws
      // ClassCastException.
      return new AppBarMainBinding((CoordinatorLayout) rootView, toolbarMain, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
