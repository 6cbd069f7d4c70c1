/*
 * Carries the results for one answer option between Android components by flattening it into a
 * Parcel. These results are the label, correctness, count, percentage as a number and as
 * preformatted text, linked answer ids, and a participant flag. The Parcel constructor reads
 * fields in the same order that writeToParcel writes them, and CREATOR rebuilds instances from a
 * Parcel.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AssessmentAnswerStatistic(
    val name: String?,
    val isCorrect: Boolean,
    val count: Int?,
    val percentFormatted: String?,
    val percent: Float?,
    val answerIds: List<Long>?,
    val isParticipant: Boolean
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Reads must follow writeToParcel field by field, because swapping any two reads would shift
     * every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as Boolean,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString(),
        parcel.readValue(Float::class.java.classLoader) as Float?,
        ArrayList<Long>().apply {
            parcel.readList(this, Long::class.java.classLoader)
        },
        parcel.readInt() == 1
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeValue(isCorrect)
        parcel.writeValue(count)
        parcel.writeString(percentFormatted)
        parcel.writeValue(percent)
        parcel.writeList(answerIds)
        // Stored as an int, 1 for true and 0 for false, and decoded by comparing the int with 1.
        parcel.writeInt(if (isParticipant) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AssessmentAnswerStatistic> {
            override fun createFromParcel(parcel: Parcel): AssessmentAnswerStatistic {
                return AssessmentAnswerStatistic(parcel)
            }

            override fun newArray(size: Int): Array<AssessmentAnswerStatistic?> {
                return arrayOfNulls(size)
            }
        }
    }
}
