/*
 * Holds the request body for saving a seminar activity feed thread, with Gson mapping each
 * constructor property to the capitalised JSON key in its @SerializedName annotation. Every
 * property is nullable and defaults to null, so a caller can start from an empty instance and fill
 * in only what a given save needs. The inner Builder writes straight into the enclosing instance
 * and returns that same instance. Building is therefore a change made in place, not the assembly
 * of a new object.
 */
package com.solviria.eventsthatflow.data.api.request

import android.net.Uri
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solviria.eventsthatflow.data.api.model.SeminarActivityFeedThreadSaveTypes
import java.io.Serializable

/**
 * Java serialization of an instance also needs the Answer and PostTextData values, and the list
 * objects it holds, to be serializable. As a data class, equals and copy compare and carry only
 * these constructor properties.
 */
data class SaveSeminarActivityFeedThreadV2Args(
    @SerializedName("ActivityFeedAttachmentType")
    var activityFeedAttachmentType: String? = null,
    @SerializedName("Answers")
    var answers: List<Answer>? = null,
    @SerializedName("AttachmentsAwsKeys")
    var attachmentsAwsKeys: MutableList<String>? = null,
    @SerializedName("Description")
    var description: String? = null,
    @SerializedName("ExternalUrl")
    var externalUrl: String? = null,
    @SerializedName("Latitude")
    var latitude: Double? = null,
    @SerializedName("Longitude")
    var longitude: Double? = null,
    @SerializedName("Name")
    var name: String? = null,
    @SerializedName("PostTextData")
    var postTextData: PostTextData? = null,
    @SerializedName("QuestionSetName")
    var questionSetName: String? = null,
    @SerializedName("QuestionSetPollDuration")
    var questionSetPollDuration: String? = null,
    @SerializedName("QuestionText")
    var questionText: String? = null,
    @SerializedName("SaveType")
    var saveType: SeminarActivityFeedThreadSaveTypes? = null,
    @SerializedName("SeminarID")
    var seminarID: Long? = null,
    @SerializedName("ThreadID")
    var threadID: Long? = null,
    @SerializedName("VideoFileAwsKey")
    var videoFileAwsKey: String? = null,
    @SerializedName("VideoPreviewImageFileAwsKey")
    var videoPreviewImageFileAwsKey: String? = null,
    @SerializedName("SeminarActivityFeedCategoryID")
    var seminarActivityFeedCategoryID: Long? = null,
    @SerializedName("ExternalURLAWSKey")
    var externalURLAWSKey: String? = null
) : Serializable {

    // Kept out of the constructor so it takes no part in equals, hashCode, toString and copy
    @Expose
    @Transient
    var localGifFileUri: Uri? = null

    // Because this is an inner class, a Builder can only be made from an existing instance, as
    // args.Builder(). Each with method assigns the outer property and returns the same Builder for
    // chaining, so two builders made from one instance edit the same fields. Answers, the category
    // ID and the external URL key have no single-field setter here, and answers are set only
    // through withPoll.
    inner class Builder {

        fun withActivityFeedAttachmentType(activityFeedAttachmentType: String): Builder {
            this@SaveSeminarActivityFeedThreadV2Args.activityFeedAttachmentType = activityFeedAttachmentType
            return this
        }

        /**
         * Stores the caller's list reference, so later edits to that list change the keys this
         * request carries.
         */
        fun withAttachmentsAwsKeys(attachmentsAwsKeys: MutableList<String>): Builder {
            this@SaveSeminarActivityFeedThreadV2Args.attachmentsAwsKeys = attachmentsAwsKeys
            return this
        }

        fun withDescription(description: String): Builder {
            this@SaveSeminarActivityFeedThreadV2Args.description = description
            return this
        }

        fun withExternalUrl(externalUrl: String): Builder {
            this@SaveSeminarActivityFeedThreadV2Args.externalUrl = externalUrl
            return this
        }

        fun withLatitude(latitude: Double): Builder {
            this@SaveSeminarActivityFeedThreadV2Args.latitude = latitude
            return this
        }

        fun withLongitude(longitude: Double): Builder {
            this@SaveSeminarActivityFeedThreadV2Args.longitude = longitude
            return this
        }

        fun withName(name: String): Builder {
            this@SaveSeminarActivityFeedThreadV2Args.name = name
            return this
        }

        fun withPostTextData(postTextData: PostTextData): Builder {
            this@SaveSeminarActivityFeedThreadV2Args.postTextData = postTextData
            return this
        }

        fun withQuestionSetName(questionSetName: String): Builder {
            this@SaveSeminarActivityFeedThreadV2Args.questionSetName = questionSetName
            return this
        }

        fun withQuestionSetPollDuration(questionSetPollDuration: String): Builder {
            this@SaveSeminarActivityFeedThreadV2Args.questionSetPollDuration = questionSetPollDuration
            return this
        }

        fun withQuestionText(questionText: String): Builder {
            this@SaveSeminarActivityFeedThreadV2Args.questionText = questionText
            return this
        }

        /**
         * Uses the one question string for both the question set name and the question text. For
         * example, withPoll("Lunch?", answers) sets both to "Lunch?". A later withQuestionSetName
         * or withQuestionText call overwrites only one of them.
         */
        fun withPoll(question: String, answers: List<Answer>): Builder {
            this@SaveSeminarActivityFeedThreadV2Args.questionSetName = question
            this@SaveSeminarActivityFeedThreadV2Args.questionText = question
            this@SaveSeminarActivityFeedThreadV2Args.answers = answers
            return this
        }

        fun withSaveType(saveType: SeminarActivityFeedThreadSaveTypes): Builder {
            this@SaveSeminarActivityFeedThreadV2Args.saveType = saveType
            return this
        }

        fun withSeminarID(seminarID: Long): Builder {
            this@SaveSeminarActivityFeedThreadV2Args.seminarID = seminarID
            return this
        }

        fun withThreadID(threadID: Long): Builder {
            this@SaveSeminarActivityFeedThreadV2Args.threadID = threadID
            return this
        }

        fun withVideoFileAwsKey(videoFileAwsKey: String): Builder {
            this@SaveSeminarActivityFeedThreadV2Args.videoFileAwsKey = videoFileAwsKey
            return this
        }

        fun withVideoPreviewImageFileAwsKey(videoPreviewImageFileAwsKey: String): Builder {
            this@SaveSeminarActivityFeedThreadV2Args.videoPreviewImageFileAwsKey = videoPreviewImageFileAwsKey
            return this
        }

        /**
         * Returns the enclosing instance itself, not a copy, so later changes made through this
         * Builder or through the instance's own setters still show in the returned object.
         */
        fun buid(): SaveSeminarActivityFeedThreadV2Args {
            return this@SaveSeminarActivityFeedThreadV2Args
        }

    }

}
