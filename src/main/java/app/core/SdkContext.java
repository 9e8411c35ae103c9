package app.core;

import android.content.Context;

import java.util.UUID;

import adunit.RewardStatus;
import app.ads.api.InterstitialLoader;
import app.ads.report.InterstitialReporter;
import app.event.EventCache;
import events.transport.EventTracker;

/**
 * The survey SDK's state: its key, the device and session, and the components (context, event
 * tracker, event sender, reporter) that its parts reach through getComponents(). The SDK's
 * configure call sets it up through init.
 */
public final class SdkContext {
    private static SdkContext instance;
    private static Components components;

    private final String sdkKey;
    private final String sessionId = UUID.randomUUID().toString();
    private final RewardStatus rewardStatus = new RewardStatus();
    private String deviceIdentifier;

    private SdkContext(String sdkKey) {
        this.sdkKey = sdkKey;
    }

    public static synchronized void init(Context context, String sdkKey) {
        instance = new SdkContext(sdkKey);
        components = new Components(context.getApplicationContext(), sdkKey);
    }

    /** Throws IllegalStateException before init. */
    public static synchronized SdkContext getInstance() {
        if (instance == null) {
            throw new IllegalStateException("The survey SDK is not configured");
        }
        return instance;
    }

    /** Throws IllegalStateException before init. */
    public static synchronized Components getComponents() {
        if (components == null) {
            throw new IllegalStateException("The survey SDK is not configured");
        }
        return components;
    }

    public String getSdkKey() {
        return sdkKey;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getDeviceIdentifier() {
        return deviceIdentifier;
    }

    public void setDeviceIdentifier(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
    }

    public RewardStatus getRewardStatus() {
        return rewardStatus;
    }

    public static final class Components {
        private final Context appContext;
        private final String appKey;
        private volatile String userId;
        public final EventModule eventModule;
        public final Services services;

        Components(Context appContext, String appKey) {
            this.appContext = appContext;
            this.appKey = appKey;
            // Current from here on: the event tracker built below loads its stored requests from
            // the SDK's preferences, which it reaches through getComponents().
            components = this;
            this.eventModule = new EventModule(new EventTracking(new EventTracker(appContext)));
            final EventTracker tracker = eventModule.eventTracking.getTracker();
            this.services = new Services(new Lazy<EventCache>() {
                @Override
                EventCache create() {
                    return new EventCache(tracker);
                }
            }, new Lazy<InterstitialReporter>() {
                @Override
                InterstitialReporter create() {
                    return new InterstitialReporter(new InterstitialLoader(tracker));
                }
            });
        }

        public Context getContext() {
            return appContext;
        }

        public Context getAppContext() {
            return appContext;
        }

        public String getAppKey() {
            return appKey;
        }

        /** The app's package name. */
        public String getAppId() {
            return appContext.getPackageName();
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    public static final class EventModule {
        public final EventTracking eventTracking;

        EventModule(EventTracking eventTracking) {
            this.eventTracking = eventTracking;
        }
    }

    public static final class EventTracking {
        private final EventTracker tracker;

        EventTracking(EventTracker tracker) {
            this.tracker = tracker;
        }

        public EventTracker getTracker() {
            return tracker;
        }
    }

    public static final class Services {
        public final Lazy<EventCache> eventSender;
        public final Lazy<InterstitialReporter> reporter;

        Services(Lazy<EventCache> eventSender, Lazy<InterstitialReporter> reporter) {
            this.eventSender = eventSender;
            this.reporter = reporter;
        }
    }

    /** Creates its value on the first get. */
    public abstract static class Lazy<T> {
        private T value;

        abstract T create();

        public synchronized T get() {
            if (value == null) {
                value = create();
            }
            return value;
        }
    }
}
