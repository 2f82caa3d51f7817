/*
 * Binds the four child views of the mapcell layout, two text views and two images, to final fields
 * of one object rooted at a RelativeLayout. inflate creates the view tree and delegates to bind.
 * bind resolves each child by id in declaration order and throws on the first one it cannot find,
 * so every field of a built instance is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.dorrezo.zidane.android.R;

public final class MapcellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView heatNumber;

  @NonNull
  public final ImageView sunImage;

  @NonNull
  public final ImageView windNewImage;

  @NonNull
  public final TextView windNumber;

  private MapcellBinding(@NonNull RelativeLayout rootView, @NonNull TextView heatNumber,
      @NonNull ImageView sunImage, @NonNull ImageView windNewImage, @NonNull TextView windNumber) {
    this.rootView = rootView;
    this.heatNumber = heatNumber;
    this.sunImage = sunImage;
    this.windNewImage = windNewImage;
    this.windNumber = windNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapcellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapcellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the root afterwards with addView. As a result,
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.mapcell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapcellBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.heatNumber;
      TextView heatNumber = ViewBindings.findChildViewById(rootView, id);
      if (heatNumber == null) {
        break missingId;
      }

      id = R.id.sunImage;
      ImageView sunImage = ViewBindings.findChildViewById(rootView, id);
      if (sunImage == null) {
        break missingId;
      }

      id = R.id.windNewImage;
      ImageView windNewImage = ViewBindings.findChildViewById(rootView, id);
      if (windNewImage == null) {
        break missingId;
      }

      id = R.id.windNumber;
      TextView windNumber = ViewBindings.findChildViewById(rootView, id);
      if (windNumber == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-view error.
      return new MapcellBinding((RelativeLayout) rootView, heatNumber, sunImage, windNewImage,
          windNumber);
    }
    // id still names the failed lookup, for example R.id.sunImage if the sun image is absent, so
    // the message reports exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
