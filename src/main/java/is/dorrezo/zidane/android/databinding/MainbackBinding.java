/*
 * Binds the mainback layout's six Buttons and its RelativeLayout root. inflate creates the tree
 * and passes it to bind. bind looks up each Button by ID and throws a NullPointerException naming
 * the first one absent. Once bind succeeds, every public field is non-null and final. The root is
 * reachable both through getRoot and through the mainback field.
 */
package is.dorrezo.zidane.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.dorrezo.zidane.android.R;

public final class MainbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnKort;

  @NonNull
  public final Button btnLeitaAdStad;

  @NonNull
  public final Button btnStillingar;

  @NonNull
  public final Button btnUmAppid;

  @NonNull
  public final Button btnVedurSpa;

  @NonNull
  public final Button btnVidvaranir;

  /**
   * Same object as rootView; bind takes it from the root after all Buttons are found.
   */
  @NonNull
  public final RelativeLayout mainback;

  private MainbackBinding(@NonNull RelativeLayout rootView, @NonNull Button btnKort,
      @NonNull Button btnLeitaAdStad, @NonNull Button btnStillingar,
      @NonNull Button btnUmAppid, @NonNull Button btnVedurSpa,
      @NonNull Button btnVidvaranir, @NonNull RelativeLayout mainback) {
    this.rootView = rootView;
    this.btnKort = btnKort;
    this.btnLeitaAdStad = btnLeitaAdStad;
    this.btnStillingar = btnStillingar;
    this.btnUmAppid = btnUmAppid;
    this.btnVedurSpa = btnVedurSpa;
    this.btnVidvaranir = btnVidvaranir;
    this.mainback = mainback;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means no layout parameters are generated for the root from its
    // XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only lends layout parameters at this step; if attachToParent is true, parent must not
    // be null, since addView is then called on it.
    View root = inflater.inflate(R.layout.mainback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainbackBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The Buttons are checked in field order with id updated first, so if btnStillingar and
    // btnVedurSpa were both missing, btnStillingar would be the one reported.
    missingId: {
      id = R.id.btnKort;
      Button btnKort = ViewBindings.findChildViewById(rootView, id);
      if (btnKort == null) {
        break missingId;
      }

      id = R.id.btnLeitaAdStad;
      Button btnLeitaAdStad = ViewBindings.findChildViewById(rootView, id);
      if (btnLeitaAdStad == null) {
        break missingId;
      }

      id = R.id.btnStillingar;
      Button btnStillingar = ViewBindings.findChildViewById(rootView, id);
      if (btnStillingar == null) {
        break missingId;
      }

      id = R.id.btnUmAppid;
      Button btnUmAppid = ViewBindings.findChildViewById(rootView, id);
      if (btnUmAppid == null) {
        break missingId;
      }

      id = R.id.btnVedurSpa;
      Button btnVedurSpa = ViewBindings.findChildViewById(rootView, id);
      if (btnVedurSpa == null) {
        break missingId;
      }

      id = R.id.btnVidvaranir;
      Button btnVidvaranir = ViewBindings.findChildViewById(rootView, id);
      if (btnVidvaranir == null) {
        break missingId;
      }

      // Filled last and without a lookup, so a root that is not a RelativeLayout throws
      // ClassCastException only after all six Buttons were found.
      RelativeLayout mainback = (RelativeLayout) rootView;

      return new MainbackBinding((RelativeLayout) rootView, btnKort, btnLeitaAdStad, btnStillingar,
          btnUmAppid, btnVedurSpa, btnVidvaranir, mainback);
    }
    // Only reached through a break; getResourceName turns id into package:id/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
