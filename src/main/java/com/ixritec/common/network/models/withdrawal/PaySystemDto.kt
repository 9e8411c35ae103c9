/*
 * Payment system description, read from JSON and passed between Android components as a
 * Parcelable. The Parcel constructor reads fields in exactly the order writeToParcel writes them.
 * localizations, meta, tipId and extraTipId are not written, so a parceled copy comes back with an
 * empty map and nulls for those. Equality and hashing use only id, so two instances with the same
 * id but different titles are equal.
 */
package com.ixritec.common.network.models.withdrawal

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixritec.common.network.models.base.LocalizedDto

class PaySystemDto() : LocalizedDto, Parcelable {

    var id: Long = 0L
        private set

    var title: String? = null
        private set

    var game: String? = null
        private set

    /**
     * Nullable with a 0.0 default; writeValue and readValue carry a null through the parcel
     * intact.
     */
    var minPaymentSumInCurrency: Double? = 0.0
        private set

    var withdrawalAvailable: Boolean? = null
        private set

    /**
     * The JSON key discrete maps here; the other properties rely on Gson matching their own names.
     */
    @SerializedName("discrete")
    var isDiscrete: Boolean = false
        private set

    var isGameNameRequired: Boolean = false
        private set

    override val localizations: Map<String, String> = HashMap()

    var isSecretCardEnabled: Boolean = false
        private set

    var secretCardMode: String? = null
        private set

    var meta: PaySystemMetaDto? = null
        private set

    var tipId: Int? = null
        private set

    var extraTipId: Int? = null
        private set

    /**
     * Renders, for example, Card (100.0), or Card (null) when the minimum is null.
     */
    override fun toString(): String = "$title ($minPaymentSumInCurrency)"

    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        title = parcel.readString()
        game = parcel.readString()
        // readValue returns the boxed value or null, matching writeValue, and the safe cast keeps
        // a null as null.
        minPaymentSumInCurrency = parcel.readValue(Double::class.java.classLoader) as? Double
        withdrawalAvailable = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        // Booleans travel as one byte each, 1 for true and 0 for false, mirroring writeToParcel.
        isDiscrete = parcel.readByte() != 0.toByte()
        isGameNameRequired = parcel.readByte() != 0.toByte()
        isSecretCardEnabled = parcel.readByte() != 0.toByte()
        secretCardMode = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(game)
        parcel.writeValue(minPaymentSumInCurrency)
        parcel.writeValue(withdrawalAvailable)
        parcel.writeByte(if (isDiscrete) 1 else 0)
        parcel.writeByte(if (isGameNameRequired) 1 else 0)
        parcel.writeByte(if (isSecretCardEnabled) 1 else 0)
        parcel.writeString(secretCardMode)
    }

    override fun describeContents(): Int = 0

    /**
     * Equality compares only id.
     */
    override fun equals(other: Any?): Boolean =
        if (other is PaySystemDto) other.id == id else super.equals(other)

    /**
     * From id alone, as equals compares only id, so equal objects hash alike.
     */
    override fun hashCode(): Int = id.hashCode()

    /**
     * Named CREATOR because Android looks up that static field to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PaySystemDto> {
        override fun createFromParcel(parcel: Parcel): PaySystemDto = PaySystemDto(parcel)

        // Returns an all-null array of the requested size, as Parcelable.Creator requires.
        override fun newArray(size: Int): Array<PaySystemDto?> = arrayOfNulls(size)
    }

    /**
     * Nested Gson model for optional tip display details. It is not written to the parcel.
     */
    data class PaySystemMetaDto(
        val tipLayout: String?,
        val youtubeTipVideo: String?,
        val provider: String?,
        val tipLink: String?
    )
}
