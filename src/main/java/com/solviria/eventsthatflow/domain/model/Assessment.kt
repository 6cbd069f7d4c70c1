/*
 * Parcelable model of an assessment screen. The Parcel constructor reads fields in exactly the
 * order writeToParcel writes them: the type travels as its enum name and nullable numbers travel
 * as boxed values.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.solviria.eventsthatflow.domain.model.type.AssessmentType

/**
 * One screen of an assessment: a question with the answers to choose from, or the answer
 * statistics of a question. answersCountUserRestrictionMax is -1 when any number of answers may be
 * chosen.
 */
data class Assessment(
    val type: AssessmentType,
    val id: Long?,
    val questionText: String?,
    val questionImage: String?,
    val availableAnswers: List<AssessmentAnswer>?,
    val statistics: List<AssessmentAnswerStatistic>?,
    val ordinal: Int?,
    val selectedAnswers: List<AssessmentAnswer>,
    val answersCountUserRestrictionMax: Int,
    val answerDisplayType: String?
) : Parcelable {

    /** The answers the participant picked, set by the presenter when the answer is saved; not parcelled. */
    var participantAnswerIds: List<Long>? = null

    /**
     * The type string must be present and a valid AssessmentType name, or the !! or valueOf
     * throws. A null selectedAnswers list read back becomes an empty list.
     */
    constructor(parcel: Parcel) : this(
        AssessmentType.valueOf(parcel.readString()!!),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(AssessmentAnswer.CREATOR),
        parcel.createTypedArrayList(AssessmentAnswerStatistic.CREATOR),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.createTypedArrayList(AssessmentAnswer.CREATOR) ?: arrayListOf(),
        parcel.readInt(),
        parcel.readString()
    )

    /**
     * participantAnswerIds is never written, so it is null after a round trip. Any change to the
     * field order here needs the same change in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeValue(id)
        parcel.writeString(questionText)
        parcel.writeString(questionImage)
        parcel.writeTypedList(availableAnswers)
        parcel.writeTypedList(statistics)
        parcel.writeValue(ordinal)
        parcel.writeTypedList(selectedAnswers)
        parcel.writeInt(answersCountUserRestrictionMax)
        parcel.writeString(answerDisplayType)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so the platform can find the creator through the static field required by the
     * Parcelable contract. newArray only allocates an array of nulls.
     */
    companion object CREATOR : Parcelable.Creator<Assessment> {
        override fun createFromParcel(parcel: Parcel): Assessment = Assessment(parcel)

        override fun newArray(size: Int): Array<Assessment?> = arrayOfNulls(size)
    }
}
