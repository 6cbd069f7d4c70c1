/*
 * A navigation drawer entry as a data record that can travel through an Android Parcel. The Parcel
 * constructor must read the nine fields in the same order writeToParcel writes them, and CREATOR
 * links that constructor to Android's Parcelable machinery.
 */
package com.solviria.eventsthatflow.ui.main.navigation.model

import android.os.Parcel
import android.os.Parcelable

data class DrawerMenuItem(
        val code: String,
        val name: String,
        val navigationData: String? = null,
        val iconUrl: String? = null,
        val iconCode: FontIcon? = null,
        val ordinal: Int? = null,
        var iconResId: Int? = null,
        val nameRes: Int? = null,
        val parentCode: String? = null
) : Parcelable {

    /**
     * A null code or name in the parcel makes the !! throw. iconResId and nameRes come back as 0,
     * never null, because they are written with writeInt.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.readString(),
            source.readString(),
            source.readSerializable() as FontIcon?,
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readInt(),
            source.readInt(),
            source.readString()
    )

    // Hash covers only the identifying fields: code, parent and navigation data
    override fun hashCode(): Int {
        // Items that the generated equals treats as equal also share these three fields, so their
        // hashes agree. For example, code "A" (hash 65) with both other fields null gives
        // 47*(47*(47+65)) = 247408.
        return 47 * (47 * (47 + code.hashCode()) + (parentCode?.hashCode()
                ?: 0)) + (navigationData?.hashCode() ?: 0)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(code)
        writeString(name)
        writeString(navigationData)
        writeString(iconUrl)
        writeSerializable(iconCode)
        // writeValue keeps a null ordinal distinct from a number, unlike the two writeInt calls
        // below.
        writeValue(ordinal)
        writeInt(iconResId ?: 0)
        writeInt(nameRes ?: 0)
        writeString(parentCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DrawerMenuItem> = object : Parcelable.Creator<DrawerMenuItem> {
            override fun createFromParcel(source: Parcel): DrawerMenuItem = DrawerMenuItem(source)
            override fun newArray(size: Int): Array<DrawerMenuItem?> = arrayOfNulls(size)
        }
    }
}
