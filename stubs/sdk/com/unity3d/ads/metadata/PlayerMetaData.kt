// Stand-in for Unity Ads' com.unity3d.ads.metadata.PlayerMetaData (the SDK is not served): the
// player's server id, handed to the UnityAds stand-in on commit.
package com.unity3d.ads.metadata

import android.content.Context
import com.unity3d.ads.UnityAds

class PlayerMetaData(context: Context?) {
    private var serverId: String? = null

    fun setServerId(serverId: String?) {
        this.serverId = serverId
    }

    fun commit() {
        UnityAds.serverId = serverId
    }
}
