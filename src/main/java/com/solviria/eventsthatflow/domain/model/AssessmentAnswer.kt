/*
 * Parcelable model of one answer choice. Every field is nullable and travels either as a string or
 * through writeValue, which records nulls so that they read back as null.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One answer of an assessment question; freeText holds what the user typed for a free-text answer.
 */
data class AssessmentAnswer(
    val id: Long?,
    val questionId: Long?,
    val text: String?,
    val label: String?,
    val weight: Float?,
    val parentId: Long?,
    val singleSelectMode: Boolean?,
    val ordinal: Int?,
    val freeText: String?,
    val image: String?
) : Parcelable {

    /** What the screens show and send: the typed text when there is one, else the answer's text. */
    val name: String?
        get() = freeText ?: text

    /**
     * Reads fields in writeToParcel's order. Because of the as? casts, a boxed value of an
     * unexpected type becomes null instead of throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString()
    )

    /**
     * freeText is written after ordinal and restored, so name still prefers the typed text after
     * parcelling. For example, freeText "blue" with text "Other" gives name "blue", and a null
     * freeText gives "Other".
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(questionId)
        parcel.writeString(text)
        parcel.writeString(label)
        parcel.writeValue(weight)
        parcel.writeValue(parentId)
        parcel.writeValue(singleSelectMode)
        parcel.writeValue(ordinal)
        parcel.writeString(freeText)
        parcel.writeString(image)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so the platform finds this creator as a static field. newArray only allocates
     * nulls.
     */
    companion object CREATOR : Parcelable.Creator<AssessmentAnswer> {
        override fun createFromParcel(parcel: Parcel): AssessmentAnswer = AssessmentAnswer(parcel)

        override fun newArray(size: Int): Array<AssessmentAnswer?> = arrayOfNulls(size)
    }
}
