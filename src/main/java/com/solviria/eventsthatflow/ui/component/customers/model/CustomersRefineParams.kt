/*
 * Holds the customer list's search text, selected status names, sort order and shown count, and
 * passes them between Android components as a Parcelable. The parcel constructor reads the fields
 * in the order writeToParcel writes them, and the CREATOR companion builds instances from a
 * parcel.
 */
package com.solviria.eventsthatflow.ui.component.customers.model

import android.os.Parcel
import android.os.Parcelable

import com.solviria.eventsthatflow.R

class CustomersRefineParams : Parcelable {
    var searchString: String = ""
    var statuses: List<String> = listOf()
    var arrangeType: CustomersArrangeType = CustomersArrangeType.LAST_NAME
    var displayingCustomersCount: Int = 0

    constructor()

    /**
     * The reads must follow writeToParcel's order exactly, because changing the order on either
     * side misreads every later field.
     */
    constructor(parcel: Parcel) : this() {
        searchString = parcel.readString() ?: ""
        statuses = parcel.readArrayList(String::class.java.classLoader) as ArrayList<String>
        // Only a name written by writeToParcel works here, since valueOf throws on any string that
        // is not an enum constant name.
        arrangeType = CustomersArrangeType.valueOf(parcel.readString() ?: "")
        displayingCustomersCount = parcel.readInt()
    }

    /**
     * Leaves displayingCustomersCount unchanged.
     */
    fun clear() {
        searchString = ""
        statuses = listOf()
        arrangeType =
            CustomersArrangeType.FIRST_NAME
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(searchString)
        parcel.writeList(ArrayList(statuses))
        parcel.writeString(arrangeType.name)
        parcel.writeInt(displayingCustomersCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomersRefineParams> {
        override fun createFromParcel(parcel: Parcel): CustomersRefineParams {
            return CustomersRefineParams(parcel)
        }

        override fun newArray(size: Int): Array<CustomersRefineParams?> {
            return arrayOfNulls(size)
        }
    }

    enum class CustomersArrangeType(val titleResId: Int) {
        FIRST_NAME(R.string.first_name),
        LAST_NAME(R.string.last_name)
    }
}
