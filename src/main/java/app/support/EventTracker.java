/*
 * Reports impression and click events for an ad unit by handing a SurveyUrlRecord to the shared
 * InterstitialReporter. Each record carries the event kind, the URL, the unit's id and name, and
 * the current time in whole epoch seconds.
 */
package app.support;

import app.ads.AdUnitInfo;
import app.ads.report.InterstitialReporter;
import app.core.SdkContext;
import app.requests.SurveyUrlRecord;

public class EventTracker {
    public static void trackImpression(AdUnitInfo task, String url) {
        InterstitialReporter reporter = SdkContext.getComponents().services.reporter.get();
        // Integer division truncates the milliseconds, so 1700000000999 becomes 1700000000.
        reporter.loadInterstitial(new SurveyUrlRecord(
            "impression",
            url,
            task.getId(),
            task.getName(),
            Long.parseLong(String.valueOf(System.currentTimeMillis() / 1000L))
        ));
    }

    public static void trackClick(AdUnitInfo task, String url) {
        InterstitialReporter reporter = SdkContext.getComponents().services.reporter.get();
        reporter.loadInterstitial(new SurveyUrlRecord(
            "click",
            url,
            task.getId(),
            task.getName(),
            Long.parseLong(String.valueOf(System.currentTimeMillis() / 1000L))
        ));
    }
}
