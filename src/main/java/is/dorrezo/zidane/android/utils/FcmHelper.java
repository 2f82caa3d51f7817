/*
 * Sends the device's push token to the server through ClientInterface with RxJava. The call runs
 * on the io scheduler and its result is handled on the main thread, where a 201 reply is logged as
 * success and any error is logged. The latest subscription is kept so that unsubscribe can dispose
 * of it.
 */
package is.dorrezo.zidane.android.utils;

import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import is.dorrezo.zidane.android.VedurApplication;
import is.dorrezo.zidane.android.api.ClientInterface;
import is.dorrezo.zidane.android.json.TokenRequest;

import retrofit2.Response;

public class FcmHelper {

    ClientInterface clientInterface;
    private Disposable disposable;

    public FcmHelper(ClientInterface clientInterface) {

        this.clientInterface = clientInterface;
    }

    public void sendPushToken(String appId, String pushId, boolean forceUpdate) {

        Log.d(getClass().toString(), "TEST: PushToken " + pushId);

        // Nothing is sent when pushId is null or forceUpdate is true.
        if(pushId != null && !forceUpdate) {
            TokenRequest body = new TokenRequest();
            body.setPushId(pushId);

            disposable = clientInterface.sendPushToken(Utils.getAppId(VedurApplication.getAppContext()), "android", body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onSuccess, this::onError);
        }
    }

    private void onSuccess(Response<Void> response){
        // Only 201 is logged; Retrofit passes other HTTP status codes here as responses, not as
        // errors, so they go by without a log entry.
        if(response.raw().code() ==  201){
            Log.d("Success", "save push token");
        }
    }

    public void unsubscribe(){
        if(disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
    }

    private void onError(Throwable error){
        Log.e(getClass().toString(), "Error", error);
    }
}
