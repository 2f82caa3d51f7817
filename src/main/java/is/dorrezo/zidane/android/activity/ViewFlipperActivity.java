/*
 * Shows the detailed forecast for one station. onCreate reads the station id and a settings flag
 * from the launching intent and asks ForecastViewModel for the forecast. The LiveData observers
 * registered in initViewModel hand each result to insertValues. insertValues builds three
 * equal-width tabs in code above a ViewPager fed by FlipperAdapter, and both tab clicks and
 * PageListener keep the tab colours in step with the shown page. A right-hand drawer is locked
 * against swipes and toggled by the settings button. It holds a checkbox that rewrites a
 * comma-joined favourites string and tells the view model to add or remove a watch.
 */
package is.dorrezo.zidane.android.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import is.dorrezo.zidane.android.R;
import is.dorrezo.zidane.android.VedurApplication;
import is.dorrezo.zidane.android.adapters.ExpAdapter;
import is.dorrezo.zidane.android.adapters.FlipperAdapter;
import is.dorrezo.zidane.android.databinding.ViewflipperBinding;
import is.dorrezo.zidane.android.json.DetailedVedurSpa;
import is.dorrezo.zidane.android.utils.Keys;
import is.dorrezo.zidane.android.utils.Utils;
import is.dorrezo.zidane.android.viewmodels.ForecastViewModel;

import java.util.ArrayList;
import java.util.Arrays;

public class ViewFlipperActivity extends FragmentActivity {

