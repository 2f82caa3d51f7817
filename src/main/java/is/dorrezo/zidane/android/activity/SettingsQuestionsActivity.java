/*
 * Shows a frequently-asked-questions screen with a close button. onCreate sets a default
 * Calligraphy font through ViewPump. Both back and close leave without an exit animation, and
 * resume and pause are reported to VedurApplication.
 */
package is.dorrezo.zidane.android.activity;

import android.app.Activity;
import android.os.Bundle;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import is.dorrezo.zidane.android.R;
import is.dorrezo.zidane.android.VedurApplication;
import is.dorrezo.zidane.android.databinding.ActivitySettingsQuestionsBinding;

/**
 * Valmynd fyrir algengar spurningar.
 *
 */
public class SettingsQuestionsActivity extends Activity {

    private ActivitySettingsQuestionsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySettingsQuestionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // ViewPump.init sets process-wide configuration, so it is replaced each time this screen
        // is created.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/DINCOnd/DINPro-Regular.otf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());

        initCloseButton();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // super.onBackPressed finishes the activity, and passing zero for both animations then
        // cancels the exit transition.
        overridePendingTransition(0, 0);
    }

    private void initCloseButton() {
        // The close button goes through onBackPressed so that it also skips the animation.
        binding.settingsCloseButton.setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void onResume() {
        super.onResume();
        VedurApplication.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        VedurApplication.activityPaused();
    }
}
