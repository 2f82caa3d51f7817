/*
 * Adds and removes watches by id and fetches a detailed forecast, reporting each outcome through
 * LiveData. Watch changes are expected to arrive as Response<Void>, which the status check turns
 * into a Boolean. Detailed forecasts fill their own holder, and failures go to the inherited
 * onError. The request logic matches the watch and detail methods of ForecastViewModel.
 */
package is.dorrezo.zidane.android.viewmodels;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import is.dorrezo.zidane.android.R;
import is.dorrezo.zidane.android.VedurApplication;
import is.dorrezo.zidane.android.api.Client;
import is.dorrezo.zidane.android.json.DetailedVedurSpa;
import is.dorrezo.zidane.android.utils.Utils;

import retrofit2.Response;

public class WatchViewHolder extends BaseViewModel {

    private final MutableLiveData<DetailedVedurSpa> detailedVedurSpaMutableLiveData = new MutableLiveData<>();
    /**
     * Holds the outcome of the latest watch change; each new result overwrites the previous one,
     * so two quick changes leave only the later flag.
     */
    private final MutableLiveData<Boolean> savedSuccessfully = new MutableLiveData<>();

    /**
     * Every request from this class is added here.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * The watch id is the last argument, after the app id and version read from the application
     * context.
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
     * Sends the locale with the id, app id and version; the reply replaces any earlier detailed
     * forecast held here.
     */
    public void getDetailedForecast(String id){
        compositeDisposable.add(Client.sharedClient().getClientInterface()
                .getForcastDetail(id, Utils.getAppId(VedurApplication.getAppContext()), Utils.getLocale(VedurApplication.getAppContext()), Utils.getVersion(VedurApplication.getAppContext()))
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
        // Only 200, 201 and 204 count as success. A 404 reply sets false here rather than reaching
        // onError, while network failures still go to onError.
        if (!(response.raw().code() == 201 || response.raw().code() == 200 || response.raw().code() == 204)) {
            savedSuccessfully.setValue(false);
        }else {
            savedSuccessfully.setValue(true);
            Log.d("Watch changed", VedurApplication.getAppContext().getResources().getString(R.string.saved_successfully));
        }
    }
}
