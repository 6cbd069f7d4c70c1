/*
 * Holds one activity feed entry as Gson reads it from JSON, mapping each PascalCase key onto a
 * mutable Kotlin property. An entry can carry a thread, attachments, an external link, an image
 * with its size, and a question set. The question set nests a list of questions, and each question
 * nests a list of answers. Each answer wraps its own fields in one more object under the key
 * Answer.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property has an initializer, so the class has a no-argument constructor, and any property
 * whose key is missing from the JSON keeps its initial value.
 */
class SeminarActivityFeedItemModelApi {

    @Expose
    @SerializedName("ActivityFeedCategoryID")
    var categoryID: Long? = null

    @Expose
    @SerializedName("ActivityFeedAttachmentType")
    var activityFeedAttachmentType: String? = null

    @Expose
    @SerializedName("Thread")
    var thread: ThreadItemApi? = null

    @Expose
    @SerializedName("Attachments")
    var attachments: List<ThreadAttachmentModelApi>? = null

    @Expose
    @SerializedName("ExternalUrl")
    var externalUrl: String? = null

    @Expose
    @SerializedName("ImagePath")
    var imagePath: String? = null

    /**
     * ImageHeight and ImageWidth are non-null Ints that stay 0 when their keys are absent, while
     * the nullable properties above stay null in that case.
     */
    @Expose
    @SerializedName("ImageHeight")
    var imageHeight: Int = 0

    @Expose
    @SerializedName("ImageWidth")
    var imageWidth: Int = 0

    /**
     * This value comes from the key CompanyFeedMode rather than a key named IsCompany, and it
     * stays false when that key is absent.
     */
    @Expose
    @SerializedName("CompanyFeedMode")
    var isCompany: Boolean = false

    @Expose
    @SerializedName("IsTop")
    var isTop: Boolean = false

    @Expose
    @SerializedName("QuestionSessionID")
    var questionSessionID: Long? = null

    @Expose
    @SerializedName("QuestionSet")
    var questionSet: QuestionSet? = null

    class QuestionSet {
        @Expose
        @SerializedName("QuestionSetID")
        var questionSetID: Long? = null

        @Expose
        @SerializedName("QuestionSetType")
        var questionSetType: String? = null

        @Expose
        @SerializedName("Name")
        var name: String? = null

        @Expose
        @SerializedName("Description")
        var description: String? = null

        /**
         * This value is read from the key PollDuration and kept as a raw String, without being
         * parsed into a number or a duration.
         */
        @Expose
        @SerializedName("PollDuration")
        var pullDuration: String? = null

        @Expose
        @SerializedName("QuestionSetQuestions")
        var questionSetQuestions: List<QuestionSetQuestion>? = null

        /**
         * Every property of a question is nullable, so each key that is missing from the JSON
         * reads as null.
         */
        class QuestionSetQuestion {
            @Expose
            @SerializedName("Answers")
            var answers: List<Answer>? = null

            @Expose
            @SerializedName("ContentLinkPresent")
            var contentLinkPresent: Boolean? = null

            @Expose
            @SerializedName("FinishText")
            var finishText: String? = null

            @Expose
            @SerializedName("GroupTitle")
            var groupTitle: String? = null

            @Expose
            @SerializedName("IntroText")
            var introText: String? = null

            @Expose
            @SerializedName("QuestionImageUrl")
            var questionImageUrl: String? = null

            @Expose
            @SerializedName("Ordinal")
            var ordinal: Int? = null

            @Expose
            @SerializedName("QuestionId")
            var questionId: Long? = null

            @Expose
            @SerializedName("QuestionLabel")
            var questionLabel: String? = null

            @Expose
            @SerializedName("QuestionText")
            var questionText: String? = null

            @Expose
            @SerializedName("QuestionType")
            var questionType: String? = null

            /**
             * The minimum and maximum answer counts come from two separate keys, and either one
             * can be null on its own.
             */
            @Expose
            @SerializedName("AnswersCountUserRestrictionMin")
            var answersCountUserRestrictionMin: Int? = null

            @Expose
            @SerializedName("AnswersCountUserRestrictionMax")
            var answersCountUserRestrictionMax: Int? = null

            @Expose
            @SerializedName("AnswerCorrectRationale")
            var answerCorrectRationale: String? = null

            @Expose
            @SerializedName("AnswerIncorrectRationale")
            var answerIncorrectRationale: String? = null

            /**
             * This wrapper's only field sits under the key Answer, so each element of the answers
             * list is an object holding an inner object, for example {"Answer": {"AnswerID": 5}}.
             */
            class Answer {
                @Expose
                @SerializedName("Answer")
                var data: AnswerData? = null

                class AnswerData{
                    @Expose
                    @SerializedName("AnswerID")
                    var answerID: Long? = null

                    @Expose
                    @SerializedName("AnswerImage")
                    var answerImage: String? = null

                    @Expose
                    @SerializedName("SingleSelectMode")
                    var singleSelectMode: Boolean? = null

                    @Expose
                    @SerializedName("ParentAnswerID")
                    var parentAnswerID: Long? = null

                    @Expose
                    @SerializedName("QuestionID")
                    var questionID: Long? = null

                    /**
                     * Weight is read as a nullable Float, so JSON numbers such as 1 and 0.5 both
                     * parse into it.
                     */
                    @Expose
                    @SerializedName("Weight")
                    var weight: Float? = null

                    @Expose
                    @SerializedName("Ordinal")
                    var ordinal: Int? = null

                    @Expose
                    @SerializedName("AnswerLabel")
                    var answerLabel: String? = null

                    @Expose
                    @SerializedName("AnswerText")
                    var answerText: String? = null
                }

            }
        }
    }
}
