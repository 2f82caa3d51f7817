/*
 * Shows a map of weather stations, drawing icon markers for one selected forecast time, and
 * reloads the drawing when the time or the camera changes. onCreateView inflates the binding,
 * takes a ForecastViewModel scoped to the host activity, forwards lifecycle calls to the MapView
 * and asks for location permission if it has not been answered yet. Each onResume requests the map
 * asynchronously; only once it is ready does initViewModel register the forecast, error and
 * location observers. Forecast data fills stationsList and the time strip. Location moves the
 * camera, and every camera stop or time selection clears the map and redraws it from stationsList
 * at timeChecker.
 */
package is.dorrezo.zidane.android.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import is.dorrezo.zidane.android.R;
import is.dorrezo.zidane.android.VedurApplication;
import is.dorrezo.zidane.android.activity.MainActivity;
import is.dorrezo.zidane.android.activity.ViewFlipperActivity;
import is.dorrezo.zidane.android.adapters.MapTimeAdapter;
import is.dorrezo.zidane.android.databinding.LocationBinding;
import is.dorrezo.zidane.android.json.StationsJSON;
import is.dorrezo.zidane.android.utils.Keys;
import is.dorrezo.zidane.android.utils.Utils;
import is.dorrezo.zidane.android.viewmodels.ForecastViewModel;

import java.util.ArrayList;
import java.util.Optional;

public class MapMainFragment extends Fragment implements MapTimeAdapter.OnSelectMapTime {


    /**
     * Request code sent with requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_ACCESS_LOCATION = 1;
    private static final String TAG = "MapMainFragment";

    /**
     * Null until the getMapAsync callback in initMapView runs. Marker drawing, camera moves and
     * time selection all dereference it, and they are reached only through observers and listeners
     * registered inside that callback.
     */
    private GoogleMap googleMap;

    /**
     * Assigned only in updateMap, when no user location is available.
     */
    private LatLng reykjavik;

    /**
     * Replaced by each forecast response and read by every redraw and by the marker click lookup.
     * It starts empty, so a camera stop before data arrives draws nothing.
     */
    private ArrayList<StationsJSON> stationsList = new ArrayList<>();

    private LinearLayoutManager timeLinearLayoutManager;

    //Indicates whether the warning thas been shown before
    private boolean alertShown = false;

    /**
     * Index into each station's forecast list; a station with no forecast at it is not drawn.
     */
    public int timeChecker;

    /**
     * Built in the forecast observer from the first station's forecasts. The time strip calls back
     * into OnSelectMapTimeListener.
     */
    private MapTimeAdapter mapTimeAdapter;
    private LocationBinding binding;
    /**
     * Obtained with the activity as owner, so it is shared with anything else in the same activity
     * that asks for ForecastViewModel.
     */
    ForecastViewModel viewModel;

