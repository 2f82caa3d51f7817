/*
 * Declares the remote HTTP endpoints for Retrofit, each returning an RxJava `Observable` that
 * yields the decoded response. Relative paths are resolved against the base URL of the Retrofit
 * instance built from this interface, and each `{name}` segment is filled from the argument with
 * the matching `@Path`. Forecast, search and map calls send the app id, language and version as
 * path segments. Alert and settings calls send the app id, and for settings the app version, as
 * request headers. Calls typed `Response<Void>` give only the status and headers, with no decoded
 * body.
 */
package is.dorrezo.zidane.android.api;

import io.reactivex.Observable;

import is.dorrezo.zidane.android.json.Alert;
import is.dorrezo.zidane.android.json.AlertResponse;
import is.dorrezo.zidane.android.json.DetailedVedurSpa;
import is.dorrezo.zidane.android.json.ForecastResponse;
import is.dorrezo.zidane.android.json.SettingsBody;
import is.dorrezo.zidane.android.json.SettingsGetResponse;
import is.dorrezo.zidane.android.json.SmartSearchResponse;
import is.dorrezo.zidane.android.json.TokenRequest;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ClientInterface {
    /**
     * Detailed forecast, with the kind of detail and the item id both in the path.
     */
    @GET("forecasts/detail/{detail}/{id}/{local}/{version}")
    Observable<DetailedVedurSpa> getForcastDetail(@Path("detail") String detail, @Path("id") String id, @Path("local") String locale,
                                                  @Path("version") String version);

    /**
     * Front-page search for a location string, sent as one path segment.
     */
    @GET("search/front/{location}/{id}/{local}/{version}")
    Observable<ForecastResponse> searchFront(@Path("location") String location, @Path("id") String id, @Path("local") String locale,
                                             @Path("version") String version);

    /**
     * Retrofit URL-encodes path values by default, so search text with spaces or slashes stays
     * within its segment.
     */
    @GET("smartsearch/{search}/{id}/{local}/{version}")
    Observable<SmartSearchResponse> smartSearch(@Path("search") String search, @Path("id") String id, @Path("local") String locale,
                                                @Path("version") String version);

    /**
     * The two `0` segments are fixed in the path and not taken from any argument.
     */
    @GET("map/0/0/{appid}/{lang}/{version}")
    Observable<ForecastResponse> getMap(@Path("appid") String id, @Path("lang") String locale, @Path("version") String version);

    /**
     * Coordinates are written into the path as the text form of the doubles, for example `64.1`.
     */
    @GET("forecasts/front/{lat}/{lon}/{favorites}/{appid}/{lang}/{version}")
    Observable<ForecastResponse> getForcastFront(@Path("lat") double latitude, @Path("lon") double longitude, @Path("favorites") String favorites,
                                                 @Path("appid") String id, @Path("lang") String locale, @Path("version") String version);

    /**
     * Single alert by id, with the app id sent as a header rather than in the path.
     */
    @GET("alerts/{id}")
    Observable<Alert> getAlertById(@Path("id") String alertId, @Header("app-id") String appId);

    /**
     * All alerts, with the app id header as the only input.
     */
    @GET("alerts")
    Observable<AlertResponse> getAllAlerts(@Header("app-id") String appId);

    // Push tokens
    @POST("settings/push")
    Observable<Response<Void>> sendPushToken(@Header("app-id") String appId, @Header("device") String device, @Body TokenRequest tokenRequest);

    /**
     * Reads the stored settings for this app id and version.
     */
    @GET("settings")
    Observable<SettingsGetResponse> getSettingsList(@Header("app-id") String appId, @Header("app-version") String appVersion);

    /**
     * Sends the settings object as the request body.
     */
    @POST("settings")
    Observable<Response<Void>> saveSettings(@Header("app-id") String appId, @Header("app-version") String appVersion, @Body SettingsBody settings);

    /**
     * No request body is declared; the item id travels in the path only.
     */
    @POST("settings/addWatch/{id}")
    Observable<Response<Void>> addWatch(@Header("app-id") String appId, @Header("app-version") String appVersion, @Path("id") final String id);

    /**
     * Mirrors `addWatch`, with the same headers and the id in the path.
     */
    @POST("settings/removeWatch/{id}")
    Observable<Response<Void>> removeWatch(@Header("app-id") String appId, @Header("app-version") String appVersion, @Path("id") final String id);
}
