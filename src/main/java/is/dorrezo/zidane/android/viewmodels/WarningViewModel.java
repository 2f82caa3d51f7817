/*
 * Fetches one alert by id and exposes it through a LiveData. The request runs on an IO thread and
 * delivers on the main thread. Failures go to the inherited onError, and pending requests are
 * disposed when the view model is cleared.
 */
package is.dorrezo.zidane.android.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import is.dorrezo.zidane.android.VedurApplication;
import is.dorrezo.zidane.android.api.Client;
import is.dorrezo.zidane.android.json.Alert;
import is.dorrezo.zidane.android.utils.Utils;

public class WarningViewModel extends BaseViewModel {

    private final MutableLiveData<Alert> alertMutableLiveData = new MutableLiveData<>();

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Only the alert id and the app id from the application context are sent. A new result
     * replaces the previous alert, so observers always see the latest fetch.
     */
    public void getAlertById(String id) {
        compositeDisposable.add(Client.sharedClient().getClientInterface()
                .getAlertById(id, Utils.getAppId(VedurApplication.getAppContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSuccess, this::onError));
    }

    private void onSuccess(Alert alert) {
        alertMutableLiveData.setValue(alert);
    }

    public LiveData<Alert> returnAlertById() {
        return alertMutableLiveData;
    }

    @Override
    protected void onCleared() {
        // Disposes any unfinished fetch so a late reply cannot update a LiveData that no screen
        // observes.
        compositeDisposable.clear();
    }
}
