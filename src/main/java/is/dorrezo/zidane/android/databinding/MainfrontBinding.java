/*
 * Holds direct references to the views of the mainfront layout so callers can reach them without
 * repeated lookups. Instances come only from inflate, which builds the layout and hands its root
 * to bind, or from bind on a view tree that is already inflated. bind resolves every child by id
 * in a fixed order and stops at the first one it cannot find, throwing with that id's resource
 * name, so a successfully built object never holds a null view. The root RelativeLayout is stored
 * twice: once as the private root and once as the public mainfront field.
 */
package is.dorrezo.zidane.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.dorrezo.zidane.android.R;

public final class MainfrontBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ExpandableListView expandabler;

  @NonNull
  public final ListView list;

  @NonNull
  public final ProgressBar mainProgressBar;

  /**
   * Same object as the root returned by getRoot(). bind fills it by casting the root rather than
   * by an id lookup, so it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout mainfront;

  @NonNull
  public final TextView noAlertText;

  @NonNull
  public final TextView noGpsText;

  @NonNull
  public final ImageView nogpsImage;

  @NonNull
  public final ImageView nosearchImage;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  /**
   * Private, so only bind can create an instance, and it does so only after every lookup has
   * succeeded.
   */
  private MainfrontBinding(@NonNull RelativeLayout rootView, @NonNull TextView empty,
      @NonNull ExpandableListView expandabler, @NonNull ListView list,
      @NonNull ProgressBar mainProgressBar, @NonNull RelativeLayout mainfront,
      @NonNull TextView noAlertText, @NonNull TextView noGpsText, @NonNull ImageView nogpsImage,
      @NonNull ImageView nosearchImage, @NonNull SwipeRefreshLayout swiperefresh) {
    this.rootView = rootView;
    this.empty = empty;
    this.expandabler = expandabler;
    this.list = list;
    this.mainProgressBar = mainProgressBar;
    this.mainfront = mainfront;
    this.noAlertText = noAlertText;
    this.noGpsText = noGpsText;
    this.nogpsImage = nogpsImage;
    this.nosearchImage = nosearchImage;
    this.swiperefresh = swiperefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainfrontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainfrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the next step. Because of that, attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.mainfront, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainfrontBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.expandabler;
      ExpandableListView expandabler = ViewBindings.findChildViewById(rootView, id);
      if (expandabler == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.mainProgressBar;
      ProgressBar mainProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mainProgressBar == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException. This
      // line is not reached if one of the four earlier lookups failed.
      RelativeLayout mainfront = (RelativeLayout) rootView;

      id = R.id.noAlertText;
      TextView noAlertText = ViewBindings.findChildViewById(rootView, id);
      if (noAlertText == null) {
        break missingId;
      }

      id = R.id.noGpsText;
      TextView noGpsText = ViewBindings.findChildViewById(rootView, id);
      if (noGpsText == null) {
        break missingId;
      }

      id = R.id.nogpsImage;
      ImageView nogpsImage = ViewBindings.findChildViewById(rootView, id);
      if (nogpsImage == null) {
        break missingId;
      }

      id = R.id.nosearchImage;
      ImageView nosearchImage = ViewBindings.findChildViewById(rootView, id);
      if (nosearchImage == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      return new MainfrontBinding((RelativeLayout) rootView, empty, expandabler, list,
          mainProgressBar, mainfront, noAlertText, noGpsText, nogpsImage, nosearchImage,
          swiperefresh);
    }
    // Reached only by a break, with id still holding the lookup that failed. For example, if list
    // is absent, id equals R.id.list and the message ends with that view's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
