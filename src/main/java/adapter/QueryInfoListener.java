package adapter;

/** Receives the outcome of one query-info generation. */
public interface QueryInfoListener {
    /**
     * adUnitId is the key that the query is stored under.
     */
    void onSuccess(String adUnitId, String query);

    void onFailure(String error);
}
