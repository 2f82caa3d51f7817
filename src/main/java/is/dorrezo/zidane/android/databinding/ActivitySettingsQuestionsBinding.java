/*
 * Gives typed access to the activity_settings_questions layout: its LinearLayout root, an inner
 * LinearLayout and a Button. inflate creates the hierarchy and passes it to bind. bind finds both
 * children by ID and returns the binding, or throws NullPointerException naming the first ID it
 * could not find.
 */
package is.dorrezo.zidane.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.dorrezo.zidane.android.R;

@SuppressWarnings("unused")
public final class ActivitySettingsQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout questionLayout;

  @NonNull
  public final Button settingsCloseButton;

  private ActivitySettingsQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout questionLayout, @NonNull Button settingsCloseButton) {
    this.rootView = rootView;
    this.questionLayout = questionLayout;
    this.settingsCloseButton = settingsCloseButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place getRoot() in a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so inflate returns the layout root for bind. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_settings_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsQuestionsBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view. question_layout is checked before
    // settings_close_button, so if both are absent only question_layout is named.
    int id;
    missingId: {
      id = R.id.question_layout;
      LinearLayout questionLayout = ViewBindings.findChildViewById(rootView, R.id.question_layout);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.settings_close_button;
      Button settingsCloseButton = ViewBindings.findChildViewById(rootView, R.id.settings_close_button);
      if (settingsCloseButton == null) {
        break missingId;
      }

      // The cast assumes rootView is this layout's LinearLayout root; any other view type raises
      // ClassCastException.
      return new ActivitySettingsQuestionsBinding((LinearLayout) rootView, questionLayout,
          settingsCloseButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
