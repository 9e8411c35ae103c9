/*
 * Parcelable snapshot of widget state: authorization, balance, required amount, optional cashback
 * task counts and three buttons. writeToParcel lays the fields out in a fixed sequence, and
 * WidgetDataCreator reads them back in that same sequence, with each button going through
 * WidgetButtonData's own creator. Any field that is added or moved must be changed on both sides.
 */
package com.ixritec.common.managers.widget

import android.os.Parcel
import android.os.Parcelable

data class WidgetData(
    val isAuthorized: Boolean = false,
    val balance: Int = 0,
    val required: Int = 0,
    val cashbackTasksCount: Int? = null,
    val cashbackCompletedTasksCount: Int? = null,
    val chestData: WidgetButtonData = WidgetButtonData(),
    val payoutData: WidgetButtonData = WidgetButtonData(),
    val cashbackData: WidgetButtonData = WidgetButtonData()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout: three ints, then each nullable count as a presence flag optionally followed by its
     * value, then the chest, payout and cashback buttons.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isAuthorized) 1 else 0)
        out.writeInt(balance)
        out.writeInt(required)

        // A null count writes only 0. A count of 5 writes 1 and then 5, so a real 0 still comes
        // back as 0 rather than null.
        if (cashbackTasksCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(cashbackTasksCount)
        }

        if (cashbackCompletedTasksCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(cashbackCompletedTasksCount)
        }

        // Each button appends its ints and string straight into this parcel, with no length
        // prefix.
        chestData.writeToParcel(out, flags)
        payoutData.writeToParcel(out, flags)
        cashbackData.writeToParcel(out, flags)
    }

    override fun toString(): String {
        return "WidgetData(isAuthorized=$isAuthorized, balance=$balance, required=$required, cashbackTasksCount=$cashbackTasksCount, cashbackCompletedTasksCount=$cashbackCompletedTasksCount, chestData=$chestData, payoutData=$payoutData, cashbackData=$cashbackData)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WidgetData> = WidgetDataCreator()
    }

    class WidgetDataCreator : Parcelable.Creator<WidgetData> {
        override fun newArray(size: Int): Array<WidgetData?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): WidgetData {
            return WidgetData(
                isAuthorized = parcel.readInt() != 0,
                balance = parcel.readInt(),
                required = parcel.readInt(),
                cashbackTasksCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                cashbackCompletedTasksCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                chestData = WidgetButtonData.CREATOR.createFromParcel(parcel),
                payoutData = WidgetButtonData.CREATOR.createFromParcel(parcel),
                cashbackData = WidgetButtonData.CREATOR.createFromParcel(parcel)
            )
        }
    }
}
