/*
 * Declares the ad server's Retrofit endpoints. Relative paths resolve against the client's base
 * URL, while the two @Url methods take full URLs.
 */
package adsdk.api;

import com.adgem.android.internal.data.CachedAd;
import com.adgem.android.internal.data.OfferData;
import com.adgem.android.internal.data.SessionInfo;

import okhttp3.ResponseBody;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import java.util.List;

public interface AdService {

    @GET("cache")
    Call<ApiResponse<List<CachedAd>>> getCachedOffers(
            @Query("standard") boolean standard, @Query("rewarded") boolean rewarded);

    /**
     * Calls typed Void keep only the HTTP status and discard any body.
     */
    @GET("click")
    Call<Void> sendClick(@Query("cid") long cid);

    @GET("wallopen")
    Call<Void> trackWallOpen();

    @GET("session")
    Call<ApiResponse<SessionInfo>> getSession();

    @GET
    Call<ResponseBody> postEvent(@Url String url);

    /**
     * Both event methods issue GET requests. This one is streaming, so its body is read from the
     * connection instead of being buffered whole.
     */
    @Streaming
    @GET
    Call<ResponseBody> putEvent(@Url String url);

    @GET("checkforoffercompletion")
    Call<ApiResponse<OfferData.Completion>> checkOfferCompletion(@Query("salt") String salt);

    @GET("statuscheck")
    Call<ApiResponse<Boolean>> getOfferStatus(@Query("ids") String ids);

    @GET("videocomplete")
    Call<Void> sendVideoComplete(@Query("cid") long cid, @Query("videoCacheID") String videoCacheID);

    @GET("videoplay")
    Call<Void> sendVideoPlay(@Query("cid") long cid, @Query("videoCacheID") String videoCacheID);
}
