/*
 * Subclasses FirebaseMessagingService, overriding the callbacks for a refreshed registration token
 * and for an incoming message; neither override runs any code.
 */
package com.ixritec.common.network.tools

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class FcmDefaultService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {

    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
    }
}
