/*
 * Base for one ad source: a subclass does the real loading, and this class tracks flags and
 * reports to listeners. load stores the callback, swaps in the listener list, clears enabled, then
 * calls loadProvider. Any Throwable from that is logged and reported as disabled. Lifecycle hooks
 * report current availability on create and a load result on resume. Each notify method walks the
 * listeners while locking the list object.
 */
package adprovider

import android.app.Activity
import android.content.Intent
import java.io.IOException
import logging.ErrorLogger
import offers.OfferProvider
import org.xmlpull.v1.XmlPullParserException

abstract class AdProvider {
    lateinit var prettyName: String
    private var sourceTag: String? = null
    private var enabled = false
    private var available = false
    /**
     * Read from the runtime class in init, so log lines name the concrete subclass.
     */
    private val className: String
    /**
     * Replaced as a whole by load, never added to. Null entries are skipped when notifying.
     */
    private var listeners: List<Listener?>
    private var loading = false
    protected var callback: Callback? = null
        private set
    private var initialized = false

    fun isEnabledState(): Boolean = enabled

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun isAvailable(): Boolean = available

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun isInitialized(): Boolean = initialized

    fun setInitialized(initialized: Boolean) {
        this.initialized = initialized
    }

    @Throws(IOException::class, XmlPullParserException::class)
    abstract fun loadProvider(
        activity: Activity,
        appKey: String?,
        params: Map<String, String>?
    )
    open fun onCreate(activity: Activity?) {
        // Reports the subclass's isAvailableState, not the stored available flag.
        notifyAvailabilityChanged(isAvailableState())
    }
    abstract fun isAvailableState(): Boolean
    abstract fun isLoadingState(): Boolean
    open fun onStart(activity: Activity?) {}
    open fun onStop(activity: Activity?) {}
    open fun onPause(activity: Activity?) {}
    open fun onResume(activity: Activity?) {
        // Treats the permission check as the load outcome, which also clears loading.
        notifyLoaded(checkPermissions())
    }

    open fun onDestroy(activity: Activity?) {}

    protected fun notifyAvailabilityChanged(available: Boolean) {
        synchronized(listeners) {
            for (listener in listeners) {
                listener?.onAvailabilityChanged(this, available)
            }
        }
    }

    protected fun notifyEnabledChanged(enabled: Boolean) {
        // Sets available to the opposite of enabled. notifyEnabledChanged(false) leaves enabled
        // false and available true before listeners hear of it.
        this.enabled = enabled
        available = !enabled
        synchronized(listeners) {
            for (listener in listeners) {
                listener?.onEnabledChanged(this, enabled)
            }
        }
    }

    protected fun notifyLoaded(successful: Boolean) {
        // Cleared before listeners run, so they see the provider as no longer loading.
        loading = false
        synchronized(listeners) {
            for (listener in listeners) {
                listener?.onLoaded(this, successful)
            }
        }
    }

    open fun onReset() {}

    abstract fun getConfig(): OfferProvider?

    open fun isValidParams(params: Map<String, String>?): Boolean {
        // Accepts any params by default, null included.
        return true
    }

    abstract fun isSupported(activity: Activity): Boolean

    abstract fun createIntent(activity: Activity?): Intent?

    abstract fun checkPermissions(): Boolean

    /** Whether the provider is checked for rewarded video (onCreate) once enabled. */
    open fun isReady(): Boolean = isRewardedSupported()

    /**
     * False by default, so isReady is also false unless a subclass overrides one of them.
     */
    open fun isRewardedSupported(): Boolean = false

    /** Shows a rewarded video; only a provider with rewarded support shows one. */
    open fun showAd(activity: Activity?) {}

    init {
        listeners = ArrayList<Listener?>()
        className = javaClass.getName()
    }

    fun load(
        context: Activity,
        appKey: String?,
        params: Map<String, String>?,
        cb: List<Listener?>,
        callback: Callback?
    ) {
        // callback and listeners are set before loadProvider, so the subclass can notify during
        // loading. enabled stays false until the subclass reports otherwise. Failures, including
        // Errors, end in one enabled-false notice to the new listeners.
        try {
            this.callback = callback
            // Locks the list held before the swap. Later notify calls lock the new one.
            synchronized(this.listeners) {
                this.listeners = cb
            }
            enabled = false
            loadProvider(context, appKey, params)
        } catch (e: Throwable) {
            ErrorLogger.log((className + " Provider failed " + e))
            notifyEnabledChanged(false)
        }
    }

    fun getSourceTag(): String? {
        return sourceTag
    }

    interface Callback {
        fun onResult(provider: AdProvider?)
    }

    interface Listener {
        //Попытка инициализации завершена
        fun onLoaded(provider: AdProvider, success: Boolean)

        //Включен\выключен
        fun onEnabledChanged(provider: AdProvider, enabled: Boolean)

        //Доступен\недоступен
        fun onAvailabilityChanged(provider: AdProvider, available: Boolean)
    }
}
