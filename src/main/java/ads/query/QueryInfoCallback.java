package ads.query;

import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

/**
 * Keeps the ad unit id and listener but overrides no parent method.
 */
public class QueryInfoCallback extends QueryInfoGenerationCallback{
    private String adUnitId;
    private adapter.QueryInfoListener generationCallback;

    public QueryInfoCallback(String adUnitId, adapter.QueryInfoListener generationCallback) {
        this.adUnitId = adUnitId;
        this.generationCallback = generationCallback;
    }
}
