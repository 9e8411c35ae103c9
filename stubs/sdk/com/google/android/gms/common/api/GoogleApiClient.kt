// Stand-in for com.google.android.gms.common.api.GoogleApiClient, Api, PendingResult and
// OptionalPendingResult of play-services-base (Google Play services don't run here): a client
// connects at once, on the main thread, without a service behind it.
package com.google.android.gms.common.api

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.ConnectionResult

class GoogleApiClient private constructor(
    val context: Context,
    private val callbacks: List<ConnectionCallbacks>
) {
    interface ConnectionCallbacks {
        fun onConnected(bundle: Bundle?)
        fun onConnectionSuspended(cause: Int)
    }

    interface OnConnectionFailedListener {
        fun onConnectionFailed(result: ConnectionResult)
    }

    private val handler = Handler(Looper.getMainLooper())
    private var connecting = false
    var isConnected = false
        private set
    val isConnecting get() = connecting

    private val connected = Runnable {
        connecting = false
        isConnected = true
        callbacks.forEach { it.onConnected(null) }
    }

    fun connect() {
        if (isConnected || connecting) return
        connecting = true
        handler.post(connected)
    }

    fun disconnect() {
        handler.removeCallbacks(connected)
        connecting = false
        isConnected = false
    }

    fun reconnect() {
        disconnect()
        connect()
    }

    class Builder(private val context: Context) {
        private val callbacks = mutableListOf<ConnectionCallbacks>()
        private var autoManage = false

        fun addConnectionCallbacks(callbacks: ConnectionCallbacks) = apply { this.callbacks += callbacks }

        /**
         * The listener is dropped, and no connection fails in this stub.
         */
        fun addOnConnectionFailedListener(listener: OnConnectionFailedListener) = this

        fun addApi(api: Api<out Api.ApiOptions.NotRequiredOptions>) = this

        fun <O : Api.ApiOptions.HasOptions> addApi(api: Api<O>, options: O) = this

        /** The client connects as soon as it is built (here the activity runs already). */
        fun enableAutoManage(activity: FragmentActivity, listener: OnConnectionFailedListener?) =
            apply { autoManage = true }

        /**
         * Auto-managed here means connected at build and never disconnected; the real client
         * follows the activity's start and stop.
         */
        fun build() = GoogleApiClient(context, callbacks.toList()).also { if (autoManage) it.connect() }
    }
}

/** An API a client can use: sign-in, credentials. */
class Api<O : Api.ApiOptions>(val name: String) {
    interface ApiOptions {
        interface HasOptions : ApiOptions
        interface NotRequiredOptions : ApiOptions
    }
}

/** The answer of a call, here always ready when the call returns. */
open class PendingResult<R : Result>(protected val result: R) {
    fun setResultCallback(callback: ResultCallback<in R>) {
        callback.onResult(result)
    }
}

class OptionalPendingResult<R : Result>(result: R) : PendingResult<R>(result) {
    val isDone get() = true
    val isCanceled get() = false
    fun get(): R = result
}
