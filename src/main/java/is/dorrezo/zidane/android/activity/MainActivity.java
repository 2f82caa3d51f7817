/*
 * Runs the app's main screen: a toolbar and navigation drawer whose choices swap native fragments
 * into a content frame, beside a hidden frame meant for Flutter content backed by a cached Flutter
 * engine. onCreate builds the layout, opens the forecast screen, checks GPS and first-run state,
 * turns saved favorites into watches, stores the push token in the ForecastViewModel and starts
 * the engine. Once fine location is granted, the fused location provider feeds positions through
 * locationCallback into the same view model. Updates are registered in onStart and removed in
 * onStop. Local broadcasts that arrive while the activity is resumed become swipe-dismissable
 * alert popups. Search results return through onActivityResult and reach the FrontFragment.
 */
package is.dorrezo.zidane.android.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.squareup.picasso.Picasso;

import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import is.dorrezo.zidane.android.R;
import is.dorrezo.zidane.android.VedurApplication;
import is.dorrezo.zidane.android.databinding.MainBinding;
import is.dorrezo.zidane.android.fragments.AboutAppFragment;
import is.dorrezo.zidane.android.fragments.FrontFragment;
import is.dorrezo.zidane.android.fragments.MapMainFragment;
import is.dorrezo.zidane.android.fragments.SettingsFragment;
import is.dorrezo.zidane.android.fragments.WarningsFragment;
import is.dorrezo.zidane.android.json.NotificationBody;
import is.dorrezo.zidane.android.utils.Keys;
import is.dorrezo.zidane.android.utils.SwipeDismissTouchListener;
import is.dorrezo.zidane.android.utils.Utils;
import is.dorrezo.zidane.android.viewmodels.ForecastViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as its own drawer listener; onCreate registers it on navView, and every tap goes through
 * selectItem.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Request code for both SearchActivity launches; onActivityResult only treats a result as a
     * search when its code equals this value.
     */
    final private int RESULT = 1;
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 1;
    /**
     * Serves both as the list checked in checkPermissions and as the list reported as granted when
     * no system request is made.
     */
    private static final String[] REQUIRED_SDK_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION};
    // FlutterEngine id
    private static final String FLUTTER_ENGINE_ID = "flutter_engine";
    // Channel name to send and receive messages between app and flutter
    private static final String CHANNEL = "is.dorrezo/methods";

    ForecastViewModel viewModel;
    /**
     * Set by the first back press and cleared by a delayed task two seconds later.
     */
    boolean doubleBackToExitPressedOnce = false;
    private Menu menu;
    private FragmentManager fragmentManager;
    private MainBinding binding;

    private MapMainFragment mapFrag = new MapMainFragment();
    protected Boolean mRequestingLocationUpdates;
    /**
     * True after a search result is shown, so the next back press returns to the forecast screen
     * instead of counting toward exit.
     */
    private boolean searchOpen = false;

    //Flutter
    private FlutterFragment flutterFragment;
    /**
     * While true, activity results and permission results are passed on to flutterFragment;
     * selectItem sets it false, which already happens in onCreate.
     */
    private boolean isFlutterView = true;

    /**
     * Created lazily by getFusedLocationProviderClient; stays null until location updates are
     * first requested.
     */
    private FusedLocationProviderClient fusedLocationProviderClient = null;
    /**
     * Kept so onDestroy can unregister the same callback instance that statusCheck registered.
     */
    private GnssStatus.Callback gnssStatusCallback;
    /**
     * Created in initFlutterEngine and destroyed in onDestroy, so each activity instance owns
     * exactly one engine.
     */
    private FlutterEngine flutterEngine;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All later view access goes through this binding, so it must exist before setContentView
        // and selectItem use it.
        binding = MainBinding.inflate(getLayoutInflater());

        Utils.loadLocale(this);
        setContentView(binding.getRoot());
        Toolbar toolbar = binding.appBarMain.toolbarMain;
        setSupportActionBar(toolbar);
        // Scoped to this activity; the push token, favorite watches and location fixes all go into
        // this one instance.
        viewModel = ViewModelProviders.of(this).get(ForecastViewModel.class);

        mRequestingLocationUpdates = false;
        fragmentManager = getSupportFragmentManager();

        //Setup Navigation Drawer
        binding.navView.getMenu().getItem(0).setChecked(true);
        // Must run after fragmentManager is assigned, because selectItem builds its transaction
        // from it; this opens the forecast screen.
        selectItem(R.id.nav_vedurspa);
        binding.appBarMain.toolbarMain.setNavigationIcon(R.drawable.btn_menu);
        binding.navView.setNavigationItemSelectedListener(this);

        // May show the GPS dialog, and registers the GNSS callback only if fine location is
        // already granted.
        statusCheck();
        // Runs on every create; the one-time guard lives inside addFavoritesToWatch.
        addFavoritesToWatch();
        // The dialog stays until OK is tapped, which calls Utils.setFirstTime.
        if (Utils.firstTimeOpen(this)) {
            buildAlertFirstTimeSettings();
        }

        //Set push token
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(token -> viewModel.setPushToken(token));

        //Initialize Flutter View
        initFlutterEngine();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Utils.loadLocale(this);
        // The fragment in content_frame decides the handling: with the map showing, only its
        // header is toggled. With any other screen, the activity finishes and restarts with the
        // same intent, which reruns onCreate and lands on the forecast screen.
        Class cls = fragmentManager.findFragmentById(R.id.content_frame).getClass();
        if (cls == MapMainFragment.class) {
            RelativeLayout rReadings =
                    findViewById(R.id.header);
            // Landscape hides the map header and portrait shows it; any other orientation value
            // leaves it as it is.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (rReadings != null) {
                    rReadings.setVisibility(View.GONE);
                }
            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (rReadings != null) {
                    rReadings.setVisibility(View.VISIBLE);
                }
            }
        }else {
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        }
    }

    /**
     * Each method name is tested separately. Only "locale" sends a result, the value from
     * Utils.getLocale. "showMenu" and "setAppBarTitle" change the UI without replying, and
     * unmatched names get no reply.
     */
    private void setMethodChannels(FlutterEngine flutterEngine) {
        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), CHANNEL)
                .setMethodCallHandler((call, result) -> {
                    if (call.method.equals("locale")) {
                        result.success(Utils.getLocale(VedurApplication.getAppContext()));
                    }
                    if (call.method.equals("showMenu")) {
                        binding.drawerLayout.openDrawer(GravityCompat.START);
                    }
                    if(call.method.equals("setAppBarTitle")) {
                        // Reads the "title" entry from the call's arguments and passes it straight
                        // to the toolbar, even if it is absent.
                        String title = call.argument("title");
                        setToolbarTitle(title);
                    }
                });
    }

    /**
     * Builds a single transaction. Every fragment case replaces content_frame, sets the title and
     * sets the visibility of the search, logo and alert toolbar items. The search case instead
     * launches SearchActivity and leaves changeFragment false, so its empty transaction is never
     * committed. An unmatched id only closes the drawer.
     */
    private void selectItem(int id) {
        // Any drawer choice shows native content, so later results are handled here rather than
        // forwarded to Flutter.
        isFlutterView = false;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Menu cMenu = binding.appBarMain.toolbarMain.getMenu();
        boolean changeFragment = false;
        switch (id) {
            case R.id.nav_vedurspa:
                // Shows androidFrame and hides flutterFrame so the replaced fragment is visible.
                setupMainContainer(false);
                fragmentTransaction.replace(R.id.content_frame, new FrontFragment());
                setToolbarTitle(getResources().getText(R.string.heading_front).toString());
                cMenu.findItem(R.id.action_search).setVisible(true);
                cMenu.findItem(R.id.action_logo).setVisible(false);
                cMenu.findItem(R.id.action_alert).setVisible(false);
                changeFragment = true;
                // Only the forecast screen clears searchOpen, ending the back-press redirect set
                // after a search.
                searchOpen = false;
                break;
            case R.id.nav_leitaadstad:
                // The result comes back to onActivityResult under RESULT; onActivityResult handles
                // the screen change and title there.
                startActivityForResult(new Intent(getApplicationContext(), SearchActivity.class), RESULT);
                setToolbarTitle(getResources().getText(R.string.heading_search).toString());
                break;
            case R.id.nav_kort:
                setupMainContainer(false);
                // Reuses the single mapFrag instance with tag "map"; the other screens get a new
                // fragment each time.
                fragmentTransaction.replace(R.id.content_frame,mapFrag,"map");
                setToolbarTitle(getResources().getText(R.string.kort).toString());
                cMenu.findItem(R.id.action_search).setVisible(false);
                cMenu.findItem(R.id.action_logo).setVisible(true);
                cMenu.findItem(R.id.action_alert).setVisible(false);
                changeFragment = true;
                break;
            case R.id.nav_umappid:
                setupMainContainer(false);
                fragmentTransaction.replace(R.id.content_frame, new AboutAppFragment());
                setToolbarTitle(getResources().getText(R.string.heading_about).toString());
                cMenu.findItem(R.id.action_search).setVisible(false);
                cMenu.findItem(R.id.action_logo).setVisible(true);
                cMenu.findItem(R.id.action_alert).setVisible(false);
                changeFragment = true;
                break;
            case R.id.nav_stillingar:
                setupMainContainer(false);
                fragmentTransaction.replace(R.id.content_frame, new SettingsFragment());
                setToolbarTitle(getResources().getText(R.string.heading_settings).toString());
                cMenu.findItem(R.id.action_search).setVisible(false);
                cMenu.findItem(R.id.action_logo).setVisible(true);
                cMenu.findItem(R.id.action_alert).setVisible(false);
                changeFragment = true;
                break;
            case R.id.nav_vidvaranir:
                // Held in a local so the alert item's click listener calls clickEyeMenu on this
                // exact instance.
                final WarningsFragment warningsFragment = new WarningsFragment();
                setupMainContainer(false);
                fragmentTransaction.replace(R.id.content_frame, warningsFragment);
                setToolbarTitle(getResources().getText(R.string.heading_alerts).toString());
                cMenu.findItem(R.id.action_search).setVisible(false);
                cMenu.findItem(R.id.action_logo).setVisible(false);
                cMenu.findItem(R.id.action_alert).setVisible(true);
                // Replaces the action view's click listener on every visit, so it always targets
                // the newest WarningsFragment.
                cMenu.findItem(R.id.action_alert).getActionView().setOnClickListener(view -> warningsFragment.clickEyeMenu());
                // Uses the first entry from Utils.getAlertTimes as the alert item's starting
                // label.
                setSelectTimeTxt(Utils.getAlertTimes(this)[0]);
                changeFragment = true;
                break;
        }
        binding.drawerLayout.closeDrawer(GravityCompat.START);

        // Commits only when a fragment was replaced and the activity is still alive.
        // commitAllowingStateLoss avoids the exception raised after state is saved, for example
        // when called from a dialog button. The change may then be lost if the activity is rebuilt
        // from saved state.
        if (changeFragment && !isFinishing() && !isDestroyed()) {
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Exactly one of the two frames is visible after each call.
     */
    private void setupMainContainer(boolean flutter) {
        if (!flutter) {
            binding.flutterFrame.setVisibility(View.GONE);
            binding.androidFrame.setVisibility(View.VISIBLE);
        } else {
            binding.flutterFrame.setVisibility(View.VISIBLE);
            binding.androidFrame.setVisibility(View.GONE);
        }
    }

    public void setToolbarTitle(String title) {
        binding.appBarMain.toolbarTitle.setText(title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's navigation icon, set in onCreate, so it opens the
        // drawer. action_logo returns false so the tap is left unhandled.
        switch (item.getItemId()) {
            case android.R.id.home:
                binding.drawerLayout.openDrawer(GravityCompat.START);
                return true;
            case R.id.action_search:
                startSearch();
                return true;
            case R.id.action_logo:
                return false;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Every menu preparation hides the logo and alert items again, whichever screen is
        // showing.
        menu.findItem(R.id.action_logo).setVisible(false);
        menu.findItem(R.id.action_alert).setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.toolbar_actions, menu);
        this.menu = menu;
        return true;
    }

    /**
     * Requires the alert item's action view to be a TextView; any other view type makes this cast
     * throw.
     */
    public void setSelectTimeTxt(String txt) {
        ((TextView) binding.appBarMain.toolbarMain.getMenu().findItem(R.id.action_alert).getActionView()).setText(txt);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning true lets the drawer mark the tapped item as selected.
        selectItem(item.getItemId());
        return true;
    }

    @Override
    public void onBackPressed() {
        // After a search, back returns to the forecast screen instead of starting the exit
        // countdown.
        if (searchOpen) {
            selectItem(R.id.nav_vedurspa);
            searchOpen = false;
        } else {
            // Exit needs two presses within two seconds. A press at 0 s shows the toast, and a
            // press at 1.5 s calls super and leaves. A second press at 2.5 s finds the flag
            // cleared and only shows the toast again.
            if (doubleBackToExitPressedOnce) {
               super.onBackPressed();
            } else {
                this.doubleBackToExitPressedOnce = true;
                Toast.makeText(this, getResources().getString(R.string.click_twice), Toast.LENGTH_SHORT).show();

                // The no-argument Handler posts to the looper of the current thread, here the main
                // thread, so the flag is reset there.
                new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
            }
        }
    }

    public void startSearch() {
        startActivityForResult(new Intent(getApplicationContext(), SearchActivity.class), RESULT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // While the Flutter view is active every result goes to flutterFragment and none is
        // handled here.
        if(isFlutterView) {
            flutterFragment.onActivityResult(requestCode, resultCode, data);
            return;
        }

        // Only an OK result from the search request changes the screen; a cancelled search leaves
        // it untouched.
        if (requestCode == RESULT) {
            if (resultCode == RESULT_OK) {
                try {
                    setToolbarTitle(getResources().getText(R.string.heading_search).toString());
                    String result = data.getStringExtra(Keys.KEY_SEARCHFINISH);
                    searchOpen = true;
                    Fragment f = fragmentManager.findFragmentById(R.id.content_frame);
                    // If another screen is showing, a new FrontFragment seeded with the result
                    // replaces it. If the forecast screen is already there, the existing instance
                    // receives the search instead of being rebuilt.
                    if (f.getClass() != FrontFragment.class) {
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.replace(R.id.content_frame, new FrontFragment(result));
                        transaction.commitAllowingStateLoss();
                    } else {
                        ((FrontFragment) f).sendSearchCall(result);
                    }
                    binding.drawerLayout.closeDrawer(GravityCompat.START);
                } catch (Exception ex) {
                    Log.d("Error", ex.getMessage());
                }
            }
        } else
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context sends every view this activity inflates through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, paired with unregisterForLocationUpdates in onStop, so location
        // updates run only while the activity is visible.
        checkPermissions();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with activityPaused in onPause.
        VedurApplication.activityResumed();
        IntentFilter intentFilter = new IntentFilter(Keys.KEY_LOCAL_NOTIFICATION);
        // The receiver exists only between onResume and onPause, so alert popups appear only in
        // the foreground; broadcasts sent at other times do not reach it.
        LocalBroadcastManager.getInstance(this).registerReceiver(onNotice, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        VedurApplication.activityPaused();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onNotice);
    }

    @Override
    protected void onStop() {
        // Removes the same locationCallback instance that registerForLocationUpdates passed,
        // before the activity stops.
        unregisterForLocationUpdates();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The GNSS callback and the engine hold this activity. A newer activity may already have
        // cached its own engine, which stays.
        if (gnssStatusCallback != null) {
            ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).unregisterGnssStatusCallback(gnssStatusCallback);
        }
        if (FlutterEngineCache.getInstance().get(FLUTTER_ENGINE_ID) == flutterEngine) {
            FlutterEngineCache.getInstance().put(FLUTTER_ENGINE_ID, null);
        }
        // The engine is destroyed either way; a newer activity's cached engine was left in place
        // above.
        flutterEngine.destroy();
        super.onDestroy();
    }

    /**
     * Collects the permissions not yet granted. If any are missing and the GPS question is
     * unanswered, it asks the system. Otherwise it calls onRequestPermissionsResult itself with
     * every result set to granted, so both paths end in the same handling. For example, with
     * permission denied but already answered, the faked result reaches registerForLocationUpdates,
     * whose own permission check returns early.
     */
    protected void checkPermissions() {
        final List<String> missingPermissions = new ArrayList<String>();
        // check all required dynamic permissions
        for (final String permission : REQUIRED_SDK_PERMISSIONS) {
            final int result = ContextCompat.checkSelfPermission(this, permission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permission);
            }
        }
        if (!missingPermissions.isEmpty() && !Utils.isGPSAnswered(this)) {
            // request all missing permissions
            final String[] permissions = missingPermissions
                    .toArray(new String[missingPermissions.size()]);
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_ASK_PERMISSIONS);
        } else {
            // Sized to REQUIRED_SDK_PERMISSIONS so each permission has a matching granted entry.
            final int[] grantResults = new int[REQUIRED_SDK_PERMISSIONS.length];
            Arrays.fill(grantResults, PackageManager.PERMISSION_GRANTED);
            onRequestPermissionsResult(REQUEST_CODE_ASK_PERMISSIONS, REQUIRED_SDK_PERMISSIONS,
                    grantResults);
        }

    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions,
                                           final int[] grantResults) {

        // While the Flutter view is active the results also go to flutterFragment, and are still
        // processed below.
        if(isFlutterView) {
            flutterFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                // Checks from last to first and stops at the first denial. With empty arrays the
                // loop runs zero times and registerForLocationUpdates is called, which checks the
                // permissions again.
                for (int index = permissions.length - 1; index >= 0; --index) {
                    if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                        // warn once if a permission is not granted
                        if (!Utils.isGPSAnswered(this)) {
                            Utils.showAlert(
                                    this,
                                    getResources().getString(R.string.location_warning_title),
                                    getResources().getString(R.string.turn_on_location_warning));
                        }
                        // Marks the question answered, so later starts stop requesting permission
                        // and statusCheck stops showing the GPS dialog.
                        Utils.setGPSAnswered(this);
                        return;
                    }
                }
                // all permissions granted, start location updates
                registerForLocationUpdates();
                break;
        }
    }

    /**
     * The whole NotificationBody goes into the extra so WarningAlertActivity gets the same alert
     * the popup showed.
     */
    private void openAlert(NotificationBody notification) {
        Intent intent = new Intent(this, WarningAlertActivity.class);
        intent.putExtra(Keys.KEY_NOTIFICATION, notification);
        startActivity(intent);
    }

    /**
     * Expects each broadcast to carry a parcelable NotificationBody under KEY_NOTIFICATION in its
     * extras.
     */
    private BroadcastReceiver onNotice = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            NotificationBody alert = intent.getExtras().getParcelable(Keys.KEY_NOTIFICATION);
            showAlertView(alert);
        }
    };

    /**
     * Each call inflates a new popup and adds it to warningLayout, so several alerts stack.
     * Dismissing a popup hides it but leaves it in the layout.
     */
    private void showAlertView(NotificationBody alert) {
        View view = LayoutInflater.from(this).
                inflate(R.layout.notification_popup_layout, null);
        final LinearLayout popupNotification = view.findViewById(R.id.notification_popup_layout);
        TextView title = view.findViewById(R.id.notification_content);
        ImageView icon = view.findViewById(R.id.notification_icon);
        TextView button = view.findViewById(R.id.see_more_btn);
        View topColorView = view.findViewById(R.id.top_color_view);

        // The popup is filled in only when title, color and id are all present; otherwise it shows
        // with the layout's defaults.
        if (alert.getTitle() != null && alert.getColor() != null && alert.getId() != null) {
            title.setText(alert.getTitle());
            // The color name is upper-cased before lookup, and the same code colors both the text
            // and the top strip.
            title.setTextColor(getResources().getColor(Utils.getColorCodeFromAlert(alert.getColor().toUpperCase(), Utils.BORDER_RETURN)));
            // Picasso loads the icon asynchronously and shows the app icon until it arrives.
            Picasso.get().load(alert.getIcon())
                    .placeholder(getResources().getDrawable(R.drawable.icon)).into(icon);
            topColorView.setBackgroundColor(getResources().getColor(Utils.getColorCodeFromAlert(alert.getColor().toUpperCase(), Utils.BORDER_RETURN)));
        }

        popupNotification.setVisibility(LinearLayout.VISIBLE);
        // A swipe counts only while the popup is visible, so swiping a hidden popup does nothing;
        // a completed swipe hides it.
        popupNotification.setOnTouchListener(new SwipeDismissTouchListener(popupNotification, null, new SwipeDismissTouchListener.DismissCallbacks() {
            @Override
            public boolean canDismiss(Object token) {
                return popupNotification.getVisibility() == View.VISIBLE;
            }

            @Override
            public void onDismiss(View view, Object token) {
                popupNotification.setVisibility(View.GONE);
            }
        }));
        // Hides this popup and opens the detail screen for the same alert.
        button.setOnClickListener(view1 -> {
            popupNotification.setVisibility(LinearLayout.GONE);
            openAlert(alert);
        });
        binding.warningLayout.addView(view);
    }

    /**
     * Favorites become watches only once. The flag is set to true after the check, even when
     * favorites is null, so later launches skip this step. For example, the first launch with
     * favorites ["A","B"] makes two addWatch calls and the next launch makes none.
     */
    private void addFavoritesToWatch() {
        String[] favorites = Utils.getFavorites(this);
        if (!Utils.watchBeenAddedInNewVersion(this) && favorites != null) {
            for (String fav : favorites) {
                viewModel.addWatch(fav);
            }
        }
        Utils.addedWatchInNewVersion(this, true);
    }

    /**
     * If the GPS provider is off and the question was never answered, a dialog is shown. With fine
     * location granted, a GNSS callback is registered whose onStarted starts location updates, so
     * updates begin whenever the GPS engine starts.
     */
    public void statusCheck() {
        final LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !Utils.isGPSAnswered(this)) {
            buildAlertMessageNoGps();
        }

        // Check Permissions Now
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            return;
        }
        locationManager.registerGnssStatusCallback(gnssStatusCallback = new GnssStatus.Callback() { // API >= 24
            @Override
            public void onStarted() {
                registerForLocationUpdates();
            }

            @Override
            public void onFirstFix(int ttffMillis) {
            }

            @Override
            public void onSatelliteStatusChanged(GnssStatus status) {
            }

            @Override
            public void onStopped() {
            }
        });
    }

    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.gps_off_dialog))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes), (dialog, id) -> startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton(getResources().getString(R.string.no), (dialog, id) -> {
                    dialog.cancel();
                    Utils.setGPSAnswered(this);
                    selectItem(R.id.nav_stillingar);
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /*
     * If user opens app for the first time then this alert is shown and user informed about
     * Alert Settings
     */
    private void buildAlertFirstTimeSettings() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The only way out is OK, which records the first open through Utils.setFirstTime.
        builder.setMessage(getResources().getString(R.string.first_open_settings_alert))
                .setCancelable(false)
                .setNeutralButton(getResources().getString(R.string.dlg_btn_ok), (dialog, id) -> {
                    dialog.dismiss();
                    Utils.setFirstTime(this);
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * A smallest displacement of 1000 m means a new fix is sent only after the device has moved at
     * least 1 km since the last one. Both fine and coarse location must be granted; otherwise it
     * returns without registering. Callbacks run on the looper of the calling thread.
     */
    private void registerForLocationUpdates() {
        FusedLocationProviderClient client = getFusedLocationProviderClient();
        LocationRequest request = LocationRequest.create();
        request.setSmallestDisplacement(1000); // Distance in meters
        Looper looper = Looper.myLooper();
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                        PackageManager.PERMISSION_GRANTED) {
            return;
        }
        client.requestLocationUpdates(request, locationCallback, looper);
    }

    /**
     * Creates the client on first use and reuses it, so registration and removal go through the
     * same client.
     */
    private FusedLocationProviderClient getFusedLocationProviderClient() {
        if (fusedLocationProviderClient == null) {
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        }
        return fusedLocationProviderClient;
    }

    /**
     * If updates were never requested the client is still null and there is nothing to remove.
     */
    private void unregisterForLocationUpdates() {
        if (fusedLocationProviderClient != null)
            fusedLocationProviderClient.removeLocationUpdates(locationCallback);
    }

    /**
     * Only the newest location in each batch goes into the view model.
     */
    private LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            Location location = locationResult.getLastLocation();
            viewModel.setLocationMutableLiveData(location);
            Log.d("MainActivity", "onConnected");
        }
    };

    /**
     * Creates this activity's engine, sets the initial route to "/", starts the default Dart
     * entrypoint and installs the method channel. It then caches the engine under
     * FLUTTER_ENGINE_ID so a FlutterFragment can attach to it by id.
     */
    private void initFlutterEngine() {
        flutterEngine = new FlutterEngine(this);
        flutterEngine.getNavigationChannel().setInitialRoute("/");
        flutterEngine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
        setMethodChannels(flutterEngine);
        FlutterEngineCache.getInstance().put(FLUTTER_ENGINE_ID, flutterEngine);
    }

    /**
     * Empty override: pointer capture changes need no handling here.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
