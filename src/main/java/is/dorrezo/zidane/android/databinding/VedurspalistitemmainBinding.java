/*
 * Inflates or binds the vedurspalistitemmain layout and exposes its LinearLayout root with
 * fourteen required children: two ImageViews, six RelativeLayouts and six TextViews. Both inflate
 * overloads funnel into bind, which looks every child up by id in a fixed order and stops at the
 * first one missing, throwing a NullPointerException that names it. The private constructor is
 * reached only after all fourteen lookups succeed, so every public field of a returned binding is
 * non-null.
 */
package is.dorrezo.zidane.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.dorrezo.zidane.android.R;

public final class VedurspalistitemmainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageVedur;

  @NonNull
  public final ImageView imageWind;

  @NonNull
  public final RelativeLayout mainRel;

  @NonNull
  public final TextView textClouds1;

  @NonNull
  public final TextView textClouds2;

  @NonNull
  public final TextView textNumbers;

  @NonNull
  public final TextView textNumbers2;

  @NonNull
  public final TextView textWind;

  @NonNull
  public final TextView textWindNumber;

  @NonNull
  public final RelativeLayout vedurspaclouds;

  @NonNull
  public final RelativeLayout vedurspaimage;

  @NonNull
  public final RelativeLayout vedurspatextnumbers;

  @NonNull
  public final RelativeLayout vedurspatextnumbers2;

  @NonNull
  public final RelativeLayout vedurspawind;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has succeeded.
   */
  private VedurspalistitemmainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageVedur, @NonNull ImageView imageWind,
      @NonNull RelativeLayout mainRel, @NonNull TextView textClouds1,
      @NonNull TextView textClouds2, @NonNull TextView textNumbers,
      @NonNull TextView textNumbers2, @NonNull TextView textWind, @NonNull TextView textWindNumber,
      @NonNull RelativeLayout vedurspaclouds, @NonNull RelativeLayout vedurspaimage,
      @NonNull RelativeLayout vedurspatextnumbers, @NonNull RelativeLayout vedurspatextnumbers2,
      @NonNull RelativeLayout vedurspawind) {
    this.rootView = rootView;
    this.imageVedur = imageVedur;
    this.imageWind = imageWind;
    this.mainRel = mainRel;
    this.textClouds1 = textClouds1;
    this.textClouds2 = textClouds2;
    this.textNumbers = textNumbers;
    this.textNumbers2 = textNumbers2;
    this.textWind = textWind;
    this.textWindNumber = textWindNumber;
    this.vedurspaclouds = vedurspaclouds;
    this.vedurspaimage = vedurspaimage;
    this.vedurspatextnumbers = vedurspatextnumbers;
    this.vedurspatextnumbers2 = vedurspatextnumbers2;
    this.vedurspawind = vedurspawind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VedurspalistitemmainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VedurspalistitemmainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the inflater can build the root's layout params from it; attaching is
    // done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.vedurspalistitemmain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VedurspalistitemmainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Each call walks up to fourteen lookups, so binding once per inflated view and keeping the
    // result avoids repeating them. Example: if textWind is missing, the seven lookups before it
    // succeed, id is left at R.id.textWind, the message names textWind, and the six after it are
    // never tried.
    missingId: {
      id = R.id.imageVedur;
      // The assignment type sets what findChildViewById returns, so a view with this id of another
      // class throws ClassCastException here rather than being reported as missing.
      ImageView imageVedur = ViewBindings.findChildViewById(rootView, id);
      if (imageVedur == null) {
        break missingId;
      }

      id = R.id.imageWind;
      ImageView imageWind = ViewBindings.findChildViewById(rootView, id);
      if (imageWind == null) {
        break missingId;
      }

      id = R.id.mainRel;
      // mainRel, vedurspaclouds, vedurspaimage, vedurspatextnumbers, vedurspatextnumbers2 and
      // vedurspawind must all be RelativeLayouts in the layout, or their assignments throw.
      RelativeLayout mainRel = ViewBindings.findChildViewById(rootView, id);
      if (mainRel == null) {
        break missingId;
      }

      id = R.id.textClouds1;
      TextView textClouds1 = ViewBindings.findChildViewById(rootView, id);
      if (textClouds1 == null) {
        break missingId;
      }

      id = R.id.textClouds2;
      TextView textClouds2 = ViewBindings.findChildViewById(rootView, id);
      if (textClouds2 == null) {
        break missingId;
      }

      id = R.id.textNumbers;
      TextView textNumbers = ViewBindings.findChildViewById(rootView, id);
      if (textNumbers == null) {
        break missingId;
      }

      // textNumbers2 has its own id, separate from textNumbers, so each needs its own view in the
      // layout even if only one is used.
      id = R.id.textNumbers2;
      TextView textNumbers2 = ViewBindings.findChildViewById(rootView, id);
      if (textNumbers2 == null) {
        break missingId;
      }

      id = R.id.textWind;
      TextView textWind = ViewBindings.findChildViewById(rootView, id);
      if (textWind == null) {
        break missingId;
      }

      id = R.id.textWindNumber;
      TextView textWindNumber = ViewBindings.findChildViewById(rootView, id);
      if (textWindNumber == null) {
        break missingId;
      }

      id = R.id.vedurspaclouds;
      RelativeLayout vedurspaclouds = ViewBindings.findChildViewById(rootView, id);
      if (vedurspaclouds == null) {
        break missingId;
      }

      id = R.id.vedurspaimage;
      RelativeLayout vedurspaimage = ViewBindings.findChildViewById(rootView, id);
      if (vedurspaimage == null) {
        break missingId;
      }

      id = R.id.vedurspatextnumbers;
      RelativeLayout vedurspatextnumbers = ViewBindings.findChildViewById(rootView, id);
      if (vedurspatextnumbers == null) {
        break missingId;
      }

      // vedurspatextnumbers2 is likewise a separate id from vedurspatextnumbers; the miss message
      // distinguishes them by the trailing 2.
      id = R.id.vedurspatextnumbers2;
      RelativeLayout vedurspatextnumbers2 = ViewBindings.findChildViewById(rootView, id);
      if (vedurspatextnumbers2 == null) {
        break missingId;
      }

      id = R.id.vedurspawind;
      RelativeLayout vedurspawind = ViewBindings.findChildViewById(rootView, id);
      if (vedurspawind == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of any other class throws ClassCastException at
      // this cast, after all fourteen lookups have succeeded.
      return new VedurspalistitemmainBinding((LinearLayout) rootView, imageVedur, imageWind,
          mainRel, textClouds1, textClouds2, textNumbers, textNumbers2, textWind, textWindNumber,
          vedurspaclouds, vedurspaimage, vedurspatextnumbers, vedurspatextnumbers2, vedurspawind);
    }
    // getResourceName converts the id left by the break into its package:type/name form, so the
    // exception names the first missing child rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
