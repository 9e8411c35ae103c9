/*
 * Connects the TapResearch survey SDK to AdProvider. loadProvider stores apiKey, placementId and
 * userId, configures the SDK and requests the placement when no usable one is held; onResume
 * repeats that request. onPlacementReady receives the placement and keeps a usable one in
 * placement. checkPermissions and isSupported use that field to check the survey wall's
 * availability and to show it. A placement code of 4 instead sets completed, which is exposed
 * through isCompleted.
 */
package ads.providers

import adprovider.AdProvider
import offers.OfferProvider

import android.app.Activity
import android.content.Intent

import com.tapr.sdk.PlacementListener
import com.tapr.sdk.TRPlacement
import com.tapr.sdk.TapResearch

class TapResearchAdapter : AdProvider(), PlacementListener {
    private val network = OfferProvider.TAPRESEARCH

    private var apiKey: String? = null
    private var placementId: String? = null
    private var userId: String? = null

    private var placement: TRPlacement? = null
    private var completed = false

    override fun getConfig(): OfferProvider = network

    override fun isAvailableState(): Boolean = false

    override fun isLoadingState(): Boolean = true

    override fun checkPermissions(): Boolean {
        return placement != null && placement!!.isSurveyWallAvailable
    }

    override fun createIntent(activity: Activity?): Intent? = null

    /**
     * True before any load, or when apiKey or placementId differs from the stored values; throws
     * if params is null once apiKey is set.
     */
    override fun isValidParams(params: Map<String, String>?): Boolean =
        this.apiKey == null || this.apiKey != params!!["apiKey"] || placementId != params["placementId"]

    override fun loadProvider(
        activity: Activity,
        userId: String?,
        params: Map<String, String>?
    ) {
        this.apiKey = params!!["apiKey"]
        this.placementId = params["placementId"]
        this.userId = userId
        // Uses the apiKey field assigned just above.
        TapResearch.configure(apiKey, activity)
        // set the external user id (optional)
        userId?.let {
            tapResearch.setUniqueUserIdentifier(it)
        }
        notifyEnabledChanged(true)
        // A held placement whose wall is available skips the request; otherwise a request starts
        // only if placementId is non-null, and loading is set only in that case.
        if (placement == null || !placement!!.isSurveyWallAvailable) {
            placementId?.let {
                tapResearch.initPlacement(it, this)
                setLoading(true)
            }
        }
    }

    override fun onResume(activity: Activity?) {
        super.onResume(activity)
        if (placement == null || !placement!!.isSurveyWallAvailable) {
            placementId?.let {
                tapResearch.initPlacement(it, this)
                setLoading(true)
            }
        }
    }

    override fun isReady(): Boolean = false

    override fun onPlacementReady(placement: TRPlacement?) {
        // A null placement or a code of -1 is ignored, which leaves the loading state and the
        // stored placement unchanged.
        if (placement == null) {
            return
        }

        if (placement.placementCode == -1) {
            return
        }

        // Code 4 reports not loaded without storing the placement or clearing loading, so
        // checkPermissions keeps its earlier result.
        if (placement.placementCode == 4) {
            completed = true
            setInitialized(true)
            notifyLoaded(false)
        } else {
            // Any other code replaces the stored placement, and the load is reported as successful
            // only if its survey wall is available.
            this.placement = placement
            setLoading(false)
            notifyLoaded(checkPermissions())
        }
    }

    override fun isSupported(context: Activity): Boolean {
        return if (placement != null && placement!!.isSurveyWallAvailable) {
            placement!!.showSurveyWall(null)
            true
        } else
            false
    }

    /**
     * Looked up on every access rather than cached.
     */
    private val tapResearch: TapResearch
        get() = TapResearch.getInstance()

    val isCompleted
        get() = completed
}