    /**
     * Both permissions are requested together, and the result handler checks each grant
     * separately.
     */
    private static final String[] REQUIRED_SDK_PERMISSIONS = new String[]{
           Manifest.permission.ACCESS_FINE_LOCATION,
           Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Reset to false on every resume.
     */
    public boolean saveChecker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * A MapView only works if its host forwards the lifecycle callbacks to it, which is why each
     * override here passes its call on to binding.map.
     */
    @Override
    public void onStart() {
        super.onStart();
        binding.map.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.map.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment system attaches the returned root view
        // itself.
        binding = LocationBinding.inflate(inflater, container, false);
        viewModel = ViewModelProviders.of(this.getActivity()).get(ForecastViewModel.class);

        // If the MapView fails to create, the error is printed and view creation carries on.
        try {
            binding.map.onCreate(savedInstanceState);
        } catch(Throwable e) {
            e.printStackTrace();
        }
        binding.map.onResume();

        //Request GPS permission
        if(!Utils.isGPSAnswered(VedurApplication.getAppContext())) {
           this.requestPermissions(REQUIRED_SDK_PERMISSIONS, MY_PERMISSIONS_REQUEST_ACCESS_LOCATION);
        }

        initRecyclerView();

        // The instance is retained across configuration changes, so fields such as stationsList
        // and viewModel survive rotation.
        setRetainInstance(true);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Utils.loadLocale(getActivity());
        // Each new view starts again at the first forecast time.
        timeChecker = 0;
    }


    private void initViewModel() {

        // When offline, an alert is shown, the spinner is hidden and no observers are registered,
        // so neither markers nor a location camera move follow.
        if(!Utils.isNetworkAvailable() && getActivity() != null && isAdded()) {
            Utils.showAlert(this.getActivity(), this.getResources().getString(R.string.warning_general_title),
                    this.getResources().getString(R.string.network_not_available));
            binding.loadProgressbarMap.setVisibility(View.GONE);
            return;
        }

        viewModel.loadMap();

        // This runs on every resume: the observers of the resume before go first.
        viewModel.getForcast().removeObservers(MapMainFragment.this);
        viewModel.getError().removeObservers(MapMainFragment.this);
        viewModel.getLocation().removeObservers(MapMainFragment.this);
        // The first drawing always includes the map type 2 stations, whatever the zoom. The first
        // station's forecast list becomes the time axis for both the title and the strip.
        viewModel.getForcast().observe(MapMainFragment.this, forecastResponse -> {

            if (forecastResponse != null && forecastResponse.getStations() != null) {
                addMarkers(forecastResponse.getStations(), true);
                stationsList = forecastResponse.getStations();
                if(!forecastResponse.getStations().isEmpty()) {
                    if (forecastResponse.getStations().get(0).getForeCasts() != null && !forecastResponse.getStations().get(0).getForeCasts().isEmpty() && forecastResponse.getStations().get(0).getForeCasts().get(0).getTime() != null) {
                        setTitle(forecastResponse.getStations().get(0).getForeCasts().get(0).getTime());
                        mapTimeAdapter = new MapTimeAdapter(getActivity(), forecastResponse.getStations().get(0).getForeCasts(), MapMainFragment.this);
                        binding.timeRecycleView.setAdapter(mapTimeAdapter);
                    }
                }

            }
            binding.loadProgressbarMap.setVisibility(View.GONE);
        });

        // Logs the throwable's message if there is one, hides the spinner, and shows a general
        // alert only while the fragment is attached.
        viewModel.getError().observe(MapMainFragment.this, errorWrapper -> {

            if(errorWrapper != null && errorWrapper.getThrowable() != null && errorWrapper.getThrowable().getMessage() != null) {
                Log.d(TAG, errorWrapper.getThrowable().getMessage());
            }
            binding.loadProgressbarMap.setVisibility(View.GONE);
            if (getActivity() != null && isAdded()) {
                Utils.showAlert(getActivity(), getResources().getString(R.string.warning_general_title), getResources().getString(R.string.warning_general));
            }
        });

        viewModel.getLocation().observe(MapMainFragment.this, this::updateMap);
    }

    /**
     * MainActivity shows it in its toolbar; under any other activity it becomes the activity's title.
     */
    private void setTitle(String title) {
        // requireActivity throws an IllegalStateException if the fragment is not attached.
        if (requireActivity() instanceof MainActivity) ((MainActivity)requireActivity()).setToolbarTitle(title); else requireActivity().setTitle(title);
    }

    private void initRecyclerView() {

        // configure horizontal time recycler view
        timeLinearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false);
        binding.timeRecycleView.setLayoutManager(timeLinearLayoutManager);
    }
    /**
     * Stacks up to four markers on each station's position: weather, wind direction, wind strength
     * and temperature. A resource id of 0 means there is no image, and that marker is skipped.
     */
    public void addMarkers(ArrayList<StationsJSON> stationList, boolean windMarkers) {

        // iterate through array list and get the forecast info for each station
        for (StationsJSON stationsJSON : stationList) {

            // of the stations with a forecast at timeChecker, map type 1 are always shown, map type 2
            // only when windMarkers is set
            if (stationsJSON.getForeCasts().size() > timeChecker && (stationsJSON.getMapType() == 1 || (stationsJSON.getMapType() == 2 && windMarkers))) {
                // add weather icon marker
                int weatherImage = Utils.getMapsWeatherImageResource(stationsJSON.getForeCasts().get(timeChecker).getWcode(), stationsJSON.getForeCasts().get(timeChecker).getTime());
                if (weatherImage != 0)
                    createMarker(stationsJSON.getLat(), stationsJSON.getLon(), stationsJSON.getName(),
                           stationsJSON.getId().toString(), BitmapDescriptorFactory.fromResource(weatherImage));

                // add wind direction marker
                int windImage = Utils.getMapsWindResource(stationsJSON.getForeCasts().get(timeChecker).getDcode());
                if (windImage != 0)
                    createMarker(stationsJSON.getLat(), stationsJSON.getLon(), stationsJSON.getName(),
                           stationsJSON.getId().toString(), BitmapDescriptorFactory.fromResource(windImage));

                //add wind strength marker
                int windStrengthText = Utils.getMapsWindText((Integer.parseInt(stationsJSON.getForeCasts().get(timeChecker).getF())));
                if (windStrengthText != 0)
                    createMarker(stationsJSON.getLat(), stationsJSON.getLon(), stationsJSON.getName(),
                           stationsJSON.getId().toString(), BitmapDescriptorFactory.fromResource(windStrengthText));

                // use the value before the first comma as the temperature
                int heatInt = Integer.parseInt(stationsJSON.getForeCasts().get(timeChecker).getT().split(",")[0]);

                // For example, "5,2" gives 5 and a red marker, while "0" or "-3,4" give 0 or -3
                // and a blue marker, so zero counts as cold.
                if (heatInt > 0) {

                    // add heat level markers
                    int weatherHeat = Utils.getMapsHeatNumberRed(heatInt);
                    if (weatherHeat != 0)
                        createMarker(stationsJSON.getLat(), stationsJSON.getLon(), stationsJSON.getName(),
                               stationsJSON.getId().toString(), BitmapDescriptorFactory.fromResource(weatherHeat));

                } else {

                    // add cold level markers
                    int weatherCold = Utils.getMapsHeatNumberBlue(heatInt);
                    if (weatherCold != 0)
                        createMarker(stationsJSON.getLat(), stationsJSON.getLon(), stationsJSON.getName(),
                               stationsJSON.getId().toString(), BitmapDescriptorFactory.fromResource(weatherCold));
                }
            }
        }
        // Hides the spinner that OnSelectMapTimeListener shows, once the redraw is finished.
        binding.loadProgressbarMap.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The instance is retained, so onDestroy does not come when only the view goes.
        binding.map.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. It requests the map again, moves the camera back to the default
        // view and, through initViewModel, registers the observers again.
        initMapView();

        saveChecker = false;
        binding.mainmap.setBackgroundColor(getResources().getColor(R.color.drawerbackgroundblue));
        // Lets the screen rotate freely while this fragment is shown.
        requireActivity().setRequestedOrientation((ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED));
        binding.map.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.map.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.map.onLowMemory();
    }


