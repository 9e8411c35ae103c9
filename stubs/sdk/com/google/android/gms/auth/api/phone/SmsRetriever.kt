// Stand-in for the SMS Retriever of play-services-auth-api-phone (Google Play services don't run
// here): starting it succeeds; this device receives no SMS, so no message ever follows.
package com.google.android.gms.auth.api.phone

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object SmsRetriever {
    const val SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED"
    const val EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE"
    const val EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS"
    const val SEND_PERMISSION = "com.google.android.gms.auth.api.phone.permission.SEND"

    @JvmStatic
    fun getClient(context: Context) = SmsRetrieverClient()
}

class SmsRetrieverClient {
    /**
     * Succeeds at once in this stub; the Play services Task completes later and can fail.
     */
    fun startSmsRetriever(): Task<Void> = Tasks.forResult<Void>(null)
}
