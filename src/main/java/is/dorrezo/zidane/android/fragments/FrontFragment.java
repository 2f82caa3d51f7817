/*
 * Shows a list of forecast stations and an expandable list of text alerts, fed by a
 * ForecastViewModel scoped to the host activity. onCreateView subscribes to the view model's
 * forecast, location and error data, and onViewCreated starts the first load: a forecast for the
 * known location, falling back to Reykjavík, or a search when a search URL is set. Each reply
 * passes through handleResponse, which rebuilds both adapters and picks the empty-state views
 * according to search mode.
 */
package is.dorrezo.zidane.android.fragments;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.RelativeLayout;

import androidx.fragment.app.ListFragment;
import androidx.lifecycle.ViewModelProviders;

import is.dorrezo.zidane.android.R;
import is.dorrezo.zidane.android.VedurApplication;
import is.dorrezo.zidane.android.activity.ViewFlipperActivity;
import is.dorrezo.zidane.android.adapters.ExpAdapter;
import is.dorrezo.zidane.android.adapters.FrontListAdapter;
import is.dorrezo.zidane.android.databinding.MainfrontBinding;
import is.dorrezo.zidane.android.json.ForecastResponse;
import is.dorrezo.zidane.android.json.StationsJSON;
import is.dorrezo.zidane.android.utils.Keys;
import is.dorrezo.zidane.android.utils.Utils;
import is.dorrezo.zidane.android.viewmodels.ForecastViewModel;

import java.util.ArrayList;

public class FrontFragment extends ListFragment {

    private static final String TAG = "FrontFragment";

    private final int RESULT = 1;

    /**
     * Stations of the latest reply; the same list goes to the list adapter, so a clicked row
     * position indexes into it.
     */
    private ArrayList<StationsJSON> itemList;

    /**
     * Search URL to run instead of the location forecast; null means front-page mode.
     */
    private String searchUrl;

    private FrontListAdapter listAdapter;
    private ExpAdapter expAdapter;

    /**
     * Read by handleResponse and the location observer; this class only ever sets it to true, so
     * after a search, later replies, refreshes included, are handled as search results and new
     * locations no longer load a forecast.
     */
    private boolean searchChecker = false;

    private RelativeLayout mainBackground;
    private DisplayMetrics metricsB;

    private Activity activity = null;

    private Location reykjavik;
    private Location currentLocation;

    private MainfrontBinding binding;

    ForecastViewModel viewModel;

    public FrontFragment(String url) {
        itemList = new ArrayList<>();
        searchUrl = url;
    }

    public FrontFragment() {
        itemList = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment made again by the system comes through the no-argument constructor.
        if (savedInstanceState != null) {
            searchUrl = savedInstanceState.getString("searchUrl");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("searchUrl", searchUrl);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        binding = MainfrontBinding.inflate(layoutInflater, viewGroup, false);

        // Change language
        Utils.loadLocale(activity);

        if (getActivity() != null && isAdded()) {
            // Activity scope means the view model and its data outlive this fragment's view.
            viewModel = ViewModelProviders.of(getActivity()).get(ForecastViewModel.class);
        }

        mainBackground = binding.getRoot();

        //Default location
        reykjavik = new Location("");
        reykjavik.setLatitude(Utils.REYKJAVIK_LATITUDE);
        reykjavik.setLongitude(Utils.REYKJAVIK_LONGITUDE);

        initViewModel();

        return binding.getRoot();
    }

    /**
     * To get pixels from DP
     */
    public int getPixelsFromDips(float dips) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (dips * scale + 0.5f);
    }

