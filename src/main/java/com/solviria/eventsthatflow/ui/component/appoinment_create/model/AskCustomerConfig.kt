/*
 * Three flags for the ask-customer option, made Parcelable so they can travel in intents and
 * bundles. Each flag is written as one byte, and the bytes are read back in the same order.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.model

import android.os.Parcel
import android.os.Parcelable

data class AskCustomerConfig(
    var isAskCustomerEnable: Boolean = false,
    var isAskCustomerShow: Boolean = false,
    var isAskCustomerChecked: Boolean = false,
) : Parcelable {
    /**
     * Any non-zero byte reads as true. These reads must stay in writeToParcel's order (enable,
     * show, checked); for example, bytes 1,0,1 give enabled, hidden and checked.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isAskCustomerEnable) 1 else 0)
        parcel.writeByte(if (isAskCustomerShow) 1 else 0)
        parcel.writeByte(if (isAskCustomerChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AskCustomerConfig> {
        override fun createFromParcel(parcel: Parcel): AskCustomerConfig {
            return AskCustomerConfig(parcel)
        }

        override fun newArray(size: Int): Array<AskCustomerConfig?> {
            return arrayOfNulls(size)
        }
    }
}
