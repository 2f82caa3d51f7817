/*
 * Fetches forecast, map, search, settings, alert and detailed-forecast data, and saves settings,
 * watches and push tokens through the shared API client. Each request subscribes on an IO thread
 * and delivers on the main thread. Java picks the onSuccess overload for each call at compile time
 * from the type the request emits, and that overload writes the result into the matching LiveData.
 * Failures go to the inherited onError. Most requests carry the app id and version from the
 * application context, many also the locale, and every subscription is collected in one
 * CompositeDisposable.
 */
package is.dorrezo.zidane.android.viewmodels;

import android.location.Location;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import is.dorrezo.zidane.android.R;
import is.dorrezo.zidane.android.VedurApplication;
import is.dorrezo.zidane.android.api.Client;
import is.dorrezo.zidane.android.json.AlertResponse;
import is.dorrezo.zidane.android.json.DetailedVedurSpa;
import is.dorrezo.zidane.android.json.ForecastResponse;
import is.dorrezo.zidane.android.json.SettingsBody;
import is.dorrezo.zidane.android.json.SettingsGetResponse;
import is.dorrezo.zidane.android.json.TokenRequest;
import is.dorrezo.zidane.android.utils.Utils;

import retrofit2.Response;

public class ForecastViewModel extends BaseViewModel {

    private final MutableLiveData<ForecastResponse> forecast = new MutableLiveData<>();
    private final MutableLiveData<SettingsGetResponse> settings = new MutableLiveData<>();
    private final MutableLiveData<AlertResponse> alerts = new MutableLiveData<>();
    /**
     * Unlike the other holders, this one is never filled by a request; only
     * setLocationMutableLiveData writes it, so it carries a caller-chosen location between
     * observers.
     */
    private final MutableLiveData<Location> locationMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<DetailedVedurSpa> detailedVedurSpaMutableLiveData = new MutableLiveData<>();
    /**
     * Written only by the Response<Void> handler below: true for status 200, 201 or 204, false for
     * any other status.
     */
    private final MutableLiveData<Boolean> savedSuccessfully = new MutableLiveData<>();

