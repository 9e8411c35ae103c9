package app.reporting;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/** The reporting SDK's settings, shared by its requests and callbacks. */
public final class Sdk {
    private Sdk() {
    }

    public static final class SdkContext {
        /**
         * Created when the class loads; every caller of getSdkSettings gets this one object.
         */
        private static final SdkSettings settings = new SdkSettings();

        private SdkContext() {
        }

        public static SdkSettings getSdkSettings() {
            return settings;
        }
    }

    public static final class SdkSettings {
        /**
         * Bound to the main looper, so anything posted to it runs on the UI thread.
         */
        public static final Handler mainHandler = new Handler(Looper.getMainLooper());

        /** Set when the SDK starts; until then requests are built without their steps. */
        public volatile AppConfig appConfig;
        public final StepRegistry stepRegistry = new StepRegistry();
        public final RequestConfig requestConfig = new RequestConfig();

        /**
         * False until appConfig is set; it reads the volatile field, so any thread sees the set
         * value.
         */
        public boolean isReady() {
            return appConfig != null;
        }
    }

    public static final class RequestConfig {
        public boolean notifyUserOnReward = true;
        public boolean closeOnRedirect;
        /**
         * Null unless the caller sets a map.
         */
        public Map<String, String> customParams;
    }
}
