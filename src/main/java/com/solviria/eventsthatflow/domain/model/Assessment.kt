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
    val statistics: List<AnswerChartStatistic>?,
    val ordinal: Int?,
    val selectedAnswers: List<AssessmentAnswer>,
    val answersCountUserRestrictionMax: Int,
    val answerDisplayType: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        AssessmentType.valueOf(parcel.readString()!!),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(AssessmentAnswer.CREATOR),
        readStatistics(parcel),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.createTypedArrayList(AssessmentAnswer.CREATOR) ?: arrayListOf(),
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeValue(id)
        parcel.writeString(questionText)
        parcel.writeString(questionImage)
        parcel.writeTypedList(availableAnswers)
        // AnswerChartStatistic is not Parcelable: its fields are written one by one.
        parcel.writeInt(statistics?.size ?: -1)
        statistics?.forEach {
            parcel.writeValue(it.answerIds)
            parcel.writeString(it.answerLabel)
            parcel.writeString(it.answerFullLabel)
            parcel.writeValue(it.percent)
            parcel.writeValue(it.count)
            parcel.writeValue(it.isCorrect)
            parcel.writeString(it.percentFormatted)
        }
        parcel.writeValue(ordinal)
        parcel.writeTypedList(selectedAnswers)
        parcel.writeInt(answersCountUserRestrictionMax)
        parcel.writeString(answerDisplayType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Assessment> {
        override fun createFromParcel(parcel: Parcel): Assessment = Assessment(parcel)

        override fun newArray(size: Int): Array<Assessment?> = arrayOfNulls(size)

        @Suppress("UNCHECKED_CAST")
        private fun readStatistics(parcel: Parcel): List<AnswerChartStatistic>? {
            val size = parcel.readInt()
            if (size < 0) return null
            return List(size) {
                AnswerChartStatistic(
                    parcel.readValue(List::class.java.classLoader) as List<Long>,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readValue(Float::class.java.classLoader) as? Float,
                    parcel.readValue(Int::class.java.classLoader) as? Int,
                    parcel.readValue(Boolean::class.java.classLoader) as Boolean,
                    parcel.readString()
                )
            }
        }
    }
}