    @Override
    public void OnSelectMapTimeListener(int pos) {

        // Stays visible until addMarkers hides it at the end of the redraw.
        binding.loadProgressbarMap.setVisibility(View.VISIBLE);
        timeChecker = pos;
        googleMap.clear();
        // Uses the same zoom threshold as the camera idle listener. For example, at the starting
        // zoom of 9, map type 2 stations are drawn; at zoom 7 or below they are not.
        addMarkers(stationsList, googleMap.getCameraPosition().zoom > 7 );
        // The title comes from station 0's forecast list, the same list the time strip was built
        // from.
        setTitle(stationsList.get(0).getForeCasts().get(pos).getTime());
        mapTimeAdapter.setSelectedItemPosition(pos);
        mapTimeAdapter.notifyDataSetChanged();
    }


    private void initMapView() {

        // Try to initialize the MapsInitializer
        try {
            // Asks for the latest map renderer; any failure is printed and map setup continues.
            MapsInitializer.initialize(this.requireActivity().getApplicationContext(), MapsInitializer.Renderer.LATEST, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.map.getMapAsync(googleMap -> {
            MapMainFragment.this.googleMap = googleMap;

            MapMainFragment.this.googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            MapMainFragment.this.googleMap.getUiSettings().setMapToolbarEnabled(false);
            // Starts at Reykjavik with zoom 9 until the location observer moves the camera.
            LatLng iceland = new LatLng(Utils.REYKJAVIK_LATITUDE, Utils.REYKJAVIK_LONGITUDE);
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(iceland).zoom(9).build();
            MapMainFragment.this.googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

            // Finds the station by exact equality between its latitude and longitude and the
            // marker's position. This matches because createMarker builds the marker from those
            // same doubles.
            MapMainFragment.this.googleMap.setOnMarkerClickListener(marker -> {
                //create intent to open the station details
                Intent popupIntent = new Intent(getActivity(), ViewFlipperActivity.class);
                //get the id of the station by the location clicked by the user
                Optional<StationsJSON> item = stationsList.stream().filter(station ->
                        station.getLat() == marker.getPosition().latitude && station.getLon() == marker.getPosition().longitude).findFirst();
                if(item.isPresent()) {
                    popupIntent.putExtra(Keys.KEY_DETAILED, item.get().getId().toString());
                    startActivity(popupIntent);
                    if (getActivity() != null && isAdded()) {
                        getActivity().overridePendingTransition(R.anim.push_right_left, R.anim.push_left_right); //animation
                    }
                }
                // Returning false also lets the map run its default marker-click behaviour, which
                // centres the camera and shows the info window.
                return false;
            });


            // Registered only after the map is ready, so the observers can use googleMap.
            initViewModel();
        });


    }

    /**
     * A null location falls back to Reykjavik. Both cases use zoom 9.
     */
    private void updateMap(Location location) {

        CameraPosition cameraPosition;
        if (location != null) {
            LatLng user = new LatLng(location.getLatitude(), location.getLongitude());
            cameraPosition = new CameraPosition.Builder().target(user).zoom(9).build();
        } else {
            reykjavik = new LatLng(Utils.REYKJAVIK_LATITUDE, Utils.REYKJAVIK_LONGITUDE);
            cameraPosition = new CameraPosition.Builder().target(reykjavik).zoom(9).build();
        }
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        // Replaces any earlier idle listener. Each time the camera stops, the map is cleared and
        // every marker is drawn again for the current timeChecker, with map type 2 stations only
        // when the zoom is above 7.
        googleMap.setOnCameraIdleListener(() -> {
            if (MapMainFragment.this.googleMap != null) {
                MapMainFragment.this.googleMap.clear();
                Log.d("google map", "map cleared");
            }
            if (MapMainFragment.this.googleMap.getCameraPosition().zoom > 7) { //make sure markers gets loaded at a certain zoom level
                addMarkers(stationsList,true);
            } else {
                addMarkers(stationsList,false);
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_ACCESS_LOCATION:
                // Walks the results from the last to the first. Any denied entry hides the
                // spinner, may show an alert, and records the answer.
                for (int i = permissions.length - 1; i >= 0; --i) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        binding.loadProgressbarMap.setVisibility(View.GONE);

                        //Only show an alert once if the user denies permission more than once
                        if(getActivity() != null && isAdded() && !alertShown && !Utils.isGPSAnswered(getActivity())) {
                            Utils.showAlert(getActivity(), getResources().getString(R.string.location_warning_title),
                                    getResources().getString(R.string.turn_on_location_warning));
                            // XOR with true turns the false value to true.
                            alertShown ^= true;


                        }

                        // Remember True if the user denies the location permission
                        Utils.setGPSAnswered(getActivity());

                    }

                }
                // If both location permissions are granted, keep the my location layer disabled
                if (ActivityCompat.checkSelfPermission(VedurApplication.getAppContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==  PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(VedurApplication.getAppContext(), Manifest.permission.ACCESS_COARSE_LOCATION) ==  PackageManager.PERMISSION_GRANTED) {
                    if (googleMap != null) {
                        googleMap.setMyLocationEnabled(false);
                    }
                }
                break;
        }
    }


/**
 * Each marker takes the station name as its title and the station id string as its snippet.
 */
protected void createMarker(double latitude, double longitude, String title, String snippet, BitmapDescriptor icon) {

        googleMap.addMarker(new MarkerOptions()
                .position(new LatLng(latitude, longitude))
                .title(title)
                .snippet(snippet)
                .icon(icon));
    }
}
