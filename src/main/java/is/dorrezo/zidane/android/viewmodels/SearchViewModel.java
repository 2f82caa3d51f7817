/*
 * Runs a single search request whose app id, language and version all come from the caller, and
 * publishes the reply through a LiveData. Failures go to the inherited error channel. Pending work
 * is dropped when the view model is cleared.
 */
package is.dorrezo.zidane.android.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import is.dorrezo.zidane.android.api.Client;
import is.dorrezo.zidane.android.json.SmartSearchResponse;

public class SearchViewModel extends BaseViewModel {

    private final MutableLiveData<SmartSearchResponse> smartSearchMutableLiveData = new MutableLiveData<>();
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Unlike the other view models, this method reads nothing from the application context; the
     * caller supplies every request parameter.
     */
    public void smartSearch(String query, String appId, String language, String version) {
        compositeDisposable.add(Client.sharedClient().getClientInterface()
                .smartSearch(query, appId, language, version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSuccess, this::onError));
    }

    private void onSuccess(SmartSearchResponse smartSearchResponse){
        smartSearchMutableLiveData.setValue(smartSearchResponse);
    }

    public LiveData<SmartSearchResponse> getSmartSearchResponse(){
        return smartSearchMutableLiveData;
    }

    @Override
    protected void onCleared() {
        // clear() disposes every pending request so no callback writes LiveData after the view
        // model is gone. Unlike dispose(), it leaves the container able to accept new
        // subscriptions.
        compositeDisposable.clear();
    }
}
