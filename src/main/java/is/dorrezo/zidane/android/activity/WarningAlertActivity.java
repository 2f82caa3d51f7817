/*
 * Shows one weather alert in full, either from an Alert passed in the launching intent or by
 * fetching it through WarningViewModel using the id in a NotificationBody extra. onCreate sets up
 * the header, registers LiveData observers, then picks which path to take. A fetched alert or an
 * error arrives through those observers, which hide the progress bar. initView is the one place
 * where an Alert becomes screen content, for both paths. Resume and pause are reported to
 * VedurApplication.
 */
package is.dorrezo.zidane.android.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.squareup.picasso.Picasso;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import is.dorrezo.zidane.android.R;
import is.dorrezo.zidane.android.VedurApplication;
import is.dorrezo.zidane.android.databinding.WarningAlertActivityBinding;
import is.dorrezo.zidane.android.json.Alert;
import is.dorrezo.zidane.android.json.Info;
import is.dorrezo.zidane.android.json.NotificationBody;
import is.dorrezo.zidane.android.utils.Keys;
import is.dorrezo.zidane.android.utils.Utils;
import is.dorrezo.zidane.android.viewmodels.WarningViewModel;

import java.util.Objects;

public class WarningAlertActivity extends AppCompatActivity {

    private final static String TAG = "WarningAlertActivity";

    private WarningAlertActivityBinding binding;

    /**
     * Created in onCreate from a NewInstanceFactory, so WarningViewModel is built with its
     * no-argument constructor and kept by the provider for this activity.
     */
    WarningViewModel viewModel;
    ViewModelProvider.Factory viewModelFactory;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before the layout is inflated, so it runs ahead of any view creation on this
        // screen.
        Utils.loadLocale(this);
        binding = WarningAlertActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModelFactory = new ViewModelProvider.NewInstanceFactory();
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(WarningViewModel.class);

        //header
        binding.warningHeader.btnView.setVisibility(View.VISIBLE);
        binding.warningHeader.alertImageIcon.setImageResource(R.drawable.cross_icon);
        binding.warningHeader.alertImageTxt.setVisibility(View.GONE);
        binding.warningHeader.textheader.setText(getResources().getText(R.string.heading_alerts));
        binding.warningHeader.btnLeft.setVisibility(View.INVISIBLE);

        // The observers must be in place before getAlertById is called below, so a fetched alert
        // or error has somewhere to go.
        initViewModel();

        // An Alert extra takes precedence over a notification extra. With neither extra, the
        // screen keeps only the header filled in.
        if(getIntent().hasExtra(Keys.KEY_ALERT)) {
            Alert alertReceived = (Alert) Objects.requireNonNull(getIntent().getExtras()).get(Keys.KEY_ALERT);
            if (alertReceived != null) {
                initView(alertReceived);
            }
        } else if(getIntent().hasExtra(Keys.KEY_NOTIFICATION)) {
            NotificationBody notification = Objects.requireNonNull(getIntent().getExtras()).getParcelable(Keys.KEY_NOTIFICATION);
            if(notification != null) {
                // The spinner stays up until one of the two observers registered in initViewModel
                // fires.
                binding.progressBar.setVisibility(View.VISIBLE);
                viewModel.getAlertById(notification.getId());
            }
        }

    }

    private void initViewModel() {
        // Each delivered alert hides the progress bar and fills the whole detail view again.
        viewModel.returnAlertById().observe(this, alert -> {
            binding.progressBar.setVisibility(View.GONE);
            initView(alert);
        });

        viewModel.getError().observe(this, errorWrapper -> {
            // The message is logged only when the wrapper, the throwable and its message are all
            // present, but the general warning dialog is shown in every case.
            if (errorWrapper != null && errorWrapper.getThrowable() != null && errorWrapper.getThrowable().getMessage() != null) {
                Log.d(TAG, errorWrapper.getThrowable().getMessage());
            }
            binding.progressBar.setVisibility(View.GONE);
            Utils.showAlert(this, getResources().getString(R.string.warning_general_title), getResources().getString(R.string.warning_general));
        });
    }

    private void initView(Alert alertReceived) {
        // The language position indexes the info array, so the array must hold an entry for every
        // position Utils.getLanguagePos can return.
        Info selectedInfo = alertReceived.getAlertResult().getInfo()[Utils.getLanguagePos(this)];
        binding.alertTitle.setText(selectedInfo.getEvent());
        binding.startDateTxt.setText(Utils.formatAlertDateString(selectedInfo.getOnset()));
        binding.endDateTxt.setText(Utils.formatAlertDateString(selectedInfo.getExpires()));
        binding.oddsTxt.setText(selectedInfo.getCertainty());
        binding.severityTxt.setText(selectedInfo.getSeverity());
        binding.areaTxt.setText(selectedInfo.getArea().getAreaDesc());
        // The parameter value is upper-cased before the colour lookup. This screen asks for the
        // border colour, while the list cards ask for the header colour.
        binding.topColorView.setBackgroundColor(getResources().getColor(Utils.getColorCodeFromAlert(selectedInfo.getParameter().getValue().toUpperCase(), Utils.BORDER_RETURN)));
        // The risk and reaction rows are only ever made visible here, never hidden. When the value
        // is one of the two listed placeholders, they keep whatever visibility the layout starts
        // with.
        if (!selectedInfo.getUrgency().equals("Unknown") && !selectedInfo.getUrgency().equals("Óþekkt")) {
            binding.riskLayout.setVisibility(View.VISIBLE);
            binding.riskTxt.setText(selectedInfo.getUrgency());
        }
        if (!selectedInfo.getResponseType().equals("None") && !selectedInfo.getResponseType().equals("Engin")) {
            binding.reactionLayout.setVisibility(View.VISIBLE);
            binding.reactionTxt.setText(selectedInfo.getResponseType());
        }
        binding.descriptionTxt.setText(selectedInfo.getDescription());
        Picasso.get().load(selectedInfo.getResource().getUri()).into(binding.alertIcon);
        // Both listeners are set here, so the close button and the link do nothing until an alert
        // has been rendered.
        binding.warningHeader.btnView.setOnClickListener(v -> onBackPressed());
        binding.webLink.setOnClickListener(v -> {
            // Opens the alert's web address in whatever app handles ACTION_VIEW for it.
            Uri webpage = Uri.parse(selectedInfo.getWeb());
            Intent open = new Intent(Intent.ACTION_VIEW, webpage);
            startActivity(open);
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context routes this activity's view inflation through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with activityPaused in onPause, so the application sees each resume matched by a
        // pause.
        VedurApplication.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        VedurApplication.activityPaused();
    }
}
