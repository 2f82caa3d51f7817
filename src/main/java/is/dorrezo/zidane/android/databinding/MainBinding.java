/*
 * Binds the main layout, whose root is a DrawerLayout, to its frames, navigation view and warning
 * layout. It also binds an included layout through its own binding class. inflate creates the tree
 * and calls bind. bind resolves each ID in order and throws a NullPointerException naming the
 * first missing view. The root appears both as getRoot and as the public drawerLayout field. The
 * included part is exposed as an AppBarMainBinding, not as a plain view.
 */
package is.dorrezo.zidane.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import is.dorrezo.zidane.android.R;

public final class MainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout androidFrame;

  /**
   * A nested binding for the included app_bar_main layout, so its inner views are reached through
   * this object.
   */
  @NonNull
  public final AppBarMainBinding appBarMain;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flutterFrame;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final LinearLayout warningLayout;

  private MainBinding(@NonNull DrawerLayout rootView, @NonNull LinearLayout androidFrame,
      @NonNull AppBarMainBinding appBarMain, @NonNull FrameLayout contentFrame,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout flutterFrame,
      @NonNull NavigationView navView, @NonNull LinearLayout warningLayout) {
    this.rootView = rootView;
    this.androidFrame = androidFrame;
    this.appBarMain = appBarMain;
    this.contentFrame = contentFrame;
    this.drawerLayout = drawerLayout;
    this.flutterFrame = flutterFrame;
    this.navView = navView;
    this.warningLayout = warningLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not generated from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent provides layout parameters only; when attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is set before each lookup so the break reports that view; with content_frame and nav_view
    // both absent, content_frame would be named.
    missingId: {
      id = R.id.android_frame;
      LinearLayout androidFrame = ViewBindings.findChildViewById(rootView, id);
      if (androidFrame == null) {
        break missingId;
      }

      id = R.id.app_bar_main;
      // Fetched as a plain View because AppBarMainBinding.bind, on the next line, resolves its
      // children itself.
      View appBarMain = ViewBindings.findChildViewById(rootView, id);
      if (appBarMain == null) {
        break missingId;
      }
      // Runs at this point in the sequence, so anything it throws comes before the checks for
      // content_frame and the views after it.
      AppBarMainBinding binding_appBarMain = AppBarMainBinding.bind(appBarMain);

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // Cast from the root rather than looked up, so this field and rootView are the same
      // DrawerLayout; a root of another type throws ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.flutter_frame;
      FrameLayout flutterFrame = ViewBindings.findChildViewById(rootView, id);
      if (flutterFrame == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.warning_layout;
      LinearLayout warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }

      return new MainBinding((DrawerLayout) rootView, androidFrame, binding_appBarMain, contentFrame,
          drawerLayout, flutterFrame, navView, warningLayout);
    }
    // getResourceName renders the failing id as package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