    private static final String TAG = "ViewFlipperActivity";
    /**
     * Station id taken from the intent under Keys.KEY_DETAILED; it is used both to fetch the
     * forecast and to match entries in the stored favourites.
     */
    private String valueId;
    private RelativeLayout tabVedurspa,tabTextaspa,tabSparit;
    /**
     * Created by the forecast observer only when the result has text alerts, so it stays null for
     * a result without alerts.
     */
    private ExpAdapter expAdapter;
    private TextView textVedurspa, textTextaspa,textSparit;
    /**
     * Read by insertValues to open the drawer once data arrives; the settings button clears it so
     * a later result does not reopen the drawer.
     */
    private boolean showSettings;
    private ViewflipperBinding binding;
    /**
     * Multiplies by density, so it turns dp into pixels, rounding half up
     * by adding 0.5 before truncating. At density 1.5, 35 gives 52.5 + 0.5 = 53 px; at 3.0, 35
     * gives 105 px.
     */
    public int getPixelsFromDips(float dips) {
    // Get the screen's density scale
    final float scale = getResources().getDisplayMetrics().density;
    // Convert the dps to pixels, based on density scale
    return (int) (dips * scale + 0.5f);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated before setContentView and kept in a field, because every view
        // below and in the listeners is reached through it.
        binding = ViewflipperBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.bg_blue_light));
        Utils.loadLocale(this);
        // viewModelFactory is a field initialiser, so it already exists when onCreate runs;
        // NewInstanceFactory builds ForecastViewModel through its no-argument constructor.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ForecastViewModel.class);
        // Observers are registered before getDetailedForecast below, so the result it produces
        // reaches insertValues.
        initViewModel();
        binding.stationDetails.mainProgressBar.setVisibility(View.GONE );

        // The back button first closes an open drawer, and only leaves the screen when the drawer
        // is already closed.
        binding.btnMenuback.setOnClickListener(view -> {
            if (binding.drawerLayout.isDrawerOpen(Gravity.END)) {
                binding.drawerLayout.closeDrawer(Gravity.END);
            } else {
                onBackPressed();
            }
        });

        // Without extras nothing is fetched and valueId stays null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            valueId = extras.getString(Keys.KEY_DETAILED);
            showSettings = extras.getBoolean(Keys.KEY_SHOW_SETTINGS, false);
            // When offline, the alert is shown and onCreate returns before the fetch, which also
            // leaves the drawer lock and settings button below unset.
            if (!Utils.isNetworkAvailable()) {
                Utils.showAlert(this,getResources().getString(R.string.warning_general_title) , getResources().getString(R.string.network_not_available));
                return;
            }
            viewModel.getDetailedForecast(valueId);
        }

        // Locked closed so an edge swipe cannot open the drawer; only the settings button or
        // showSettings opens it.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Returning true consumes every touch on the drawer, so taps inside it never fall through
        // to the content behind.
        binding.rightDrawer.setOnTouchListener((view, event) -> true);

        binding.btnSettings.setOnClickListener(view -> {
            showSettings = false;
            // The lock mode is switched with the drawer: unlocked while open so it can be dragged
            // shut, locked again once closed so it cannot be swiped open.
            if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                binding.drawerLayout.closeDrawer(Gravity.RIGHT);
            } else {
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                binding.drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });
    }

    ForecastViewModel viewModel;
    /**
     * Created at construction, before onCreate reads it.
     */
    ViewModelProvider.Factory viewModelFactory = new ViewModelProvider.NewInstanceFactory();

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context sends every view inflation in this activity through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Builds the tab strip, pager, alert list and settings drawer for one forecast result; called
     * by the forecast observer each time the view model emits.
     */
    public void insertValues(DetailedVedurSpa detailedResult) {

        // Get display items for later interaction
        DisplayMetrics metrics = new DisplayMetrics();
        // Gives the full display size in pixels; the tab widths, alert indicator bounds and drawer
        // width all derive from widthPixels.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        //Initiate Settings
        initSettings(metrics);

        // expAdapter is created under the same non-empty check in the observer, so it is non-null
        // whenever this branch runs.
        if (detailedResult.getTextAlerts().size() > 0) {
            binding.stationDetails.expandabler.setAdapter(expAdapter);
            binding.stationDetails.expandabler.setDividerHeight(0);
            // Tapping any child collapses group 0; returning false leaves the click unconsumed.
            binding.stationDetails.expandabler.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
                binding.stationDetails.expandabler.collapseGroup(0);
                return false;
            });
            // The indicator sits in a band 30 dp wide ending 5 dp from the right edge: at width
            // 1080 px and density 3, that is 975 to 1065 px.
            binding.stationDetails.expandabler.setIndicatorBoundsRelative(metrics.widthPixels - getPixelsFromDips(35), metrics.widthPixels - getPixelsFromDips(5));
        }

        binding.textheader.setTypeface(Utils.getFont(this, "fonts/DINCOnd/DINPro-Bold.otf"));
        binding.textheader.setText(detailedResult.getName());

        // Each tab takes a third of the screen width, truncated: 1080 px gives 360 px per tab.
        RelativeLayout.LayoutParams paramsVedurspa = new RelativeLayout.LayoutParams(metrics.widthPixels / 3, ViewGroup.LayoutParams.MATCH_PARENT);
        paramsVedurspa.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 1);
        tabVedurspa = new RelativeLayout(this);
        tabVedurspa.setLayoutParams(paramsVedurspa);
        // The ids let the later tabs anchor with RIGHT_OF; the third tab gets none because nothing
        // is placed relative to it.
        tabVedurspa.setId(R.id.tabvedurspa);
        // Highlights this tab and greys the others, then moves the pager. When the page actually
        // changes, PageListener applies the same colours again.
        tabVedurspa.setOnClickListener(v -> {
            textVedurspa.setBackgroundColor(getResources().getColor(R.color.orangeselected));
            textTextaspa.setBackgroundColor(getResources().getColor(R.color.white));
            textSparit.setBackgroundColor(getResources().getColor(R.color.white));

            textVedurspa.setTextColor(getResources().getColor(R.color.white));
            textTextaspa.setTextColor(getResources().getColor(R.color.indicatorgray));
            textSparit.setTextColor(getResources().getColor(R.color.indicatorgray));

            binding.stationDetails.pager.setCurrentItem(0);
        });
        // The label is narrower than its tab by relMinus and centred, leaving an equal gap on each
        // side: 360 px minus a 20 px relMinus gives a 340 px label with 10 px on each side.
        RelativeLayout.LayoutParams paramsTextVedurspa = new RelativeLayout.LayoutParams((metrics.widthPixels / 3) - (int) this.getResources().getDimension(R.dimen.relMinus), (int) this.getResources().getDimension(R.dimen.relHeight));
        paramsTextVedurspa.addRule(RelativeLayout.CENTER_IN_PARENT, 1);
        textVedurspa = new TextView(this);
        textVedurspa.setTypeface(Utils.getFont(this, Utils.DIN_COND_BOLD));
        textVedurspa.setTextColor(getResources().getColor(R.color.white));
        textVedurspa.setText(getString(R.string.vedurspa));
        textVedurspa.setLayoutParams(paramsTextVedurspa);
        textVedurspa.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tabsTextsize));
        // The first tab starts highlighted to match the pager's starting page 0.
        textVedurspa.setBackgroundColor(getResources().getColor(R.color.orangeselected));

        textVedurspa.setGravity(Gravity.CENTER);
        tabVedurspa.addView(textVedurspa);

        RelativeLayout.LayoutParams paramsTextaspa = new RelativeLayout.LayoutParams(metrics.widthPixels / 3, ViewGroup.LayoutParams.MATCH_PARENT);
        // Chained to the right of the first tab by id, and the third tab is chained the same way
        // to this one.
        paramsTextaspa.addRule(RelativeLayout.RIGHT_OF, R.id.tabvedurspa);
        tabTextaspa = new RelativeLayout(this);
        tabTextaspa.setLayoutParams(paramsTextaspa);
        tabTextaspa.setId(R.id.tabtextaspa);
        tabTextaspa.setOnClickListener(v -> {
            textVedurspa.setBackgroundColor(getResources().getColor(R.color.white));
            textTextaspa.setBackgroundColor(getResources().getColor(R.color.orangeselected));
            textSparit.setBackgroundColor(getResources().getColor(R.color.white));

            textVedurspa.setTextColor(getResources().getColor(R.color.indicatorgray));
            textTextaspa.setTextColor(getResources().getColor(R.color.white));
            textSparit.setTextColor(getResources().getColor(R.color.indicatorgray));

            binding.stationDetails.pager.setCurrentItem(1);

        });
        RelativeLayout.LayoutParams paramsTextTextaspa = new RelativeLayout.LayoutParams((metrics.widthPixels / 3) - (int) this.getResources().getDimension(R.dimen.relMinus), (int) this.getResources().getDimension(R.dimen.relHeight));
        paramsTextTextaspa.addRule(RelativeLayout.CENTER_IN_PARENT, 1);
        textTextaspa = new TextView(this);
        textTextaspa.setTypeface(Utils.getFont(this, Utils.DIN_COND_BOLD));
        // Unselected tabs start with grey text on the white strip.
        textTextaspa.setTextColor(getResources().getColor(R.color.indicatorgray));
        textTextaspa.setText(getString(R.string.textaspa));
        textTextaspa.setLayoutParams(paramsTextTextaspa);
        textTextaspa.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tabsTextsize));
        textTextaspa.setGravity(Gravity.CENTER);
        tabTextaspa.addView(textTextaspa);


        RelativeLayout.LayoutParams paramsSparit = new RelativeLayout.LayoutParams(metrics.widthPixels / 3, ViewGroup.LayoutParams.MATCH_PARENT);
        paramsSparit.addRule(RelativeLayout.RIGHT_OF, R.id.tabtextaspa);
        tabSparit = new RelativeLayout(this);
        tabSparit.setLayoutParams(paramsSparit);
        tabSparit.setOnClickListener(v -> {
            textVedurspa.setBackgroundColor(getResources().getColor(R.color.white));
            textTextaspa.setBackgroundColor(getResources().getColor(R.color.white));
            textSparit.setBackgroundColor(getResources().getColor(R.color.orangeselected));

            textVedurspa.setTextColor(getResources().getColor(R.color.indicatorgray));
            textTextaspa.setTextColor(getResources().getColor(R.color.indicatorgray));
            textSparit.setTextColor(getResources().getColor(R.color.white));

            binding.stationDetails.pager.setCurrentItem(2);

        });
        RelativeLayout.LayoutParams paramsTextSparit = new RelativeLayout.LayoutParams((metrics.widthPixels / 3) - (int) this.getResources().getDimension(R.dimen.relMinus), (int) this.getResources().getDimension(R.dimen.relHeight));
        paramsTextSparit.addRule(RelativeLayout.CENTER_IN_PARENT, 1);
        textSparit = new TextView(this);
        textSparit.setTypeface(Utils.getFont(this, Utils.DIN_COND_BOLD));
        textSparit.setTextColor(getResources().getColor(R.color.indicatorgray));
        textSparit.setText(getString(R.string.sparit));
        textSparit.setLayoutParams(paramsTextSparit);
        textSparit.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tabsTextsize));
        textSparit.setGravity(Gravity.CENTER);
        tabSparit.addView(textSparit);

        // Adding order does not matter for placement, since the RIGHT_OF rules resolve by id
        // inside tabslayout.
        binding.stationDetails.tabslayout.addView(tabVedurspa);
        binding.stationDetails.tabslayout.addView(tabTextaspa);
        binding.stationDetails.tabslayout.addView(tabSparit);

        binding.stationDetails.tabslayout.setBackgroundColor(getResources().getColor(R.color.white));
        // The adapter receives the display metrics and the shared progress bar along with the
        // forecast.
        FlipperAdapter adapter = new FlipperAdapter(this, metrics, detailedResult, binding.stationDetails.mainProgressBar);
        binding.stationDetails.pager.setAdapter(adapter);
        // Keeps the tab colours right when the user swipes between pages instead of tapping a tab.
        binding.stationDetails.pager.setOnPageChangeListener(new PageListener(textVedurspa, textTextaspa,textSparit, this));

        // openDrawer works even while the drawer is locked closed, since lock modes only block
        // user gestures. It opens without sliding: a slide set off before initSettings' width is
        // laid out stops off the open position, and the drawer never counts as open.
        if (showSettings) {
            binding.drawerLayout.openDrawer(Gravity.RIGHT, false);
        }
        // The English locale gets its own group indicator drawable, and every other locale uses
        // the default one.
        if (Utils.getLocale(this).equals("en")) {
            binding.stationDetails.expandabler.setGroupIndicator(getResources().getDrawable(R.drawable.indicatorstatelisten));
        } else {
            binding.stationDetails.expandabler.setGroupIndicator(getResources().getDrawable(R.drawable.indicatorstatelist));
        }
    }

    /**
     * Registers the observers that turn view-model output into UI; when offline it only shows the
     * alert and registers none.
     */
    private void initViewModel() {
        if (!Utils.isNetworkAvailable()) {
            Utils.showAlert(this,getResources().getString(R.string.warning_general_title) , getResources().getString(R.string.network_not_available));
            return;
        }
        // Hides the spinner, builds the alert adapter before insertValues needs it, then renders
        // the result.
        viewModel.getDetailedVedurSpa().observe(this, result -> {
            binding.stationDetails.mainProgressBar.setVisibility(View.GONE);
            if (result.getTextAlerts().size() > 0) {
                expAdapter = new ExpAdapter(this, this, result.getTextAlerts());
            }
            insertValues(result);
        });
        // A false success value shows the generic warning, reading its strings through the
        // application context.
        viewModel.getSuccess().observe(this, success -> {
            if (!success) {
                Utils.showAlert(this, VedurApplication.getAppContext().getResources().getString(R.string.warning_general_title), VedurApplication.getAppContext().getResources().getString(R.string.warning_general));
            }
        });
        // Logs the throwable's message only when the wrapper, throwable and message are all
        // present, but hides the spinner and shows the warning in every case.
        viewModel.getError().observe(this, wrapper -> {
            if (wrapper != null && wrapper.getThrowable() != null && wrapper.getThrowable().getMessage() != null) {
                Log.d(TAG, wrapper.getThrowable().getMessage());
            }
            binding.stationDetails.mainProgressBar.setVisibility(View.GONE);
            Utils.showAlert(this, getResources().getString(R.string.warning_general_title), getResources().getString(R.string.warning_general));
        });
    }

    /**
     * Sizes the settings drawer, sets the favourite checkbox to its stored state and wires its
     * listener.
     */
    private void initSettings(DisplayMetrics metrics) {
        //Configure settings drawer
        ViewGroup.LayoutParams p =  binding.rightDrawer.getLayoutParams();
        // The drawer covers 85% of the screen width: 1080 px gives 918 px.
        p.width = (int) ((metrics.widthPixels) * 0.85);
        binding.rightDrawer.setLayoutParams(p);
        // Every callback is empty, so this listener changes no drawer behaviour.
        binding.drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        // The box is checked before its listener is attached below, so restoring the stored state
        // saves nothing and adds no watch.
        String[] favorites = Utils.getFavorites(this);
        if (favorites != null) {
            for (int i = 0; i < favorites.length; i++) {
                if (favorites[i].equals(valueId)) {
                    binding.stationSettings.checkboxBig.setChecked(true);
                }
            }
        }
        binding.stationSettings.checkboxBig.setTypeface(Utils.getFont(this, "fonts/DINCOnd/DINCond-Medium.otf"));
        binding.stationSettings.checkboxBig.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!Utils.isNetworkAvailable()) {
                Utils.showAlert(this, getResources().getString(R.string.warning_general_title),
                        getResources().getString(R.string.network_not_available));
                // Nothing is saved, so the box goes back, without calling this listener again.
                buttonView.setChecked(!isChecked);
                return;
            }
            // Favourites are re-read at each toggle so the rewrite starts from the stored list and
            // not the one read at setup.
            String[] favs = Utils.getFavorites(this);

            if (isChecked) {
                // With no stored list the new value is the bare id with no trailing comma.
                String newFavorites = valueId;

                if (favs != null) {
                    // The id is appended without checking for an existing copy. Stored "a","b"
                    // plus "c" is rewritten as "a,b,c,", with empty entries dropped.
                    ArrayList<String> currFavs = new ArrayList(Arrays.asList(favs));
                    currFavs.add(valueId);

                    newFavorites = "";
                    for (int i = 0; i < currFavs.size(); i++) {
                        if (!currFavs.get(i).equals("")) {
                            newFavorites += currFavs.get(i) + ",";
                        }
                    }
                }
                Utils.addFavorites(this, newFavorites);
                viewModel.addWatch(valueId);



            } else {
                // Every entry equal to the id is blanked, then the rest are joined: "a","c","b"
                // without "c" becomes "a,b,".
                for (int i = 0; i < favs.length; i++) {
                    if (favs[i].equals(valueId)) {
                        favs[i] = "";
                    }
                }
                ArrayList<String> currFavs = new ArrayList(Arrays.asList(favs));

                String val = "";
                for (int i = 0; i < currFavs.size(); i++) {
                    if (!currFavs.get(i).equals("")) {
                        val += currFavs.get(i).toString() + ",";
                    }
                }
                // Removing the last favourite stores an empty string.
                Utils.addFavorites(this, val);
                viewModel.removeWatch(valueId);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The custom exit animation is applied after the superclass handles the back press.
        super.onBackPressed();
        overridePendingTransition(R.anim.push_out2, R.anim.push_out1);
    }

    /**
     * A static nested class holds no implicit reference to the activity; it keeps the three tab
     * labels plus a context for reading colours.
     */
    private static class PageListener extends ViewPager.SimpleOnPageChangeListener {
        private TextView textVedurspa;
        private TextView textTextaspa;
        private TextView textSparit;
        private Context context;

        public PageListener(TextView textVedurspa, TextView textTextaspa, TextView textSparit, Context context) {
            this.textVedurspa = textVedurspa;
            this.textTextaspa = textTextaspa;
            this.textSparit = textSparit;
            this.context = context;
        }

        @Override
        public void onPageSelected(int position) {
            if (position == 0) {
                textVedurspa.setBackgroundColor(context.getResources().getColor(R.color.orangeselected));
                textTextaspa.setBackgroundColor(context.getResources().getColor(R.color.white));
                textSparit.setBackgroundColor(context.getResources().getColor(R.color.white));

                textVedurspa.setTextColor(context.getResources().getColor(R.color.white));
                textTextaspa.setTextColor(context.getResources().getColor(R.color.indicatorgray));
                textSparit.setTextColor(context.getResources().getColor(R.color.indicatorgray));
            } else if(position ==1) {
                textVedurspa.setBackgroundColor(context.getResources().getColor(R.color.white));
                textTextaspa.setBackgroundColor(context.getResources().getColor(R.color.orangeselected));
                textSparit.setBackgroundColor(context.getResources().getColor(R.color.white));

                textVedurspa.setTextColor(context.getResources().getColor(R.color.indicatorgray));
                textTextaspa.setTextColor(context.getResources().getColor(R.color.white));
                textSparit.setTextColor(context.getResources().getColor(R.color.indicatorgray));
            }else{
                textVedurspa.setBackgroundColor(context.getResources().getColor(R.color.white));
                textTextaspa.setBackgroundColor(context.getResources().getColor(R.color.white));
                textSparit.setBackgroundColor(context.getResources().getColor(R.color.orangeselected));

                textVedurspa.setTextColor(context.getResources().getColor(R.color.indicatorgray));
                textTextaspa.setTextColor(context.getResources().getColor(R.color.indicatorgray));
                textSparit.setTextColor(context.getResources().getColor(R.color.white));
            }
        }
    }

}
