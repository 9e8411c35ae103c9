package ads.query;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

/**
 * Hands the generated query, under the ad unit id, or the error to the listener.
 */
public class QueryInfoCallback implements QueryInfoGenerationCallback{
    private String adUnitId;
    private adapter.QueryInfoListener generationCallback;

    public QueryInfoCallback(String adUnitId, adapter.QueryInfoListener generationCallback) {
        this.adUnitId = adUnitId;
        this.generationCallback = generationCallback;
    }

    @Override
    public void onSuccess(QueryInfo queryInfo) {
        generationCallback.onSuccess(adUnitId, queryInfo.getQuery());
    }

    @Override
    public void onFailure(String error) {
        generationCallback.onFailure(error);
    }
}
