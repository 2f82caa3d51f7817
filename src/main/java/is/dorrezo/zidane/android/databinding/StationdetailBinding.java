/*
 * Inflates or binds the stationdetail layout and hands back its RelativeLayout root with four
 * required children: an ExpandableListView, a ProgressBar, a ViewPager and a nested
 * RelativeLayout. Both inflate overloads funnel into bind, which looks each child up by id in a
 * fixed order and throws on the first one absent. A binding is only constructed once all four are
 * found, so its fields are never null.
 */
package is.dorrezo.zidane.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import is.dorrezo.zidane.android.R;

public final class StationdetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandableListView expandabler;

  @NonNull
  public final ProgressBar mainProgressBar;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout tabslayout;

  private StationdetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableListView expandabler, @NonNull ProgressBar mainProgressBar,
      @NonNull ViewPager pager, @NonNull RelativeLayout tabslayout) {
    this.rootView = rootView;
    this.expandabler = expandabler;
    this.mainProgressBar = mainProgressBar;
    this.pager = pager;
    this.tabslayout = tabslayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StationdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater use it for the root's layout params without attaching it;
    // attachToParent true with a null parent fails on the addView call.
    View root = inflater.inflate(R.layout.stationdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationdetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in the order expandabler, mainProgressBar, pager, tabslayout, and only the first
    // miss is reported: if pager and tabslayout are both absent, the message names pager.
    missingId: {
      id = R.id.expandabler;
      ExpandableListView expandabler = ViewBindings.findChildViewById(rootView, id);
      if (expandabler == null) {
        break missingId;
      }

      id = R.id.mainProgressBar;
      ProgressBar mainProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mainProgressBar == null) {
        break missingId;
      }

      id = R.id.pager;
      // The result is assigned to ViewPager, so a view with this id of another class fails here
      // with a ClassCastException rather than being reported as missing.
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabslayout;
      RelativeLayout tabslayout = ViewBindings.findChildViewById(rootView, id);
      if (tabslayout == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout; this cast throws otherwise.
      return new StationdetailBinding((RelativeLayout) rootView, expandabler, mainProgressBar,
          pager, tabslayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
