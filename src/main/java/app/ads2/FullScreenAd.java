package app.ads2;

import android.app.Activity;

/**
 * An ad that is shown from an activity.
 */
public interface FullScreenAd {

    /**
     * The activity is the one that presents the ad.
     */
    void show(Activity activity);

}
