/*
 * Provides a base fragment that sets up the action bar from an optional title and forwards
 * lifecycle events to two lists of registered callbacks. It also watches ProfileManager's profile
 * results for the fragment's whole lifetime. In addition, it offers coroutine helpers that run
 * work on the IO dispatcher and then on the main thread, scoped to the view lifecycle. When the
 * view lifecycle owner is not yet available, these helpers wait for the first value of
 * viewLifecycleOwnerLiveData and then try again.
 */
package com.ixritec.common.gui.base

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import adprovider.AdProvider
import app.dialog.noInternetAlertIfOfflineForFragment
import app.profile.ProfileManager
import app.profile.ProfileResult
import gift.freecards.apex.R
import invite.InviteSection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import unnamed.ProfileResultHandler

/**
 * The title can be null and can be filled in later by setTitle, and that choice decides whether
 * the action bar is shown at all.
 */
abstract class BaseFragment protected constructor(private val containerId: Int, private var title: String?) : Fragment(), AdProvider.Callback {
    /**
     * Receives onAttach, onCreateState and onRelease through notifyViewCreated, saveCallbacksState
     * and releaseCallbacks.
     */
    private val lifecycleCallbacks: MutableList<ScreenCallbacks> = ArrayList()
    /**
     * Receives only bindView, through notifyActivityCreated.
     */
    protected val activityCallbacks: MutableList<InviteSection> = ArrayList()

    @SuppressLint("RestrictedApi")
    open fun setupActionBar(actionBar: ActionBar) {
        // The mutable property is copied into a local so that the null check smart-casts it to
        // non-null.
        val title = title
        // A non-null title shows the bar with up navigation, while a null title hides the bar and
        // turns up navigation off.
        if (title != null) {
            actionBar.setTitle(title)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.show()
        } else {
            actionBar.setDisplayHomeAsUpEnabled(false)
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.hide()
        }
    }

    open fun notifyViewCreated(activity: Activity, view: View, savedInstanceState: Bundle?) {
        for (callback in lifecycleCallbacks) callback.onAttach(activity, view, savedInstanceState)
    }

    protected fun popBackStackOrFinish() {
        // With no activity the count falls back to 0, and the finish call is then skipped by the
        // safe call.
        val backStackEntryCount = activity?.supportFragmentManager?.backStackEntryCount ?: 0
        if (backStackEntryCount > 0) activity?.supportFragmentManager?.popBackStack() else activity?.finish()
    }

    /**
     * Builds arguments carrying a TAG for the root fragment selected in the navigation view.
     * @param viewId navigation item id
     * @return bundle with the tag argument
     */
    protected fun createTagArguments(viewId: Int): Bundle {
        // Both nav_support and nav_privacy map to "SUPPORT", and any id that is not listed gives a
        // null tag, which is still stored under "TAG".
        val tag = when (viewId) {
            R.id.nav_faq -> "FAQ"
            R.id.nav_history -> "HISTORY"
            R.id.nav_account -> "ACCOUNT_FRAGMENT"
            R.id.nav_invite -> "BONUS_CODE"
            R.id.nav_support, R.id.nav_privacy -> "SUPPORT"
            R.id.nav_payouts -> "PAYOUTS"
            R.id.nav_chest -> "CHEST"
            R.id.nav_offers -> "OFFERWALLS"
            R.id.nav_cybersport -> "CYBERSPORT"
            R.id.nav_enter_code -> "ENTER_BONUS_CODE"
            R.id.nav_cashback -> "CASHBACK"
            else -> null
        }
        return Bundle().apply {
            putString("TAG", tag)
        }
    }

    open fun notifyActivityCreated(activity: Activity, view: View, savedInstanceState: Bundle?) {
        for (callback in activityCallbacks) callback.bindView(
            activity,
            view,
            savedInstanceState
        )
    }

    open fun saveCallbacksState(outState: Bundle) {
        for (callback in lifecycleCallbacks) callback.onCreateState(outState)
    }

    override fun onResult(provider: AdProvider?) {
    }

    open fun releaseCallbacks() {
        for (callback in lifecycleCallbacks) callback.onRelease()
    }

    protected fun setTitle(requiredText: String) {
        // Only the first title takes effect, and once one is set the action bar is set up again so
        // that it appears.
        if (title == null) {
            title = requiredText
            (activity as AppCompatActivity).supportActionBar?.let(::setupActionBar)
        }
    }

    protected open fun onDataReceived(result: ProfileResult) {
        ProfileResultHandler.handle(requireActivity(), this, result)
    }

    protected fun getLifecycleCallbacks(): MutableList<ScreenCallbacks> {
        return lifecycleCallbacks
    }