    @Override
    public void onAttach(Activity main) {
        super.onAttach(main);
        activity = main;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {

        binding.noAlertText.setTypeface(Utils.getFont(activity, Utils.DIN_PRO_BOLD));
        binding.noGpsText.setTypeface(Utils.getFont(activity, Utils.DIN_PRO_BOLD));

        v.setBackgroundColor(getResources().getColor(R.color.white));
        // Filled here from the default display and later handed to each new FrontListAdapter, so
        // handleResponse relies on onViewCreated having run.
        metricsB = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metricsB);

        // Places the group indicator between 35 and 5 dp from the right edge; getPixelsFromDips
        // adds 0.5 before truncating, so on a 1080-pixel-wide screen at density 3 the bounds are
        // 1080 - 105 = 975 and 1080 - 15 = 1065.
        binding.expandabler.setIndicatorBoundsRelative(metricsB.widthPixels - getPixelsFromDips(35), metricsB.widthPixels - getPixelsFromDips(5));

        // Reloads for the last location reported, or Reykjavík if none has arrived; when offline
        // it shows the alert, hides the progress bar and stops the spinner instead.
        binding.swiperefresh.setOnRefreshListener(() -> {

            activity.setTitle(activity.getResources().getText(R.string.heading_front).toString());

            if (!Utils.isNetworkAvailable() && activity != null && isAdded()) {
                Utils.showAlert(activity,
                        getResources().getString(R.string.warning_general_title),
                        getResources().getString(R.string.network_not_available));
                binding.mainProgressBar.setVisibility(View.GONE);
                if (binding.swiperefresh.isRefreshing()) {
                    binding.swiperefresh.setRefreshing(false);
                }
                binding.swiperefresh.setEnabled(true);
                return;
            }
            if (currentLocation != null) {
                viewModel.loadForecast(currentLocation);
            } else {
                viewModel.loadForecast(reykjavik);
            }
        });

        binding.list.setOnItemClickListener((parent, v1, position, id) -> {

            Intent detailed = new Intent(activity.getApplicationContext(),
                    ViewFlipperActivity.class);
            detailed.putExtra(Keys.KEY_DETAILED, itemList.get(position).getId().toString());
            startActivity(detailed);

            if (getActivity() != null && isAdded()) {
                getActivity().overridePendingTransition(R.anim.push_right_left, R.anim.push_left_right);
            }
        });

        // In front-page mode a forecast is loaded, otherwise the search URL is sent. Going offline
        // here returns early, which also skips choosing the group indicator below.
        if (searchUrl == null) {
            Log.d(TAG, "Call frontpage url");
            if (!Utils.isNetworkAvailable() && activity != null && isAdded()) {
                Utils.showAlert(activity,
                        getResources().getString(R.string.warning_general_title),
                        getResources().getString(R.string.network_not_available));
                binding.mainProgressBar.setVisibility(View.GONE);
                return;
            }

            if (currentLocation != null) {
                viewModel.loadForecast(currentLocation);
            } else {
                viewModel.loadForecast(reykjavik);
            }

        } else {
            sendSearchCall(searchUrl);
        }

        if (Utils.getLocale(activity).equals("en")) {
            binding.expandabler.setGroupIndicator(getResources().getDrawable(
                    R.drawable.indicatorstatelisten));
        } else {
            binding.expandabler.setGroupIndicator(getResources().getDrawable(
                    R.drawable.indicatorstatelist));
        }
    }

    /**
     * Registers the three observers with the view lifecycle, so they stop when the view is
     * destroyed. When offline it first shows the alert, hides the progress bar and calls
     * clearForecastMutableLiveData.
     */
    private void initViewModel() {

        if (!Utils.isNetworkAvailable() && activity != null && isAdded()) {
            Utils.showAlert(activity,
                    getResources().getString(R.string.warning_general_title),
                    getResources().getString(R.string.network_not_available));
            binding.mainProgressBar.setVisibility(View.GONE);
            viewModel.clearForecastMutableLiveData();
        }

        viewModel.getForcast().observe(getViewLifecycleOwner(), forecastResponse -> {
            // Null replies are skipped; a non-null one updates the views and ends any refresh in
            // progress.
            if (forecastResponse != null) {
                handleResponse(forecastResponse);
                if (binding.swiperefresh.isRefreshing()) {
                    binding.swiperefresh.setRefreshing(false);
                }
                binding.swiperefresh.setEnabled(true);
            }
        });

        // Each new location loads a forecast unless in search mode, and is kept for refreshes and
        // the no-GPS check in handleResponse.
        viewModel.getLocation().observe(getViewLifecycleOwner(), location -> {
            if (!searchChecker) {
                viewModel.loadForecast(location);
            }
            currentLocation = location;
        });

        // Every error hides the progress bar, stops refreshing and shows the general warning if
        // still attached; the message is only logged when there is one.
        viewModel.getError().observe(getViewLifecycleOwner(), error -> {
            if (error != null && error.getThrowable() != null) {
                if (error.getThrowable().getMessage() != null) {
                    Log.d(TAG, error.getThrowable().getMessage());
                }
            }
            binding.mainProgressBar.setVisibility(View.GONE);
            binding.swiperefresh.setRefreshing(false);
            if (activity != null && isAdded()) {
                Utils.showAlert(activity,
                        getResources().getString(R.string.warning_general_title),
                        getResources().getString(R.string.warning_general));
            }
        });
    }

