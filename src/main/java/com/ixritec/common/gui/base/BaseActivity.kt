package com.ixritec.common.gui.base

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import invite.InviteSection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base of the app's activities: the sections bound to the root view, and coroutine helpers that
 * run in the activity's lifecycle scope.
 */
open class BaseActivity : AppCompatActivity() {
    /**
     * Only sections already in the list when setupContainer runs are bound.
     */
    val inviteDataList: MutableList<InviteSection> = ArrayList()

    /** Binds each section of [inviteDataList] to the activity's root view. */
    fun setupContainer(activity: Activity, view: View, savedInstanceState: Bundle?) {
        for (section in inviteDataList) section.bindView(activity, view, savedInstanceState)
    }

    /** Runs [block] in the lifecycle scope, on the main thread. */
    fun launchCoroutine(block: suspend CoroutineScope.() -> Unit): Job = lifecycleScope.launch(block = block)

    /**
     * Jobs started by these helpers are cancelled when the activity is destroyed.
     */
    fun launchOnMain(block: suspend CoroutineScope.() -> Unit): Job =
        lifecycleScope.launch(Dispatchers.Main, block = block)

    /**
     * For blocking work such as network calls; views are touched only through launchOnMain.
     */
    fun launchInBackground(block: suspend CoroutineScope.() -> Unit): Job =
        lifecycleScope.launch(Dispatchers.IO, block = block)
}