    /**
     * Null profile results are dropped, so onDataReceived only ever sees real values.
     */
    private val eventObserver = Observer<ProfileResult?> {
        if (it != null) onDataReceived(it)
    }


    protected fun runWhenAuthorized(action: () -> Unit) {
        // The helper receives a lambda that repeats this whole check, along with
        // popBackStackOrFinish.
        val dialog = noInternetAlertIfOfflineForFragment(
            { runWhenAuthorized(action) }, ::popBackStackOrFinish)
        // The action runs only when the helper returns no dialog.
        if (dialog == null) action.invoke()
    }

    /**
     * The async block runs on IO through doAsync, and its result is then handed to doOnUi for the
     * main-thread block.
     */
    fun <P> doAsyncAndThenUi(doOnAsyncBlock: suspend CoroutineScope.() -> P, doOnUiBlock: suspend CoroutineScope.(P) -> Unit) {
        doAsync {
            val value: P = doOnAsyncBlock.invoke(this)
            doOnUi {
                doOnUiBlock.invoke(this, value)
            }
        }
    }

    fun <P> doAsync(doOnAsyncBlock: suspend CoroutineScope.() -> P) {
        try {
            // Reading viewLifecycleOwner throws IllegalStateException when the fragment has no
            // view, which sends control to the retry below.
            val scope = viewLifecycleOwner.lifecycleScope
            val dispatcher = Dispatchers.IO
            try {
                // The coroutine belongs to the view's lifecycleScope, so it is cancelled when the
                // view is destroyed.
                scope.launch {
                    withContext(dispatcher) {
                        doOnAsyncBlock.invoke(this)
                    }
                }
            } catch (exc: Exception) {
                ErrorLogger.log(exc)
            }
        } catch (stateException: IllegalStateException) {
            // No view yet: retry once the view lifecycle owner becomes available
            observeOnceLive(viewLifecycleOwnerLiveData, this,
                Observer {
                    // The emitted owner value is ignored, and the whole call is simply repeated.
                    doAsync(doOnAsyncBlock = doOnAsyncBlock)
                }
            )
        }
        catch (exc: Exception) {
            ErrorLogger.log(exc)
        }
    }

    /**
     * Nothing runs unless the host activity is a BaseActivity.
     */
    fun <P> doOnUi(block: suspend CoroutineScope.() -> P) {
        (activity as? BaseActivity)
            ?.launchOnMain {
            try {
                // While the fragment is not resumed, launchWhenResumed holds the launch back until
                // the view lifecycle reaches resumed.
                if (!isResumed) {
                    viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                        val scope = viewLifecycleOwner.lifecycleScope
                        val dispatcher = Dispatchers.Main
                        try {
                            scope.launch {
                                withContext(dispatcher) {
                                    block.invoke(this)
                                }
                            }
                        } catch (ex: Exception) {
                            ErrorLogger.log(ex)
                        }
                    }
                } else {
                    val scope = viewLifecycleOwner.lifecycleScope
                    val dispatcher = Dispatchers.Main
                    try {
                        scope.launch {
                            withContext(dispatcher) {
                                block.invoke(this)
                            }
                        }
                    } catch (ex: Exception) {
                        ErrorLogger.log(ex)
                    }
                }
            } catch (ex: IllegalStateException) {
                // The fragment itself is the owner here, so the one-shot observer lives on the
                // fragment's lifecycle rather than the missing view's.
                observeOnceLive(viewLifecycleOwnerLiveData, this@BaseFragment,
                    Observer {
                        doOnUi<P>(block)
                    }
                )
            } catch (ex: Exception) {
                ErrorLogger.log(ex)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.let(::setupActionBar)
        // The activity callbacks are bound only when a view exists.
        view?.let {
            notifyActivityCreated(activity as AppCompatActivity, it, savedInstanceState)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The profile results are observed with the fragment as owner rather than its view, so
        // results keep arriving from onCreate until destruction.
        ProfileManager
            .profileResult
            .observe(this, eventObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callbacks are released after the fragment's own teardown.
        releaseCallbacks()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The callbacks write into outState before the superclass saves the fragment state.
        saveCallbacksState(outState)
        super.onSaveInstanceState(outState)
    }

    // Delivers only the first value, then stops observing
    private fun <T:Any> observeOnceLive(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<T>) {
        liveData.observe(owner, LiveDataObserver<T>(observer, liveData))
    }

    /**
     * Wraps an observer so that it is unregistered after its first delivery.
     */
    private class LiveDataObserver<T>(
        private val observer: Observer<T>,
        private val data: LiveData<T>
    ) : Observer<T> {
        override fun onChanged(value: T) {
            observer.onChanged(value)
            // Removal comes after forwarding, so the wrapped observer has already run even if it
            // registers a new one-shot observer on the same data.
            data.removeObserver(this)
        }
    }
}
