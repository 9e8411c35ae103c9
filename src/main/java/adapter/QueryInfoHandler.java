package adapter;

import com.unity3d.scar.adapter.common.DispatchGroup;

/** Stores each outcome in the AppInfo and leaves the dispatch group. */
public class QueryInfoHandler<T> implements QueryInfoListener {
    private final DispatchGroup group;
    private final AppInfo appInfo;

    public QueryInfoHandler(DispatchGroup group, AppInfo appInfo) {
        this.group = group;
        this.appInfo = appInfo;
    }

    @Override
    public void onSuccess(String adUnitId, String query) {
        appInfo.putSignal(adUnitId, query);
        // Leaves only after storing, so whoever the group releases sees the result; a failure
        // leaves as well.
        group.leave();
    }

    @Override
    public void onFailure(String error) {
        appInfo.setError(error);
        group.leave();
    }
}
