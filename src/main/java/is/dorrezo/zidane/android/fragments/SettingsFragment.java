/*
 * Shows and edits the user's alert settings: interface language, whether notifications are
 * allowed, whether alerts cover monitored areas or the entire country, and a minimum severity.
 * onViewCreated fills the language spinner from the current locale, subscribes to the view model's
 * settings and error data, and asks it to load settings unless the network is down. When settings
 * arrive, the observer copies them into the shared settingsBody and builds the switch, check boxes
 * and seek bar from them. Each control's listener then edits settingsBody and sends the whole body
 * back through saveSettings. Changing language also applies the locale app-wide and restarts the
 * host activity.
 */
package is.dorrezo.zidane.android.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import is.dorrezo.zidane.android.R;
import is.dorrezo.zidane.android.VedurApplication;
import is.dorrezo.zidane.android.activity.SettingsQuestionsActivity;
import is.dorrezo.zidane.android.databinding.SettingsfragmentBinding;
import is.dorrezo.zidane.android.json.SettingsBody;
import is.dorrezo.zidane.android.json.StationWatchItem;
import is.dorrezo.zidane.android.utils.Keys;
import is.dorrezo.zidane.android.utils.Utils;
import is.dorrezo.zidane.android.utils.ZidaneSpinnerSettingsAdapter;
import is.dorrezo.zidane.android.viewmodels.ForecastViewModel;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Fragment for the settings, such as language, notifications, alert areas and severity
 */

public class SettingsFragment extends Fragment {

    private static final String TAG = "SettingsFragment";
    /**
     * Set in onCreateView; onStart and every listener read it, so they depend on the view having
     * been created first.
     */
    private SettingsfragmentBinding binding;
    /**
     * Filled only by onActivityResult, at the index returned with the result.
     */
    private ArrayList<StationWatchItem> itemList = new ArrayList<>();
    /**
     * Becomes true on the first language-spinner callback, or when that callback came while
     * offline, so later callbacks are treated as user choices.
     */
    private boolean started = false;
    /**
     * Set by the Activity overload of onAttach and used as the context for alerts and the
     * questions screen; it is null before attach, which is why the network checks test it.
     */
    private Activity activity = null;
    /**
     * Severity labels indexed by seek bar position: position p shows severity[p] and stores
     * severity p + 1.
     */
    private String[] severity;

    ForecastViewModel viewModel;
    /**
     * Single copy of all settings; every save sends the whole body, so fields not yet loaded go
     * out as SettingsBody's defaults.
     */
    SettingsBody settingsBody;

