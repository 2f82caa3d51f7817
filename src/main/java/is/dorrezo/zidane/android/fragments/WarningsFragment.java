/*
 * Shows weather alerts as polygons and markers on a map, with a horizontal strip of alert cards
 * and a strip of time periods to pick from. onCreateView hands saved map state to the MapView,
 * starts the alert load in the view model and asks for location access if it was never answered.
 * When the map is ready, getAlerts observes the result, sorts the alerts and picks the first
 * period. OnSelectAlertTimeListener then rebuilds the shared lists, map shapes and markers for
 * each chosen period, and the marker and card callbacks read that state.
 */
package is.dorrezo.zidane.android.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.maps.android.ui.IconGenerator;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import is.dorrezo.zidane.android.R;
import is.dorrezo.zidane.android.VedurApplication;
import is.dorrezo.zidane.android.activity.MainActivity;
import is.dorrezo.zidane.android.activity.WarningAlertActivity;
import is.dorrezo.zidane.android.adapters.AlertTimeAdapter;
import is.dorrezo.zidane.android.adapters.AlertWarningAdapter;
import is.dorrezo.zidane.android.databinding.WarningsfragmentBinding;
import is.dorrezo.zidane.android.json.Alert;
import is.dorrezo.zidane.android.json.Info;
import is.dorrezo.zidane.android.utils.AlertSortByOnsetTimestamp;
import is.dorrezo.zidane.android.utils.AlertSortByPolygonSize;
import is.dorrezo.zidane.android.utils.AlertSorterByColor;
import is.dorrezo.zidane.android.utils.BorderTransform;
import is.dorrezo.zidane.android.utils.Keys;
import is.dorrezo.zidane.android.utils.Utils;
import is.dorrezo.zidane.android.viewmodels.ForecastViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the listener for both adapters: card taps and cards coming to the front arrive from
 * AlertWarningAdapter, period picks from AlertTimeAdapter.
 */
public class WarningsFragment extends Fragment implements AlertWarningAdapter.OnSelectWarning,AlertTimeAdapter.OnSelectAlertTime {

    private static final String TAG = WarningsFragment.class.getSimpleName();
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_ACCESS_LOCATION = 1;
    private AlertTimeAdapter alertTimeAdapter;
    /**
     * Key of the nested bundle that holds the MapView's own saved state inside the fragment state.
     */
    private static final String BUNDLE_KEY_MAP_STATE = "BUNDLE_KEY_MAP_STATE";

    private WarningsfragmentBinding binding;
    private GoogleMap googleMap;
    private static final String[] REQUIRED_SDK_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    private AlertWarningAdapter warningAdapter;
    ViewModelProvider.Factory viewModelFactory;
    ForecastViewModel viewModel;
    LinearLayout selectTimeBtn;
    /**
     * Every alert from the last response, in the order the sorts in getAlerts leave it; each
     * period is filtered from this list.
     */
    ArrayList<Alert>alerts=new  ArrayList<Alert>();
    /**
     * The same list object is handed to AlertWarningAdapter, so it is cleared and refilled in
     * place; giving this field a new list would leave the adapter showing the old one.
     */
    ArrayList<Alert>visibleAlerts=new  ArrayList<Alert>();
    List<Alert> removeAlerts = new ArrayList<Alert>();
    /**
     * Groups the visible alerts by the polygon of their first info entry; addMarker makes one
     * marker group per key.
     */
    Map<String,List<Alert>> alertsHashmap=new HashMap<String,List<Alert>>();
    /**
     * Alerts whose polygons are drawn for the current period, chosen by shouldDrawAlert; also the
     * input to the camera bounds.
     */
    private List<Alert> drawnWarnings = new ArrayList<Alert>();
    /**
     * Polygon strings already seen in this period, used by shouldDrawAlert to spot alerts that
     * share an area.
     */
    private List<String>drawnWarningLocations = new ArrayList<String>();
    /**
     * Set after the first location denial dialog so later denials in the same result do not show
     * it again.
     */
    private boolean alertShown=false;
    private List<Target> markerTargets = new ArrayList<>();


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The MapView needs each fragment lifecycle call forwarded to it; binding is set in
     * onCreateView, which runs before onStart.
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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = WarningsfragmentBinding.inflate(inflater, container, false);
        viewModelFactory = new ViewModelProvider.NewInstanceFactory();
        viewModel = ViewModelProviders.of(this, viewModelFactory).
                get(ForecastViewModel.class);
        