    private void handleResponse(ForecastResponse response) {
        binding.mainProgressBar.setVisibility(View.GONE);

        // Replaces the list object rather than refilling it, so the click listener reads the new
        // stations through the field.
        itemList = response.getStations();

        listAdapter = new FrontListAdapter(activity, R.id.empty, itemList,
                metricsB);

        binding.list.setAdapter(listAdapter);

        // The alert adapter is set only when there are alerts; otherwise the earlier alerts go.
        if (!response.getTextAlerts().isEmpty()) {
            expAdapter = new ExpAdapter(VedurApplication.getAppContext(), getActivity(), response.getTextAlerts());
            binding.expandabler.setAdapter(expAdapter);
            binding.expandabler.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
                // Any child click collapses the first group; returning false leaves the click
                // unhandled so default handling still runs.
                binding.expandabler.collapseGroup(0);
                return false;
            });
        } else {
            binding.expandabler.setAdapter((ExpandableListAdapter) null);
        }

        // Status 0 shows the no-GPS image without its text; the branches below may hide the image
        // again.
        if (response.getStatus() == 0) {
            binding.noGpsText.setVisibility(View.GONE);
            binding.nogpsImage.setVisibility(View.VISIBLE);
        }

        // In search mode an empty result shows the nothing-found views; otherwise the no-GPS views
        // appear only with no location and an empty list, e.g. no location and zero stations gives
        // noGpsView, but a known location and zero stations still gives showSearch, which hides
        // every empty-state view.
        if (searchChecker) {
            if (itemList.isEmpty()) {
                nothingFound();
            } else {
                showSearch();
            }
        } else {
            if (currentLocation == null && itemList.isEmpty()) {
                noGpsView();
            } else {
                showSearch();
            }
        }
    }

    public void nothingFound() {
        binding.noAlertText.setVisibility(View.VISIBLE);
        binding.noGpsText.setVisibility(View.GONE);
        binding.nogpsImage.setVisibility(View.GONE);
        binding.nosearchImage.setVisibility(View.VISIBLE);
    }

    /**
     * Only turns the no-GPS views on; the other empty-state views keep their current visibility.
     */
    public void noGpsView() {
        binding.noGpsText.setVisibility(View.VISIBLE);
        binding.nogpsImage.setVisibility(View.VISIBLE);
    }

    public void showSearch() {
        binding.noAlertText.setVisibility(View.GONE);
        binding.noGpsText.setVisibility(View.GONE);
        binding.nogpsImage.setVisibility(View.GONE);
        binding.nosearchImage.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Change language
        Utils.loadLocale(activity);

        mainBackground.setBackgroundColor(getResources().getColor(
                R.color.white));
        binding.list.setBackgroundColor(getResources().getColor(
                R.color.white));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null data intent throws inside the try and is ignored.
        if (requestCode == RESULT && resultCode == Activity.RESULT_OK) {
            try {
                // The title switches before the extra is read, so it changes even if reading the
                // result then throws.
                activity.setTitle(getActivity().getResources().getText(R.string.heading_search).toString());
                String url = data.getStringExtra(Keys.KEY_SEARCHFINISH);
                searchChecker = true;
                sendSearchCall(url);
            } catch (Exception e) {
                return;
            }
        }
    }

    /**
     * Stores the URL for instance state and enters search mode before the network check, so even
     * an offline attempt leaves search mode on; the reply arrives through the forecast observer.
     */
    public void sendSearchCall(String searchcall) {
        searchUrl = searchcall;
        searchChecker = true;
        if (!Utils.isNetworkAvailable() && activity != null && isAdded()) {
            Utils.showAlert(activity,
                    getResources().getString(R.string.warning_general_title),
                    getResources().getString(R.string.network_not_available));
            binding.mainProgressBar.setVisibility(View.GONE);
            return;
        }
        viewModel.searchFront(searchcall);
    }
}
