/*
 * Holds two display settings for an assessment and makes them Parcelable so they can be passed in
 * a Bundle. The Parcel constructor must read fields in the same order writeToParcel writes them:
 * the flag as one byte, then the color int. By default the color is the main color of the
 * "MATERIALS_IPHONE" appearance.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment.model

import android.os.Parcel
import android.os.Parcelable
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler

/**
 * Assessment Configuration
 *
 * @property isByQuestion Is the assessment by question
 * @property appearanceColor The assessment's appearance color to be used
 */
data class AssessmentConfig(
    val isByQuestion: Boolean = false,
    val appearanceColor: Int = AppearanceHandler.getAppearance("MATERIALS_IPHONE").mainColor
) : Parcelable {
    /**
     * Any nonzero byte reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isByQuestion) 1.toByte() else 0.toByte())
        parcel.writeInt(appearanceColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this object as CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AssessmentConfig> {
        override fun createFromParcel(parcel: Parcel): AssessmentConfig {
            return AssessmentConfig(parcel)
        }

        override fun newArray(size: Int): Array<AssessmentConfig?> {
            return arrayOfNulls(size)
        }

        /**
         * Gives the same values as the default constructor.
         */
        fun getConfigForLead(): AssessmentConfig {
            return AssessmentConfig(
                false,
                AppearanceHandler.getAppearance("MATERIALS_IPHONE").mainColor
            )
        }
    }
}
