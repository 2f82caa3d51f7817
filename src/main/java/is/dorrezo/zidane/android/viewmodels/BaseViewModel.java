/*
 * Gives subclasses a shared error channel: each failure is printed and published as an
 * ErrorWrapper, and errorShown replaces it once the error has been handled.
 */
package is.dorrezo.zidane.android.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import is.dorrezo.zidane.android.json.ErrorWrapper;

public class BaseViewModel extends ViewModel {

    private final MutableLiveData<ErrorWrapper> throwable = new MutableLiveData<>();

    public void onError(Throwable t) {
        t.printStackTrace();
        throwable.setValue(new ErrorWrapper(false, t));
    }

    public LiveData<ErrorWrapper> getError() {
        return throwable;
    }

    public void errorShown() {
        // LiveData hands its latest value to any new observer, so this flagged wrapper without a
        // throwable stands in for the old failure and keeps it from being delivered again.
        throwable.setValue(new ErrorWrapper(true, null));
    }
}