    /**
     * Keeps the attached activity for later use as a context.
     */
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e(TAG, "onStart");
        // Registered in onStart, after onViewCreated has set the adapter and initial selection,
        // and set again each time the fragment starts.
        binding.spinnerLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Offline, the spinner is moved back to the language currently stored, so no
                // change is saved or applied.
                if (!Utils.isNetworkAvailable() && activity != null && isAdded()) {
                    Utils.showAlert(activity, getResources().getString(R.string.warning_general_title), getResources().getString(R.string.network_not_available));
                    String lang = Utils.getLocale(VedurApplication.getAppContext());
                    if (lang.equals("is")) {
                        binding.spinnerLanguage.setSelection(0);
                    } else {
                        binding.spinnerLanguage.setSelection(1);
                    }
                    // The first selection is over here as well.
                    started = true;
                    return;
                }
                // The first selection comes from the initial setup, not from the user
                if (!started) {
                    started = !started;
                    return;
                }
                // Position 0 is Icelandic and 1 is English, matching the selection made in
                // onViewCreated; any other position keeps the stored locale.
                switch (position) {
                    case 0:
                        Utils.setLocale(VedurApplication.getAppContext(), "is");
                        break;
                    case 1:
                        Utils.setLocale(VedurApplication.getAppContext(), "en");
                        break;
                }
                // The locale is read back from what Utils stored rather than taken from the
                // position, so the default Locale, settingsBody and configuration all agree.
                Locale currentLocale = new Locale(Utils.getLocale(VedurApplication.getAppContext()));
                Locale.setDefault(currentLocale);
                settingsBody.setLanguage(currentLocale.getLanguage());
                Configuration config = new Configuration();
                config.setLocale(currentLocale);
                VedurApplication.getAppContext().getResources().updateConfiguration(config, null);
                // Until the settings have loaded, settingsBody holds only defaults, which would
                // overwrite the stored settings.
                if (viewModel.getSettings().getValue() != null) {
                    viewModel.saveSettings(settingsBody);
                }
                // Also sets the per-app locale through AppCompat.
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(currentLocale));

                // Relaunching the activity with its own intent rebuilds its screens in the new
                // language; NO_ANIMATION hides the switch. It is skipped when the fragment is
                // detached.
                if (getActivity() != null && isAdded()) {
                    Intent intent = getActivity().getIntent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    getActivity().finish();

                    startActivity(intent);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflated without attaching; the fragment manager adds the root to the container.
        binding = SettingsfragmentBinding.inflate(inflater, container, false);
        Utils.loadLocale(getActivity());

        // The view model is scoped to this fragment, so its settings and error data live as long
        // as the fragment does.
        viewModel = ViewModelProviders.of(this)
                .get(ForecastViewModel.class);

        // Holds defaults until the settings observer copies in the loaded values.
        settingsBody = new SettingsBody();
        severity = getResources().getStringArray(R.array.severities);
        initQuestionButton();

        return binding.getRoot();
    }

    /**
     * The switch state and layout visibility are set before the listener is attached, so restoring
     * loaded values does not trigger a save. The notification options layout is visible only while
     * notifications are on.
     */
    private void initSwitch(boolean checked) {

        binding.notificationSwitch.setChecked(checked);
        if (!checked) {
            binding.notificationOnLayout.setVisibility(View.GONE);
        } else {
            binding.notificationOnLayout.setVisibility(View.VISIBLE);
        }

        binding.notificationSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Offline, nothing is saved and the layout visibility is left as it was.
            if (!Utils.isNetworkAvailable() && activity != null && isAdded()) {
                Utils.showAlert(activity, getResources().getString(R.string.warning_general_title), getResources().getString(R.string.network_not_available));
                return;
            }
            if (!isChecked) {
                binding.notificationOnLayout.setVisibility(View.GONE);
            } else {
                binding.notificationOnLayout.setVisibility(View.VISIBLE);
            }
            settingsBody.setAllowNotifications(isChecked);
            viewModel.saveSettings(settingsBody);
        });
    }

    /**
     * Restores both boxes and their yes/no labels before listeners are attached, so this does not
     * save. An entire-country value locks monitored areas as checked.
     */
    private void initCheckBoxes(boolean monitoredAreas, boolean entireCountry) {

        binding.monitoredAreasCheckbox.setChecked(monitoredAreas);
        binding.entireCountryCheckbox.setChecked(entireCountry);

        if (monitoredAreas) {
            binding.monitoredAreasCheckboxTxt.setText(getResources().getString(R.string.settings_yes));
        } else {
            binding.monitoredAreasCheckboxTxt.setText(getResources().getString(R.string.settings_no));
        }

        if (entireCountry) {
            binding.entireCountryCheckboxTxt.setText(getResources().getString(R.string.settings_yes));
            binding.monitoredAreasCheckbox.setChecked(true);
            binding.monitoredAreasCheckbox.setEnabled(false);
        } else {
            binding.monitoredAreasCheckbox.setEnabled(true);
            binding.entireCountryCheckboxTxt.setText(getResources().getString(R.string.settings_no));
        }

        binding.monitoredAreasCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Offline, the label and settingsBody keep their old values and nothing is saved.
            if (!Utils.isNetworkAvailable() && activity != null && isAdded()) {
                Utils.showAlert(activity, getResources().getString(R.string.warning_general_title), getResources().getString(R.string.network_not_available));
                return;
            }
            if (isChecked) {
                binding.monitoredAreasCheckboxTxt.setText(getResources().getString(R.string.settings_yes));
            } else {
                binding.monitoredAreasCheckboxTxt.setText(getResources().getString(R.string.settings_no));
            }
            settingsBody.setMonitoredAreas(isChecked);
            viewModel.saveSettings(settingsBody);
        });
        binding.entireCountryCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!Utils.isNetworkAvailable() && activity != null && isAdded()) {
                Utils.showAlert(activity, getResources().getString(R.string.warning_general_title), getResources().getString(R.string.network_not_available));
                return;
            }
            if (isChecked) {
                // Ticking entire country while monitored areas is unchecked fires that box's
                // listener, which saves once with monitoredAreas true; the save below then runs
                // with entireCountry true, giving two saves.
                binding.monitoredAreasCheckbox.setChecked(true);
                binding.monitoredAreasCheckbox.setEnabled(false);
                binding.entireCountryCheckboxTxt.setText(getResources().getString(R.string.settings_yes));
            } else {
                // Unticking only unlocks monitored areas; it stays checked until the user changes
                // it.
                binding.monitoredAreasCheckbox.setEnabled(true);
                binding.entireCountryCheckboxTxt.setText(getResources().getString(R.string.settings_no));
            }
            settingsBody.setEntireCountry(isChecked);
            viewModel.saveSettings(settingsBody);
        });
    }

    /**
     * Only calls super; the activity is captured in the Activity overload above.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    /**
     * progress is the stored severity, counted from 1. Zero leaves the seek bar untouched and
     * attaches no listener. Example: severity 3 gives position 2 and label severity[2].
     */
    private void initSeekbar(int progress) {
        if (progress != 0) {
            binding.settingsSeveritySeekbar.setProgress(progress - 1);
            binding.severityTxt.setText(severity[progress - 1]);

            // Attached after setProgress so that restoring the loaded value does not save it.
            binding.settingsSeveritySeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // The label and body are updated before the network check, so offline the new
                    // severity stays in settingsBody and goes out with the next save from any
                    // control.
                    binding.severityTxt.setText(severity[seekBar.getProgress()]);
                    settingsBody.setSeverity(seekBar.getProgress() + 1);
                    if (!Utils.isNetworkAvailable() && activity != null && isAdded()) {
                        Utils.showAlert(activity, getResources().getString(R.string.warning_general_title), getResources().getString(R.string.network_not_available));
                        return;
                    }
                    viewModel.saveSettings(settingsBody);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }
    }

    private void initQuestionButton() {
        // Opens the questions screen; no result is requested.
        binding.questionImage.setOnClickListener(v -> {
            Intent intent = new Intent(activity, SettingsQuestionsActivity.class);
            startActivity(intent);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Acts only on result code 0 with request code 10 and non-null data.
        if (resultCode == 0 && requestCode == 10 && data != null) {
            if (data.hasExtra(Keys.KEY_LOCATION)) {
                // The extra must hold a serializable StationWatchItem, or the cast fails.
                StationWatchItem stationWatchItem = (StationWatchItem) data.getSerializableExtra(Keys.KEY_LOCATION);
                int index = data.getIntExtra(Keys.KEY_LOCATION_INDEX, 0);
                // An index past the list's end adds the item. The index defaults to 0.
                if (index < itemList.size()) {
                    itemList.set(index, stationWatchItem);
                } else {
                    itemList.add(stationWatchItem);
                }

                // Reads the settings data again after the list changes.
                viewModel.getSettings();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Log.e(TAG, "onViewCreated");
        // Positions in language_array must match the is/en mapping used by the spinner listener.
        ZidaneSpinnerSettingsAdapter adapter = new ZidaneSpinnerSettingsAdapter<String>(getActivity(), R.layout.spinner_settings,
                getResources().getStringArray(R.array.language_array));

        adapter.setDropDownViewResource(R.layout.spinner_settings_list);
        binding.spinnerLanguage.setAdapter(adapter);

        String lang = Utils.getLocale(VedurApplication.getAppContext());
        // A null locale or anything other than "is" selects English.
        if (lang != null && lang.equals("is")) {
            binding.spinnerLanguage.setSelection(0);
        } else {
            binding.spinnerLanguage.setSelection(1);
        }

        adapter = new ZidaneSpinnerSettingsAdapter<String>(getActivity(), R.layout.spinner_settings,
                getResources().getStringArray(R.array.push_array));

        adapter.setDropDownViewResource(R.layout.spinner_settings_list);
        // Observers are attached before the network check, so they are in place whether or not
        // loadSettings is called below.
        initViewModel();

        if (!Utils.isNetworkAvailable() && activity != null && isAdded()) {
            Utils.showAlert(activity, getResources().getString(R.string.warning_general_title), getResources().getString(R.string.network_not_available));
            return;
        }

        // The result arrives through the settings observer, and failures arrive through the error
        // observer.
        viewModel.loadSettings();
    }

    private void initViewModel() {
        // The observer is tied to the view lifecycle. Each non-null emission overwrites
        // settingsBody and rebuilds all controls and their listeners.
        viewModel.getSettings().observe(getViewLifecycleOwner(), response -> {
            if (response != null) {
                settingsBody.setEntireCountry(response.isEntireCountry());
                settingsBody.setMonitoredAreas(response.isMonitoredAreas());
                settingsBody.setLanguage(response.getLanguage());
                settingsBody.setAllowNotifications(response.isAllowNotifications());
                settingsBody.setSeverity(response.getSeverity());
                // Applies the loaded language through Utils without restarting the activity.
                Utils.setLocale(requireActivity(), response.getLanguage());

                initSwitch(response.isAllowNotifications());
                initCheckBoxes(response.isMonitoredAreas(), response.isEntireCountry());
                initSeekbar(response.getSeverity());

            }
        });

        // Logs the throwable's message at debug level when there is one, then shows a generic
        // warning even if the wrapper is null, as long as the fragment is attached.
        viewModel.getError().observe(getViewLifecycleOwner(), stringThrowableWrapper -> {
            if (stringThrowableWrapper != null) {
                if (stringThrowableWrapper.getThrowable() != null &&
                stringThrowableWrapper.getThrowable().getMessage() != null) {
                    Log.d(TAG, stringThrowableWrapper.getThrowable().getMessage());
                }
            }
            if (getActivity() != null && isAdded()) {
                Utils.showAlert(getActivity(), getResources().getString(R.string.warning_general_title), getResources().getString(R.string.warning_general));
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
