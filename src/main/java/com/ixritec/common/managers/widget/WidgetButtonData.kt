/*
 * Parcelable value for one widget button: visibility, active state and optional badge text.
 * writeToParcel writes two ints and then a string, and WidgetButtonDataCreator reads them back in
 * that same order, so both sides must change together.
 */
package com.ixritec.common.managers.widget

import android.os.Parcel
import android.os.Parcelable

data class WidgetButtonData(
    val showBtn: Boolean = false,
    val isActive: Boolean = false,
    val badgeText: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans are stored as 1 or 0. The creator treats any nonzero int as true.
        out.writeInt(if (showBtn) 1 else 0)
        out.writeInt(if (isActive) 1 else 0)
        // A null badgeText is written as null, and readString returns it as null.
        out.writeString(badgeText)
    }

    override fun toString(): String {
        return "WidgetButtonData(showBtn=$showBtn, isActive=$isActive, badgeText=$badgeText)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WidgetButtonData> = WidgetButtonDataCreator()
    }

    class WidgetButtonDataCreator : Parcelable.Creator<WidgetButtonData> {
        override fun newArray(size: Int): Array<WidgetButtonData?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): WidgetButtonData {
            return WidgetButtonData(
                showBtn = parcel.readInt() != 0,
                isActive = parcel.readInt() != 0,
                badgeText = parcel.readString()
            )
        }
    }
}
