// Stand-in for AdGem's internal com.adgem.android.internal.SdkConfig (the AdGem SDK is not served):
// the SDK's app id and debug flag, one per process; the app id is read from the appId of the app's
// res/xml/adgem_config.xml when it is first asked for.
package com.adgem.android.internal;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

public final class SdkConfig {
    private static final SdkConfig instance = new SdkConfig();

    public volatile int appId;
    public volatile boolean debug;

    private SdkConfig() {
    }

    public static SdkConfig get(Context context) {
        if (instance.appId == 0) {
            int id = context.getResources().getIdentifier("adgem_config", "xml", context.getPackageName());
            try (XmlResourceParser parser = context.getResources().getXml(id)) {
                while (parser.next() != XmlPullParser.START_TAG) {
                }
                instance.appId = Integer.parseInt(parser.getAttributeValue(null, "appId"));
            } catch (Exception e) {
                throw new IllegalStateException("res/xml/adgem_config.xml", e);
            }
        }
        return instance;
    }
}
