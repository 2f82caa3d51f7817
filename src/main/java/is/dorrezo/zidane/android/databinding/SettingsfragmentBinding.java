/*
 * Provides typed, non-null references to the views of the settings layout. These are thirteen
 * child views (two checkboxes, six text views, a switch, a seek bar, a spinner, an image and an
 * inner LinearLayout) plus the LinearLayout root, which is also exposed as mainBackground. inflate
 * turns the layout resource into a view tree and hands the root to bind. bind resolves each
 * required id in field order, then passes all views to the private constructor. If any id is
 * missing, bind stops at the first one in that order and throws a NullPointerException carrying
 * its resource name, so callers never see a partly bound instance.
 */
package is.dorrezo.zidane.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.dorrezo.zidane.android.R;

public final class SettingsfragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox entireCountryCheckbox;

  @NonNull
  public final TextView entireCountryCheckboxTxt;

  /**
   * The root LinearLayout itself. bind takes it by casting rather than by id, so it is the one
   * field that is never reported missing.
   */
  @NonNull
  public final LinearLayout mainBackground;

  @NonNull
  public final CheckBox monitoredAreasCheckbox;

  @NonNull
  public final TextView monitoredAreasCheckboxTxt;

  @NonNull
  public final TextView notificationDescription;

  @NonNull
  public final LinearLayout notificationOnLayout;

  /**
   * Declared as the AndroidX SwitchCompat, so the view under notification_switch must be of that
   * type. Otherwise, assigning the lookup result fails with ClassCastException.
   */
  @NonNull
  public final SwitchCompat notificationSwitch;

  @NonNull
  public final ImageView questionImage;

  @NonNull
  public final SeekBar settingsSeveritySeekbar;

  @NonNull
  public final TextView severityTxt;

  @NonNull
  public final Spinner spinnerLanguage;

  @NonNull
  public final TextView txtLanguageHeading;

  @NonNull
  public final TextView txtPushHeading;

  /**
   * Private. bind is the only caller, and it reaches this constructor only after all thirteen
   * lookups have returned non-null views.
   */
  private SettingsfragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox entireCountryCheckbox, @NonNull TextView entireCountryCheckboxTxt,
      @NonNull LinearLayout mainBackground, @NonNull CheckBox monitoredAreasCheckbox,
      @NonNull TextView monitoredAreasCheckboxTxt, @NonNull TextView notificationDescription,
      @NonNull LinearLayout notificationOnLayout, @NonNull SwitchCompat notificationSwitch,
      @NonNull ImageView questionImage, @NonNull SeekBar settingsSeveritySeekbar,
      @NonNull TextView severityTxt, @NonNull Spinner spinnerLanguage,
      @NonNull TextView txtLanguageHeading, @NonNull TextView txtPushHeading) {
    this.rootView = rootView;
    this.entireCountryCheckbox = entireCountryCheckbox;
    this.entireCountryCheckboxTxt = entireCountryCheckboxTxt;
    this.mainBackground = mainBackground;
    this.monitoredAreasCheckbox = monitoredAreasCheckbox;
    this.monitoredAreasCheckboxTxt = monitoredAreasCheckboxTxt;
    this.notificationDescription = notificationDescription;
    this.notificationOnLayout = notificationOnLayout;
    this.notificationSwitch = notificationSwitch;
    this.questionImage = questionImage;
    this.settingsSeveritySeekbar = settingsSeveritySeekbar;
    this.severityTxt = severityTxt;
    this.spinnerLanguage = spinnerLanguage;
    this.txtLanguageHeading = txtLanguageHeading;
    this.txtPushHeading = txtPushHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout type, so callers get layout methods without casting the ViewBinding
    // root.
    return rootView;
  }

  @NonNull
  public static SettingsfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the root detached while still using parent for
    // layout params. When attachToParent is true, addView below attaches the root, and a null
    // parent there throws.
    View root = inflater.inflate(R.layout.settingsfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsfragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.entire_country_checkbox;
      CheckBox entireCountryCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (entireCountryCheckbox == null) {
        break missingId;
      }

      id = R.id.entire_country_checkbox_txt;
      TextView entireCountryCheckboxTxt = ViewBindings.findChildViewById(rootView, id);
      if (entireCountryCheckboxTxt == null) {
        break missingId;
      }

      // Taken after the two entire-country lookups. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout mainBackground = (LinearLayout) rootView;

      id = R.id.monitored_areas_checkbox;
      CheckBox monitoredAreasCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (monitoredAreasCheckbox == null) {
        break missingId;
      }

      id = R.id.monitored_areas_checkbox_txt;
      TextView monitoredAreasCheckboxTxt = ViewBindings.findChildViewById(rootView, id);
      if (monitoredAreasCheckboxTxt == null) {
        break missingId;
      }

      id = R.id.notification_description;
      TextView notificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (notificationDescription == null) {
        break missingId;
      }

      id = R.id.notification_on_layout;
      LinearLayout notificationOnLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationOnLayout == null) {
        break missingId;
      }

      id = R.id.notification_switch;
      SwitchCompat notificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      id = R.id.question_image;
      ImageView questionImage = ViewBindings.findChildViewById(rootView, id);
      if (questionImage == null) {
        break missingId;
      }

      id = R.id.settings_severity_seekbar;
      SeekBar settingsSeveritySeekbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsSeveritySeekbar == null) {
        break missingId;
      }

      id = R.id.severity_txt;
      TextView severityTxt = ViewBindings.findChildViewById(rootView, id);
      if (severityTxt == null) {
        break missingId;
      }

      // The order of these checks decides which id is reported. A layout missing both severity_txt
      // and spinnerLanguage reports only severity_txt, because that lookup runs and breaks first.
      id = R.id.spinnerLanguage;
      Spinner spinnerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLanguage == null) {
        break missingId;
      }

      id = R.id.txtLanguageHeading;
      TextView txtLanguageHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguageHeading == null) {
        break missingId;
      }

      id = R.id.txtPushHeading;
      TextView txtPushHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtPushHeading == null) {
        break missingId;
      }

      return new SettingsfragmentBinding((LinearLayout) rootView, entireCountryCheckbox,
          entireCountryCheckboxTxt, mainBackground, monitoredAreasCheckbox, monitoredAreasCheckboxTxt,
          notificationDescription, notificationOnLayout, notificationSwitch, questionImage,
          settingsSeveritySeekbar, severityTxt, spinnerLanguage, txtLanguageHeading, txtPushHeading);
    }
    // Reached only through a break. id is the last value assigned, which is the first missing view
    // in the lookup order, and it is resolved to a package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
