// Stand-in for the credentials API of play-services-auth (Google Play services don't run here):
// the phone number hint picker, which on this device answers that it has no numbers.
package com.google.android.gms.auth.api.credentials

import android.app.PendingIntent
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.common.api.GoogleApiClient

class CredentialsApi {
    /**
     * Ignores the request and always answers no hints, unlike Play services, which shows a picker.
     */
    fun getHintPickerIntent(client: GoogleApiClient, request: HintRequest): PendingIntent =
        PendingIntent.getActivity(client.context, 0,
            Intent(client.context, SignInHubActivity::class.java).setAction(SignInHubActivity.HINT_ACTION),
            PendingIntent.FLAG_IMMUTABLE)

    companion object {
        const val ACTIVITY_RESULT_NO_HINTS_AVAILABLE = 1002
    }
}

class HintRequest private constructor() {
    class Builder {
        fun setPhoneNumberIdentifierSupported(supported: Boolean) = this
        fun build() = HintRequest()
    }
}

/** A picked phone number. */
class Credential(val id: String) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(id)

    override fun describeContents() = 0

    companion object {
        const val EXTRA_KEY = "com.google.android.gms.credentials.Credential"

        @JvmField
        val CREATOR = object : Parcelable.Creator<Credential> {
            override fun createFromParcel(parcel: Parcel) = Credential(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<Credential>(size)
        }
    }
}
