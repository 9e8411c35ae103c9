package adsdk.api;

import com.adgem.android.internal.data.CachedAd;
import com.adgem.android.internal.data.OfferData;
import com.adgem.android.internal.data.SessionInfo;

import ejJ6VY.RL;

import gGbM_OZUb4l.mr50TzrFN8PKs;

import hGxufuqu4.MRKO0vVQo;
import hGxufuqu4.YXG;
import hGxufuqu4.aH3Esq;
import hGxufuqu4.aQRIUAL;

import java.util.List;

/**
 * Relative paths resolve against baseUrl, so the client's interceptor adds the common parameters
 * to each of them.
 */
public interface AdService {

    @aH3Esq("cache")
    mr50TzrFN8PKs<ApiResponse<List<CachedAd>>> getCachedOffers(
            @MRKO0vVQo("standard") boolean standard, @MRKO0vVQo("rewarded") boolean rewarded);

    @aH3Esq("click")
    mr50TzrFN8PKs<Void> sendClick(@MRKO0vVQo("cid") long cid);

    @aH3Esq("wallopen")
    mr50TzrFN8PKs<Void> trackWallOpen();

    @aH3Esq("session")
    mr50TzrFN8PKs<ApiResponse<SessionInfo>> getSession();

    /**
     * Takes a whole URL, which gets the common parameters only if it starts with baseUrl.
     */
    @aH3Esq
    mr50TzrFN8PKs<RL> postEvent(@aQRIUAL String url);

    @YXG
    @aH3Esq
    mr50TzrFN8PKs<RL> putEvent(@aQRIUAL String url);

    @aH3Esq("checkforoffercompletion")
    mr50TzrFN8PKs<ApiResponse<OfferData.Completion>> checkOfferCompletion(@MRKO0vVQo("salt") String salt);

    @aH3Esq("statuscheck")
    mr50TzrFN8PKs<ApiResponse<Boolean>> getOfferStatus(@MRKO0vVQo("ids") String ids);

    @aH3Esq("videocomplete")
    mr50TzrFN8PKs<Void> sendVideoComplete(@MRKO0vVQo("cid") long cid, @MRKO0vVQo("videoCacheID") String videoCacheID);

    @aH3Esq("videoplay")
    mr50TzrFN8PKs<Void> sendVideoPlay(@MRKO0vVQo("cid") long cid, @MRKO0vVQo("videoCacheID") String videoCacheID);
}
