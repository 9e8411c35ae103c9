package io.privonor.sdk;

import org.json.JSONException;
import org.json.JSONObject;

class BundleInfo extends BasePrivonorModel {

    final String bundleUrl;
    final int bundleVersion;
    final String bundleCheckSum;

    /**
     * Each getter throws JSONException when its key is missing or has the wrong type. ModelParser
     * passes that exception on.
     */
    public BundleInfo(JSONObject jsonObject) throws JSONException {
        bundleUrl = jsonObject.getString("BundleURL");
        bundleVersion = jsonObject.getInt("BundleVersion");
        bundleCheckSum = jsonObject.getString("BundleCheckSum");
    }
}