    /**
     * Collects every request's subscription from the methods below, so one call can cancel them
     * all.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * The location must not be null, because its latitude and longitude are read right away. The
     * favourites string is sent with the coordinates, so the reply can cover the saved places as
     * well as the current position.
     */
    public void loadForecast(Location location) {
        compositeDisposable.add(Client.sharedClient().getClientInterface()
                .getForcastFront(location.getLatitude(), location.getLongitude(), Utils.getFavouritesString(VedurApplication.getAppContext()), Utils.getAppId(VedurApplication.getAppContext()), Utils.getLocale(VedurApplication.getAppContext()), Utils.getVersion(VedurApplication.getAppContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSuccess, this::onError));
    }

    /**
     * The caller's query goes out as it stands, with the app id, locale and version. The reply
     * goes to whichever onSuccess overload matches the type the client declares for this call.
     */
    public void searchFront(String query) {
        compositeDisposable.add(Client.sharedClient().getClientInterface()
                .searchFront(query, Utils.getAppId(VedurApplication.getAppContext()), Utils.getLocale(VedurApplication.getAppContext()), Utils.getVersion(VedurApplication.getAppContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSuccess, this::onError));
    }

    public void loadMap() {
        compositeDisposable.add(Client.sharedClient().getClientInterface()
                .getMap(Utils.getAppId(VedurApplication.getAppContext()), Utils.getLocale(VedurApplication.getAppContext()), Utils.getVersion(VedurApplication.getAppContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSuccess, this::onError));
    }

    /**
     * Unlike the forecast calls, this request and the settings save send no locale, only the app
     * id and version.
     */
    public void loadSettings() {
        compositeDisposable.add(Client.sharedClient().getClientInterface()
                .getSettingsList(Utils.getAppId(VedurApplication.getAppContext()), Utils.getVersion(VedurApplication.getAppContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSuccess, this::onError));
    }

    /**
     * The body is passed to the client unchanged; the outcome shows up through the onSuccess
     * overload that matches the call's response type, and errors through onError.
     */
    public void saveSettings(SettingsBody settingsBody) {
        compositeDisposable.add(Client.sharedClient().getClientInterface()
                .saveSettings(Utils.getAppId(VedurApplication.getAppContext()), Utils.getVersion(VedurApplication.getAppContext()), settingsBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSuccess, this::onError));
    }

    /**
     * Only the app id is sent; a successful reply replaces the value in alerts, which getAllAlerts
     * exposes.
     */
    public void loadAllAlerts() {
        compositeDisposable.add(Client.sharedClient().getClientInterface()
                .getAllAlerts(Utils.getAppId(VedurApplication.getAppContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSuccess, this::onError));
    }

    public LiveData<AlertResponse> getAllAlerts() {
        return alerts;
    }

    private void onSuccess(AlertResponse alertResponse) {
        alerts.setValue(alertResponse);
    }

    public LiveData<SettingsGetResponse> getSettings() {
        return settings;
    }

    private void onSuccess(SettingsGetResponse settingsGetResponse) {
        settings.setValue(settingsGetResponse);
    }

    public LiveData<ForecastResponse> getForcast() {
        return forecast;
    }

    /**
     * Sets the value to null rather than leaving the old forecast, so an observer of getForcast
     * gets a null it must handle before a new load finishes.
     */
    public void clearForecastMutableLiveData(){
        forecast.setValue(null);
    }

    private void onSuccess(ForecastResponse forecastResponse) {
        forecast.setValue(forecastResponse);
    }

    public LiveData<Location> getLocation() {
        return locationMutableLiveData;
    }

    /**
     * LiveData.setValue must run on the main thread, so call this from there. On a background
     * thread, post the value instead.
     */
    public void setLocationMutableLiveData(Location location) {
        locationMutableLiveData.setValue(location);
    }

    /**
     * Uses the same client call as WatchViewHolder.addWatch: the watch id goes last, after the app
     * id and version.
     */
    public void addWatch(String id) {
        compositeDisposable.add(Client.sharedClient().getClientInterface()
                .addWatch(Utils.getAppId(VedurApplication.getAppContext()), Utils.getVersion(VedurApplication.getAppContext()), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSuccess, this::onError));
    }

    public void removeWatch(String id) {
        compositeDisposable.add(Client.sharedClient().getClientInterface()
                .removeWatch(Utils.getAppId(VedurApplication.getAppContext()), Utils.getVersion(VedurApplication.getAppContext()), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSuccess, this::onError));
    }

    /**
     * The id picks which forecast to fetch in detail. The locale is sent so the reply can be
     * localized.
     */
    public void getDetailedForecast(String id){
        compositeDisposable.add(Client.sharedClient().getClientInterface()
                .getForcastDetail(id, Utils.getAppId(VedurApplication.getAppContext()), Utils.getLocale(VedurApplication.getAppContext()), Utils.getVersion(VedurApplication.getAppContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSuccess, this::onError));
    }

    /**
     * The token is wrapped in a TokenRequest and sent with a fixed "android" platform string and
     * the app id, but without the version the other calls send.
     */
    public void setPushToken(String token) {
        TokenRequest tokenRequest = new TokenRequest();
        tokenRequest.setPushId(token);
        compositeDisposable.add(Client.sharedClient().getClientInterface()
                .sendPushToken(Utils.getAppId(VedurApplication.getAppContext()), "android", tokenRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSuccess, this::onError));
    }

    private void onSuccess(DetailedVedurSpa detailedVedurSpa) {
        detailedVedurSpaMutableLiveData.setValue(detailedVedurSpa);
    }

    public LiveData<DetailedVedurSpa> getDetailedVedurSpa() {
        return detailedVedurSpaMutableLiveData;
    }

    public LiveData<Boolean> getSuccess(){
        return savedSuccessfully;
    }

    private void onSuccess(Response<Void> response) {
        // The raw HTTP status decides the flag. For example, 204 makes the check false, so the
        // else branch sets true, while 202 or 304 make it true and the flag becomes false. Error
        // statuses normally arrive as a Response too, since a Response<Void> call reports them
        // here rather than through onError.
        if (!(response.raw().code() == 201 || response.raw().code() == 200 || response.raw().code() == 204)) {
            savedSuccessfully.setValue(false);
        }else {
            savedSuccessfully.setValue(true);
            // The log uses a localized resource string read through the application context, so it
            // follows the device language.
            Log.d("Watch changed", VedurApplication.getAppContext().getResources().getString(R.string.saved_successfully));
        }
    }

}
