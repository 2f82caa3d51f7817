/*
 * Gson writes pushId into the request body; if pushId was never set, Gson leaves it out, because
 * by default it skips null fields.
 */
package is.dorrezo.zidane.android.json;

/**
 * Request body that registers the push token of this installation.
 */
public class TokenRequest {

    private String pushId;

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }
}
