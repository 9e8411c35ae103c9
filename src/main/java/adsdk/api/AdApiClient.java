/*
 * Builds request URLs and a lazily created Retrofit service for the ad server. Requests to the
 * base URL are stamped with a shared set of device, app, advertising and session query parameters.
 * addCommonParams is the single place those parameters are assembled: buildWallUrl calls it
 * directly, and the first OkHttp interceptor applies it to outgoing calls. Extra fields supplied
 * by the caller are held in a volatile map that both paths read. The service is built on the first
 * api() call, and sendEvent reads the same field, so api() must run before sendEvent.
 */
package adsdk.api;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.webkit.WebSettings;

import com.adgem.android.internal.DeviceInfo;
import com.adgem.android.internal.SdkConfig;
import com.adgem.android.internal.data.Data;

import advertising.ServerInfo;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import retrofit2.converter.moshi.MoshiConverterFactory;

import util.AppSession;
import util.CachedValue;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class AdApiClient {

    private final Context context;
    private final AppSession session;
    private final String baseUrl;
    private final ServerInfo advertisingInfo;

    /**
     * Replaced as a whole by setExtraFields and read once per request. It is volatile so that
     * network threads see a new map without locking.
     */
    private volatile Map<String, String> extraFields;
    /**
     * Set once by api() under double-checked locking. It is volatile so that other threads only
     * see a fully built service.
     */
    private volatile AdService api;
    private Interceptor httpClient;

    public AdApiClient(Context context, AppSession session, String baseUrl) {
        this.context = context.getApplicationContext();
        this.session = session;
        this.baseUrl = baseUrl;
        this.advertisingInfo = new ServerInfo(context);
    }

    public String buildWallUrl(String salt) {
        HttpUrl.Builder builder = HttpUrl.get(this.baseUrl)
                .newBuilder()
                .addPathSegment("wall")
                .addQueryParameter("salt", salt)
                .addQueryParameter("location", "sdk");
        return this.addCommonParams(builder).toString();
    }

    /**
     * Parameters are appended, never replaced: addQueryParameter adds a second pair when a key
     * already exists. A URL that already carries these keys, or an extra field named like one of
     * them, therefore ends up with repeated keys.
     */
    private HttpUrl.Builder addCommonParams(HttpUrl.Builder builder) {

        SdkConfig config = SdkConfig.get(this.context);
        DeviceInfo globals = DeviceInfo.get(this.context);

        // Advertising Info
        boolean isTrackingEnabled = this.advertisingInfo.isTrackingEnabled();

        // The advertising id is only sent when tracking is allowed, but the enabled flag itself is
        // sent either way as true or false.
        if (isTrackingEnabled) {
            builder.addQueryParameter("gaid", this.advertisingInfo.getAdvertisingId());
        }
        builder.addQueryParameter("ad_tracking_enabled", Boolean.toString(isTrackingEnabled));
        builder.addQueryParameter("adgem_uid", this.advertisingInfo.getUserId());

        // Values are turned into strings here. For example, a density of 2.75 becomes 2.75, and an
        // English default locale gives the three-letter code eng.
        builder.addQueryParameter("appid", Integer.toString(config.appId))
                .addQueryParameter("platform", "Android")
                .addQueryParameter("sdk_type", "Android")
                .addQueryParameter("osversion", Build.VERSION.RELEASE)
                .addQueryParameter("device", Build.MODEL)
                .addQueryParameter("devicename", globals.getDeviceName())
                .addQueryParameter("sdk_version", "3.3.0")
                .addQueryParameter("pkg_id", globals.packageName)
                .addQueryParameter("pkg_rev", globals.packageRevision)
                .addQueryParameter("app_version", globals.appVersion)
                .addQueryParameter("display_w", Integer.toString(globals.displayWidth))
                .addQueryParameter("display_h", Integer.toString(globals.displayHeight))
                .addQueryParameter("display_d", Float.toString(globals.displayDensity))
                .addQueryParameter("language_code", Locale.getDefault().getISO3Language())
                .addQueryParameter("timezone", globals.getTimeZone())
                .addQueryParameter("carrier_name", globals.getCarrierName())
                .addQueryParameter("app_session_id", this.session.getId());

        // The volatile field is read once, so the null check and the loop see the same map even if
        // setExtraFields swaps it in the meantime.
        Map<String, String> extras = this.extraFields;

        if (extras != null) {
            if (config.debug) {
                Log.i("OfferSdk", "Sending extra fields: " + extras);
            }
            for (Map.Entry<String, String> entry : extras.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }

        return builder;
    }

    /**
     * The URL is absolute, so the base URL is not prepended. The request still passes through the
     * interceptors, which add the common parameters only when the URL starts with the base URL.
     */
    public void sendEvent(String url) {
        AdService api = this.api;
        Call<ResponseBody> call = api.postEvent(url);
        // Fire and forget: the outcome is ignored.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * The given map is copied, so later changes by the caller do not reach requests. A null
     * argument makes the HashMap constructor throw NullPointerException.
     */
    public synchronized void setExtraFields(Map<String, String> fields) {
        Map<String, String> map = new HashMap<>(fields);
        this.extraFields = map;
    }

    /**
     * Double-checked lazy build. The unsynchronized read avoids locking after the first call, and
     * the second read inside the lock stops two threads from each building a client.
     */
    public AdService api() {
        AdService api = this.api;
        if (api == null) {
            synchronized (this) {
                api = this.api;
                if (api == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    // Interceptors run in the order they are added, so the extra interceptor sees
                    // the request after the common parameters and user agent are in place. Only
                    // the connect timeout is set; read and write timeouts keep the OkHttp
                    // defaults.
                    builder.connectTimeout(30, TimeUnit.SECONDS)
                            .addInterceptor(new Interceptor() {
                                // Supplies the default WebView user agent, looked up with the
                                // application context.
                                final CachedValue<String, Context> userAgent =
                                        new CachedValue<>(WebSettings::getDefaultUserAgent);

                                // Requests to the base URL get the common parameters and the WebView user agent.
                                @Override
                                public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
                                    Request request = chain.request();
                                    HttpUrl url = request.url();

                                    String baseUrl = AdApiClient.this.baseUrl;
                                    // The match is a plain string prefix test against the base
                                    // URL, so requests to other hosts pass through untouched.
                                    request = url.toString().startsWith(baseUrl)
                                            ? request
                                            .newBuilder()
                                            .url(AdApiClient.this.addCommonParams(url.newBuilder()).build())
                                            .header("User-Agent", this.userAgent.get(AdApiClient.this.context))
                                            .build()
                                            : request;

                                    return chain.proceed(request);
                                }
                            })
                            .addInterceptor(this::intercept);

                    // Relative paths in AdService resolve against the base URL, and JSON bodies
                    // are parsed with the shared Moshi instance.
                    api = new Retrofit.Builder()
                            .baseUrl(this.baseUrl)
                            .addConverterFactory(MoshiConverterFactory.create(Data.getMoshi()))
                            .client(builder.build())
                            .build()
                            .create(AdService.class);

                    // The service is published only after it is fully built, so the volatile write
                    // hands readers a ready service.
                    this.api = api;
                }
            }
        }

        return api;
    }

    // Hands the chain to the optional extra interceptor, or passes the request on unchanged.
    private okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
        Interceptor nextInterceptor = this.httpClient;
        return (nextInterceptor != null) ? nextInterceptor.intercept(chain) : chain.proceed(chain.request());
    }

}