        initRecyclerView();

        Bundle mapViewBundle = null;
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle(BUNDLE_KEY_MAP_STATE);
        }


        // The MapView must get onCreate, with the bundle saved under BUNDLE_KEY_MAP_STATE or null
        // on a first start, before getMapAsync is called in initMapView.
        binding.map.onCreate(mapViewBundle);

        initMapView();
        initViewModel();

        // The permission request is skipped once Utils.isGPSAnswered reports an earlier answer;
        // onRequestPermissionsResult stores that flag only when a permission is denied.
        if(!Utils.isGPSAnswered(VedurApplication.getAppContext())){
            requestPermissions(REQUIRED_SDK_PERMISSIONS, MY_PERMISSIONS_REQUEST_ACCESS_LOCATION);
        }

        return binding.getRoot();
    }
    /**
     * Starts the load only with a network; the result is taken by the observers getAlerts
     * registers once the map is ready. Without a network it shows a dialog and hides the spinner,
     * and nothing is loaded.
     */
    private void initViewModel() {


        if(!Utils.isNetworkAvailable() && getActivity()!=null && isAdded()) {
            Utils.showAlert(getActivity(),getResources().getString(R.string.warning_general_title), getResources().getString(R.string.network_not_available));
            binding.progressBar.setVisibility(View.GONE);
        }else{
            viewModel.loadAllAlerts();
        }
    }

    public void initRecyclerView() {
        LinearLayoutManager warningLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.alertWarningRecycleView.setLayoutManager(warningLayoutManager);


        LinearLayoutManager timeLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.alertTimeRecycleView.setLayoutManager(timeLayoutManager);
        // The period strip is filled from Utils.getAlertTimes; index 0 of the same array is the
        // period picked first in getAlerts.
        alertTimeAdapter=new AlertTimeAdapter(getActivity(),Utils.getAlertTimes(requireActivity()),this);
        binding.alertTimeRecycleView.setAdapter(alertTimeAdapter);
    }




    /**
     * Runs on first creation and again after a permission answer. Each run clears the map, stores
     * the map object, moves the camera to a fixed start point at zoom 6 and then registers the
     * alert observers.
     */
    private void initMapView() {
        binding.map.getMapAsync(googleMap -> {
            // You can now use the GoogleMap object (googleMap) to control the map
            // If you're showing markers or drawing shapes, you should remove them from the map to avoid resource leaks
            // Removes all markers, polylines, polygons, overlays, etc from the map
            googleMap.clear();
            this.googleMap = googleMap;
            this.googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            this.googleMap.getUiSettings().setMapToolbarEnabled(false);
            LatLng latLng = new LatLng(65.0, -18.0);
            CameraPosition camPos = new CameraPosition.Builder()
                    .target(latLng)
                    .zoom(6f)
                    .build();

            this.googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(camPos));
            this.googleMap.setOnMarkerClickListener(v->{

                    // Marker clicks are matched to alerts by the position addMarker stored with
                    // setmPosition. Every alert of this selection at that exact position opens its
                    // own screen; a hidden one may keep a position of an earlier selection. In a
                    // cluster only the most severe alert holds the cluster position.
                    for(int i=0;i<visibleAlerts.size();i++){
                        if(v.getPosition().equals(visibleAlerts.get(i).getPosition())){
                            OnSelectWarningListener(visibleAlerts.get(i));
                        }
                    }

                // Returning true consumes the click, so the map does not run its default marker
                // behaviour such as opening an info window or moving the camera.
                return true;
            });

            getAlerts();
        });
    }

    private void getAlerts() {
        // With no network nothing is observed; initViewModel has already shown the network dialog
        // in that case.
        if(!Utils.isNetworkAvailable() ){


        }else{

            binding.progressBar.setVisibility(View.VISIBLE);
            // Runs again when the map is set up again after the permission answer.
            viewModel.getAllAlerts().removeObservers(getViewLifecycleOwner());
            viewModel.getError().removeObservers(getViewLifecycleOwner());
            // A null response leaves the spinner visible and changes nothing.
            viewModel.getAllAlerts().observe(getViewLifecycleOwner(), allAlertsResponse -> {

                if(allAlertsResponse!=null){

                    alerts=allAlertsResponse.getAlerts();

                    // The list is stable-sorted, so ties keep their earlier order. After the size
                    // sort and reverse, the stable colour sort groups by colour and keeps the
                    // reversed size order inside each group, and the last reverse flips both. The
                    // result runs in reverse colour order, with ties in the size comparator's own
                    // order. This order sets which alert shouldDrawAlert sees first and each
                    // alert's index inside a polygon group.
                    alerts.sort(new AlertSortByPolygonSize());
                    Collections.reverse(alerts);
                    alerts.sort(new AlertSorterByColor());
                    Collections.reverse(alerts);
                    warningAdapter=new AlertWarningAdapter(getActivity(),visibleAlerts,this);
                    binding.alertWarningRecycleView.setAdapter(warningAdapter);
                    // Selecting period 0 fills visibleAlerts and draws the map for the first time;
                    // it needs googleMap, which is set before getAlerts runs.
                    this.OnSelectAlertTimeListener(Utils.getAlertTimes(VedurApplication.getAppContext())[0],0);

                    binding.progressBar.setVisibility(View.GONE);

                    // An empty list is shown as a dialog only when the response carries a message.
                    if(alerts.isEmpty() && allAlertsResponse.getMessage() != null) {
                        Utils.showAlert(getActivity(),getResources().getString(R.string.warning_title),allAlertsResponse.getMessage());

                    }
                }

            });
            // Any error value hides the spinner; the generic dialog appears only while the
            // fragment is attached to an activity.
            viewModel.getError().observe(getViewLifecycleOwner(), errorWrapper -> {

                if (errorWrapper!= null && errorWrapper.getThrowable()!=null && errorWrapper.getThrowable().getMessage() != null) {
                    Log.d(TAG,errorWrapper.getThrowable().getMessage());
                }

                binding.progressBar.setVisibility(View.GONE);
                if(getActivity()!=null && isAdded()) {
                    Utils.showAlert(getActivity(),getResources().getString(R.string.warning_general_title), getResources().getString(R.string.warning_general));
                }

            });
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        Bundle mapViewBundle = new Bundle();
        binding.map.onSaveInstanceState(mapViewBundle);

        outState.putBundle(BUNDLE_KEY_MAP_STATE, mapViewBundle);
        super.onSaveInstanceState(outState);
    }

    /**
     * Outline and fill colours come from the alert's parameter value in the current language,
     * upper-cased, mapped by Utils to a colour resource.
     */
    private void drawPolygon(Alert alert) {
        PolygonOptions options = Utils.getPolygonFromAlert(alert);
        Info info = alert.getAlertResult().getInfo()[Utils.getLanguagePos(getActivity())];

        options.strokeColor(getResources().getColor(Utils.getColorCodeFromAlert(info.getParameter().getValue().toUpperCase(),Utils.BORDER_RETURN)))
                .fillColor(getResources().getColor(Utils.getColorCodeFromAlert(info.getParameter().getValue().toUpperCase(), Utils.TRANSPARENT_RETURN)));

        googleMap.addPolygon(options);

    }
    /**
     * Returns true for an area not seen yet and records it. For an area already seen, it returns
     * true only if the alert's severity beats that of at least one drawn warning, from any area.
     * Example: drawn severities 2 and 1 and a new alert of 2 at a known area gives 2 > 2 false,
     * then 2 > 1 true, so it is drawn.
     */
    private boolean shouldDrawAlert(Alert alert) {
        if(drawnWarningLocations.contains(Utils.getPolygonString(alert))) {
            for(Alert a : drawnWarnings) {
                int existingPolyColor = Utils.getSeverityFromColor(a.getAlertResult().getInfo()[Utils.getLanguagePos(getActivity())].getParameter().getValue().toUpperCase());
                int colorPoly= Utils.getSeverityFromColor(alert.getAlertResult().getInfo()[Utils.getLanguagePos(getActivity())].getParameter().getValue().toUpperCase());
                if(colorPoly>existingPolyColor) {
                    return true;
                }

            }
            return false;
        }else {
            drawnWarningLocations.add(Utils.getPolygonString(alert));
        }
        return true;
    }
    @Override
    public void onResume() {
        super.onResume();
        binding.map.onResume();

    }



    /**
     * Toggles the period strip between visible and gone.
     */
    public void clickEyeMenu(){

        if(binding.alertTimeRecycleView.getVisibility() == View.VISIBLE){
            binding.alertTimeRecycleView.setVisibility(View.GONE);
        }else{
            binding.alertTimeRecycleView.setVisibility(View.VISIBLE);

        }
        
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.map.onPause();

    }

    /**
     * The MapView is destroyed with the fragment's view, since binding belongs to that view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.map.onDestroy();

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.map.onLowMemory();

    }


    /**
     * Opens the alert detail screen with the alert put into the intent under Keys.KEY_ALERT.
     */
    @Override
    public void OnSelectWarningListener(Alert alert) {
        Intent alertIntent = new Intent(getActivity(), WarningAlertActivity.class);
        alertIntent.putExtra(Keys.KEY_ALERT, alert);
        requireActivity().startActivity(alertIntent);

    }

    /**
     * Zooms to level 8 on the alert's stored position; an alert with no position yet, null, leaves
     * the camera as it is.
     */
    @Override
    public void OnWarningCardInFront(Alert alert) {

        LatLng latLng=alert.getPosition();
        if(latLng!=null){
            CameraPosition camPos = new CameraPosition.Builder()
                    .target(latLng)
                    .zoom(8f)
                    .build();
            CameraUpdate camUpd = CameraUpdateFactory
                    .newCameraPosition(camPos);
            googleMap.animateCamera(camUpd);

        }

    }

    /**
     * Rebuilds everything for one period: position 0 keeps alerts active now or starting today,
     * and other positions keep alerts whose onset and expiry pass Utils.checkDay. On MainActivity
     * the title goes to setSelectTimeTxt; on any other activity it becomes the activity title.
     */
    @Override
    public void OnSelectAlertTimeListener(String title,int position) {
        if (requireActivity() instanceof MainActivity) ((MainActivity)requireActivity()).setSelectTimeTxt(title); else requireActivity().setTitle(title);
        alertTimeAdapter.setSelectedItemPosition(position);
        alertTimeAdapter.notifyDataSetChanged();

        // All per-period state is reset before refilling, so a period change never mixes shapes,
        // groups or positions with the last one.
        visibleAlerts.clear();
        googleMap.clear();
        alertsHashmap.clear();
        drawnWarnings.clear();
        removeAlerts.clear();
        drawnWarningLocations.clear();
        // Pending icon loads of the last period are cancelled; otherwise their onBitmapLoaded
        // could add old markers after googleMap.clear.
        for (Target target : markerTargets) {
            Picasso.get().cancelRequest(target);
        }
        markerTargets.clear();

        for (int i = 0; i < alerts.size(); i++) {

            if(position==0){

                String start= alerts.get(i).getAlertResult().getInfo()[Utils.getLanguagePos(getActivity())].getOnset();
                String end= alerts.get(i).getAlertResult().getInfo()[Utils.getLanguagePos(getActivity())].getExpires();
                boolean isBetween=Utils.isBetween(start,end);

                // Onset and expiry are parsed as longs, so a non-numeric onset throws
                // NumberFormatException here.
                if(isBetween || Utils.startsToday(Long.parseLong(start))){
                    visibleAlerts.add(alerts.get(i));
                    if(shouldDrawAlert(alerts.get(i))) {
                        drawnWarnings.add(alerts.get(i));
                    } 
                    // The group key uses info entry 0, while the time checks use the entry for the
                    // current language.
                    List<Alert> entry = alertsHashmap.get(alerts.get(i).getAlertResult().getInfo()[0].getArea().getPolygon());
                    if (entry == null) {

                        entry = new ArrayList<Alert>();
                        alertsHashmap.put(alerts.get(i).getAlertResult().getInfo()[0].getArea().getPolygon(), entry);
                    }
                    entry.add(alerts.get(i));
                }

            }else{
                if(Utils.checkDay(Long.parseLong(alerts.get(i).getAlertResult().getInfo()[Utils.getLanguagePos(getActivity())].getOnset()),position,true,getActivity()) && Utils.checkDay(Long.parseLong(alerts.get(i).getAlertResult().getInfo()[Utils.getLanguagePos(getActivity())].getExpires()),position,false,getActivity())) {

                    visibleAlerts.add(alerts.get(i));

                    if(shouldDrawAlert(alerts.get(i))) {
                        drawnWarnings.add(alerts.get(i));
                    }
                    List<Alert> entry = alertsHashmap.get(alerts.get(i).getAlertResult().getInfo()[0].getArea().getPolygon());
                    if (entry == null) {

                        entry = new ArrayList<Alert>();
                        alertsHashmap.put(alerts.get(i).getAlertResult().getInfo()[0].getArea().getPolygon(), entry);
                    }
                    entry.add(alerts.get(i));
                }
            }


        }

        // Markers are built from the groups first, storing each alert's position for the click
        // listener; the polygons of drawnWarnings are drawn afterwards.
        addMarker();
        for(Alert alert : drawnWarnings){

            drawPolygon(alert);

        }
        // The camera fits the drawn polygons only when Utils finds both corners; 300 pixels of
        // bottom padding keep shapes clear of the card strip, and the bounds get a further
        // 10-pixel margin.
        if ((Utils.getSouthWestBound(drawnWarnings) != null) && (Utils.getNorthEastBound(drawnWarnings) != null )) {
            LatLngBounds b = new LatLngBounds(Utils.getSouthWestBound(drawnWarnings), Utils.getNorthEastBound(drawnWarnings));
            googleMap.setPadding(0,0,0,300);
            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(b,10));
        }

        // Cards are ordered by onset, apart from the map order in alerts; notifying is skipped
        // before the adapter exists.
        Collections.sort(visibleAlerts, new AlertSortByOnsetTimestamp());
        if(warningAdapter!=null){
            warningAdapter.notifyDataSetChanged();
        }



    }
    /**
     * Picasso target that adds its marker only once the icon bitmap arrives, so a failed load adds
     * no marker and the placeholder is ignored.
     */
    private class PicassoMarker implements Target {
        private final MarkerOptions targetMarker;
        private PicassoMarker(MarkerOptions target) {
            targetMarker = target;
        }
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            targetMarker.icon(BitmapDescriptorFactory.fromBitmap(bitmap)); 
            // Runs on a successful load; markers of the current period appear one by one as their
            // icons load.
            googleMap.addMarker(targetMarker);

        }
        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) { }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {}
    }
    /**
     * Each polygon group with more than four alerts becomes one round marker labelled with the
     * count, for example "5" for five alerts; smaller groups get one image marker per alert.
     */
    private void addMarker() {

        IconGenerator iconFactory = new IconGenerator(getActivity());

        for (Map.Entry<String, List<Alert>> entry : alertsHashmap.entrySet()) {

            List<Alert> entries = entry.getValue();

            if (entries.size()>4) {
                Alert maxPriorityAlert  = entries.get(0); // Default to 0

                // Severity here is read from info entry 0 without upper-casing; on equal severity
                // the earlier alert stays, so the first entry wins all ties.
                for(int e = 0; e < entries.size();e++) {
                    int sev = Utils.getSeverityFromColor(entries.get(e).getAlertResult().getInfo()[0].getParameter().getValue());
                    int sev2= Utils.getSeverityFromColor(maxPriorityAlert.getAlertResult().getInfo()[0].getParameter().getValue());

                    if(sev>sev2) {
                        maxPriorityAlert = entries.get(e);
                    }

                }


                Drawable clusterDrawable = getResources().getDrawable(R.drawable.cluster_icon);
                int color = Utils.getColorCodeFromAlert(maxPriorityAlert.getAlertResult().getInfo()[Utils.getLanguagePos(getActivity())].getParameter().getValue().toUpperCase(),Utils.HEADER_RETURN);
                ((GradientDrawable) clusterDrawable).setColor(ResourcesCompat.getColor(getResources(),color,null));
                iconFactory.setBackground(clusterDrawable);
                iconFactory.setTextAppearance(getActivity(),R.style.AlertClusterIcon);
                MarkerOptions clusterMarkerOptions = new MarkerOptions();
                // The count icon is drawn on the cluster background tinted with the top alert's
                // header colour and scaled to 90 by 90.
                clusterMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(Utils.getResizedBitmap(iconFactory.makeIcon(String.valueOf(entries.size())),90,90)));
                LatLng markerPos = Utils.getPolygonCenterPoint(maxPriorityAlert);
                clusterMarkerOptions.position(markerPos);
                // Only the chosen alert gets the cluster position, so a click on the cluster opens
                // that alert alone.
                maxPriorityAlert.setmPosition(clusterMarkerOptions.getPosition());

                googleMap.addMarker(clusterMarkerOptions);
            }else{
                for (int i = 0; i < entries.size(); i++) {

                    MarkerOptions markerOptions = new MarkerOptions();
                    // Index i shifts each marker in the group, so alerts sharing a polygon do not
                    // sit on one point.
                    markerOptions.position(Utils.positionWithOffset(entries.get(i),i));
                    markerOptions.title(entries.get(i).getAlertResult().getInfo()[Utils.getLanguagePos(getActivity())].getHeadline());
                    PicassoMarker marker = new PicassoMarker(markerOptions);
                    entries.get(i).setmPosition(markerOptions.getPosition());
                    // Keep a strong reference so the target is not collected before the image loads
                    markerTargets.add(marker);

                    // Each icon is bordered, resized to 80 by 80 and delivered to the
                    // PicassoMarker target above.
                    Picasso.get()
                            .load(entries.get(i).getAlertResult().getInfo()[Utils.getLanguagePos(getActivity())].getResource().getUri())
                            .transform(new BorderTransform(5,5,Color.BLACK))
                            .resize(80,80)
                            .placeholder(getResources().getDrawable(R.drawable.icon))
                            .into(marker);
                }
            }

        }
    }

     @Override
    public void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults) {


        if (requestCode == MY_PERMISSIONS_REQUEST_ACCESS_LOCATION) {
            // Every denied permission hides the spinner and stores the answered flag, but the
            // dialog is shown at most once thanks to alertShown.
            for(int i=permissions.length-1;i>=0;i--){

                if (grantResults[i] == PackageManager.PERMISSION_GRANTED){
                    // Do nothing. Things should work!
                } else {
                    binding.progressBar.setVisibility(View.GONE);
                    if(getActivity()!=null && isAdded() && !alertShown) {
                        Utils.showAlert(getActivity(), getResources().getString(R.string.location_warning_title),getResources().getString(R.string.turn_on_location_warning));
                        alertShown = !alertShown;
                    }

                    Utils.setGPSAnswered(getActivity());

                }
            }
            // The map setup runs again whatever the answer, which clears the map and registers the
            // observers anew.
            initMapView();

            // The my-location layer is switched off only when both permissions are granted and the
            // map is already set; that call needs location permission.
            if (ActivityCompat.checkSelfPermission(VedurApplication.getAppContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(VedurApplication.getAppContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                if(googleMap != null) {
                    googleMap.setMyLocationEnabled(false);
                }
            }
        }
    }

}
