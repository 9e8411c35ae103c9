package adsdk.api;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.webkit.WebSettings;

import com.adgem.android.internal.DeviceInfo;
import com.adgem.android.internal.SdkConfig;
import com.adgem.android.internal.data.Data;

import advertising.ServerInfo;

import ejJ6VY.OgwE24xRVa;
import ejJ6VY.P9n1diGVP;
import ejJ6VY.RL;
import ejJ6VY.TIv;
import ejJ6VY.U2zy6M;
import ejJ6VY.whF6CZ5kXT5C;

import gGbM_OZUb4l.H3FyKlWBES;
import gGbM_OZUb4l.dfEL8sbF1Xe;
import gGbM_OZUb4l.ke98;
import gGbM_OZUb4l.mr50TzrFN8PKs;

import k3kEnskse.tJ;

import util.AppSession;
import util.CachedValue;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Builds wall URLs and lazily creates the shared AdService; every request to baseUrl carries the
 * common device and session parameters.
 */
public final class AdApiClient {

    private final Context context;
    private final AppSession session;
    private final String baseUrl;
    private final ServerInfo advertisingInfo;

    private volatile Map<String, String> extraFields;
    private volatile AdService api;
    private whF6CZ5kXT5C httpClient;

    public AdApiClient(Context context, AppSession session, String baseUrl) {
        // The application context is kept so that the client cannot hold an activity alive.
        this.context = context.getApplicationContext();
        this.session = session;
        this.baseUrl = baseUrl;
        this.advertisingInfo = new ServerInfo(context);
    }

    /**
     * Salt and location are added before the common parameters, and the finished address is
     * returned as a string.
     */
    public String buildWallUrl(String salt) {
        U2zy6M.tJ builder = U2zy6M.L7bmIc(this.baseUrl)
                .JEJUkGEoRg_V()
                .O4("wall")
                .Wts2fs9E("salt", salt)
                .Wts2fs9E("location", "sdk");
        return this.addCommonParams(builder).toString();
    }

    /**
     * Used both for wall URLs and by the interceptor for every request to baseUrl, so a change
     * here affects both.
     */
    private U2zy6M.tJ addCommonParams(U2zy6M.tJ builder) {

        SdkConfig config = SdkConfig.get(this.context);
        DeviceInfo globals = DeviceInfo.get(this.context);

        // Advertising Info
        boolean isTrackingEnabled = this.advertisingInfo.isTrackingEnabled();

        // The advertising id is sent only when tracking is enabled, while the flag itself is
        // always sent.
        if (isTrackingEnabled) {
            builder.Wts2fs9E("gaid", this.advertisingInfo.getAdvertisingId());
        }
        builder.Wts2fs9E("ad_tracking_enabled", Boolean.toString(isTrackingEnabled));
        builder.Wts2fs9E("adgem_uid", this.advertisingInfo.getUserId());

        builder.Wts2fs9E("appid", Integer.toString(config.appId))
                .Wts2fs9E("platform", "Android")
                .Wts2fs9E("sdk_type", "Android")
                .Wts2fs9E("osversion", Build.VERSION.RELEASE)
                .Wts2fs9E("device", Build.MODEL)
                .Wts2fs9E("devicename", globals.getDeviceName())
                .Wts2fs9E("sdk_version", "3.3.0")
                .Wts2fs9E("pkg_id", globals.packageName)
                .Wts2fs9E("pkg_rev", globals.packageRevision)
                .Wts2fs9E("app_version", globals.appVersion)
                .Wts2fs9E("display_w", Integer.toString(globals.displayWidth))
                .Wts2fs9E("display_h", Integer.toString(globals.displayHeight))
                .Wts2fs9E("display_d", Float.toString(globals.displayDensity))
                .Wts2fs9E("language_code", Locale.getDefault().getISO3Language())
                .Wts2fs9E("timezone", globals.getTimeZone())
                .Wts2fs9E("carrier_name", globals.getCarrierName())
                .Wts2fs9E("app_session_id", this.session.getId());

        // The volatile field is read once, so this loop sees one map even if setExtraFields runs
        // meanwhile.
        Map<String, String> extras = this.extraFields;

        if (extras != null) {
            if (config.debug) {
                Log.i("OfferSdk", "Sending extra fields: " + extras);
            }
            for (Map.Entry<String, String> entry : extras.entrySet()) {
                builder.Wts2fs9E(entry.getKey(), entry.getValue());
            }
        }

        return builder;
    }

    public void sendEvent(String url) {
        // Precondition: api() has already run, because this reads the field without creating the
        // service.
        AdService api = this.api;
        mr50TzrFN8PKs<RL> call = api.postEvent(url);
        // Fire and forget: the outcome is ignored.
        call.Rek5EC(new ke98<RL>() {
            @Override
            public void onResponse(mr50TzrFN8PKs<RL> call, dfEL8sbF1Xe<RL> response) {

            }
            @Override
            public void onFailure(mr50TzrFN8PKs<RL> call, Throwable t) {

            }
        });
    }

    /**
     * The map is copied, so later changes by the caller never reach requests. An empty map adds
     * nothing, and a null map throws.
     */
    public synchronized void setExtraFields(Map<String, String> fields) {
        Map<String, String> map = new HashMap<>(fields);
        this.extraFields = map;
    }

    /**
     * Double-checked locking on a volatile field, so the service is built only once even under
     * concurrent first calls.
     */
    public AdService api() {
        AdService api = this.api;
        if (api == null) {
            synchronized (this) {
                api = this.api;
                if (api == null) {
                    OgwE24xRVa.mr50TzrFN8PKs builder = new OgwE24xRVa.mr50TzrFN8PKs();
                    builder.v(30, TimeUnit.SECONDS)
                            .von(new whF6CZ5kXT5C() {
                                final CachedValue<String, Context> userAgent =
                                        new CachedValue<>(WebSettings::getDefaultUserAgent);

                                // Requests to the base URL get the common parameters and the WebView user agent.
                                @Override
                                public TIv von(whF6CZ5kXT5C.tJ chain) throws IOException {
                                    P9n1diGVP request = chain.jRtD6UUrq();
                                    U2zy6M url = request.MOu4I0Zy6();

                                    String baseUrl = AdApiClient.this.baseUrl;
                                    // This is a string prefix match: requests whose URL does not
                                    // start with baseUrl pass through unchanged.
                                    request = url.toString().startsWith(baseUrl)
                                            ? request
                                            .Sdhkjua_v()
                                            .Sdhkjua_v(AdApiClient.this.addCommonParams(url.JEJUkGEoRg_V()).Wq())
                                            .jRtD6UUrq("User-Agent", this.userAgent.get(AdApiClient.this.context))
                                            .von()
                                            : request;

                                    return chain.Wq(request);
                                }
                            })
                            .von(this::intercept);

                    api = new H3FyKlWBES.mr50TzrFN8PKs()
                            .jRtD6UUrq(this.baseUrl)
                            .von(tJ.H(Data.getMoshi()))
                            .H(builder.O4())
                            .Wq()
                            .O4(AdService.class);

                    this.api = api;
                }
            }
        }

        return api;
    }

    // Hands the chain to the optional extra interceptor, or passes the request on unchanged.
    private TIv intercept(whF6CZ5kXT5C.tJ chain) throws IOException {
        // Read into a local so that the null check and the call use the same value.
        whF6CZ5kXT5C nextInterceptor = this.httpClient;
        return (nextInterceptor != null) ? nextInterceptor.von(chain) : chain.Wq(chain.jRtD6UUrq());
    }

}
