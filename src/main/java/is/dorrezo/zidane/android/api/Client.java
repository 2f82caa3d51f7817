/*
 * Builds a Retrofit service for ClientInterface, with Gson to convert bodies and RxJava2 call
 * adapters, and caches it in one static instance keyed by its base URL. Callers get it through
 * sharedClient() and then getClientInterface().
 */
package is.dorrezo.zidane.android.api;

import is.dorrezo.zidane.android.BuildConfig;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client for the app. The server is BuildConfig.BASE_ENDPOINT unless the system
 * property zidane.endpoint names another one; the property is read on every sharedClient() call,
 * and a changed value gets a new client.
 */
public class Client {

    private static Client sharedClient;

    /**
     * Kept so the next sharedClient() call can compare it with the current property value.
     */
    private final String endpoint;
    private final ClientInterface clientInterface;

    private Client(String endpoint) {
        this.endpoint = endpoint;
        clientInterface = new Retrofit.Builder()
                .baseUrl(endpoint)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ClientInterface.class);
    }

    /**
     * Synchronized so that two threads cannot both build a client and replace each other's cached
     * one.
     */
    public static synchronized Client sharedClient() {
        String endpoint = System.getProperty("zidane.endpoint", BuildConfig.BASE_ENDPOINT);
        // When the endpoint changes, the cached client is replaced; callers still holding the old
        // Client or its interface keep talking to the old server.
        if (sharedClient == null || !sharedClient.endpoint.equals(endpoint)) {
            sharedClient = new Client(endpoint);
        }
        return sharedClient;
    }

    public ClientInterface getClientInterface() {
        return clientInterface;
    }
}
