/*
 * Assembles multipart form parts for saving an activity-feed thread in a seminar. Callers start
 * with Builder.withSeminarId and chain SeminarBuilder methods. Each method adds a RequestBody to
 * one shared key-to-part map, but only when its input passes that method's check. Calling build
 * returns a Result holding the map plus the optional file and video parts. The attachment kind is
 * held aside and written under ActivityFeedAttachmentType only at build time, and the first setter
 * to choose it wins. Answer is a Parcelable value that withAnswers turns into indexed answer
 * fields.
 */
package com.solviria.eventsthatflow.data.api.request

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.ArrayMap
import android.webkit.MimeTypeMap
import com.google.gson.annotations.SerializedName
import com.solviria.eventsthatflow.data.api.model.SeminarActivityFeedThreadSaveTypes
import com.solviria.eventsthatflow.data.util.ApiUtils
import com.solviria.eventsthatflow.data.util.LocationUtils
import java.io.File
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class SeminarActivityFeedThreadSave {

    @SerializedName("ThreadID")
    var threadID: Long = 0

    @SerializedName("SeminarID")
    var seminarId: Long = 0

    @SerializedName("Name")
    var name: String? = null

    @SerializedName("Description")
    var description: String? = null

    @SerializedName("Latitude")
    var latitude: Float = 0f

    @SerializedName("Longitude")
    var longitude: Float = 0f

    @SerializedName("AttachmentFile")
    var attachmentFile: MultipartBody.Part? = null

    var attachmentVideo: MultipartBody.Part? = null

    /**
     * Output of build: the collected form fields, plus the image or thumbnail part and the video
     * part, either of which may be null.
     */
    class Result(
        val partMap: Map<String, RequestBody>,
        val attachmentFile: MultipartBody.Part?,
        val video: MultipartBody.Part?
    ) {
        /**
         * True when exactly one form field was collected, for example when a builder got a
         * positive seminar id and no other input was accepted.
         */
        fun feedThreadIsEmpty(): Boolean {
            return partMap.size == 1
        }
    }

    class Builder {
        /**
         * Entry point; SeminarBuilder is an inner class, so it can only be created through a
         * Builder instance.
         */
        fun withSeminarId(seminarId: Long): SeminarBuilder {
            return SeminarBuilder(seminarId)
        }

        inner class SeminarBuilder(seminarId: Long) {

            /**
             * Form fields keyed by the companion constants; calling a setter again with the same
             * key replaces the earlier part.
             */
            private val partMap = ArrayMap<String, RequestBody>()
            /**
             * Attachment kind, kept out of partMap until build so that withAttachmentFile and
             * withGif set it only while it is still null.
             */
            private var type: RequestBody? = null

            private var attachmentVideo: MultipartBody.Part? = null

            private var attachmentFile: MultipartBody.Part? = null

            /**
             * A seminar id of zero or below adds no SeminarID field.
             */
            init {
                if (seminarId > 0)
                    partMap[SEMINAR_ID] = ApiUtils.createPartFromNumber(seminarId)
            }

            fun withThreadId(threadId: Long?): SeminarBuilder {
                if (threadId != null && threadId > 0)
                    partMap[THREAD_ID] = ApiUtils.createPartFromNumber(threadId)
                return this
            }

            fun withName(name: String?): SeminarBuilder {
                if (name != null && name.isNotEmpty())
                    partMap[NAME] = ApiUtils.createPartFromString(name)
                return this
            }

            fun withDescription(desc: String?): SeminarBuilder {
                if (desc != null && desc.isNotEmpty())
                    partMap[DESCRIPTION] = ApiUtils.createPartFromString(desc)
                return this
            }

            /**
             * Both coordinates must be non-zero and in range, otherwise neither is added, so (0.0,
             * 12.5) adds nothing. Call this before withAttachmentFile, because that method checks
             * these keys to tag an image as Location.
             */
            fun withLatLng(latitude: Double, longitude: Double): SeminarBuilder {
                if (latitude != 0.0 && longitude != 0.0 && LocationUtils.isValidLatitude(
                        latitude
                    ) && LocationUtils.isValidLongitude(longitude)
                ) {
                    partMap[LATITUDE] = ApiUtils.createPartFromDecimal(latitude)
                    partMap[LONGITUDE] = ApiUtils.createPartFromDecimal(longitude)
                }
                return this
            }

            fun withAttachmentFile(imageOrVideo: File?, videoThumb: File?): SeminarBuilder {
                imageOrVideo?.let {
                    // Spaces are stripped from the path before the extension lookup; an unknown
                    // extension leaves mimeType empty, so neither branch below matches.
                    val extension = MimeTypeMap.getFileExtensionFromUrl(
                        it.path.replace(
                            " ",
                            ""
                        )
                    )
                    val mimeType = MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(extension) ?: ""

                    // Stays unknown for a file that is neither image nor video, and that value is
                    // still recorded as the type if none was set before.
                    var attachmentType = "unknown"
                    if (mimeType.contains("image")) {
                        // An image becomes Location when latitude and longitude were already
                        // added, otherwise Image.
                        attachmentType =
                            if (partMap.containsKey(LATITUDE) && partMap.containsKey(LONGITUDE)) {
                                "Location"
                            } else {
                                "Image"
                            }
                        val requestFile =
                            it.asRequestBody(
                                mimeType.toMediaTypeOrNull()
                            )
                        attachmentFile = MultipartBody.Part.createFormData(
                            "AttachmentFile",
                            it.name,
                            requestFile
                        )
                    }

                    if (mimeType.contains("video")) {
                        // For a video, the thumbnail goes under AttachmentFile and the video
                        // itself under Attachments[0].AttachmentFile; a null videoThumb throws
                        // here.
                        val requestFileThumb = videoThumb!!
                            .asRequestBody(mimeType.toMediaTypeOrNull())
                        attachmentFile = MultipartBody.Part.createFormData(
                            "AttachmentFile",
                            videoThumb.name,
                            requestFileThumb
                        )

                        val requestFile =
                            it.asRequestBody(mimeType.toMediaTypeOrNull())
                        attachmentVideo = MultipartBody.Part.createFormData(
                            "Attachments[0].AttachmentFile",
                            it.name,
                            requestFile
                        )
                        attachmentType = "Video"
                    }

                    // The first caller wins: if withGif already set Gif, an attachment added later
                    // does not change the type.
                    if (type == null)
                        type = ApiUtils.createPartFromString(attachmentType)
                }
                return this
            }

            fun withQuestionName(questionName: String): SeminarBuilder {
                // The same text is sent under both QuestionSetName and QuestionText.
                if (!TextUtils.isEmpty(questionName)) {
                    partMap[QUESTION_NAME] = ApiUtils.createPartFromString(questionName)
                    partMap[QUESTION_TEXT] = ApiUtils.createPartFromString(questionName)
                }
                return this
            }

            /**
             * Keys follow the list index: two answers give Answers[0].AnswerText and
             * Answers[1].AnswerText, and Answers[i].AnswerID is added only for an answer with a
             * non-null id. Locale.ROOT keeps the index digits ASCII whatever the device locale is.
             */
            fun withAnswers(answers: List<Answer>): SeminarBuilder {
                for (i in answers.indices) {
                    val key = String.format(Locale.ROOT, "%s[%d].AnswerText", ANSWERS, i)
                    partMap[key] = ApiUtils.createPartFromString(answers[i].text)

                    answers[i].answerId?.let {
                        val keyId =
                            String.format(Locale.ROOT, "%s[%d].AnswerID", ANSWERS, i)
                        partMap[keyId] = ApiUtils.createPartFromNumber(it)
                    }
                }
                return this
            }

            /**
             * Adds ExternalUrl for a non-empty URL, and claims the Gif type unless an attachment
             * set a type first.
             */
            fun withGif(gifUrl: String?): SeminarBuilder {
                if (gifUrl != null && gifUrl.isNotEmpty()) {
                    if (type == null)
                        type = ApiUtils.createPartFromString("Gif")
                    partMap[EXTERNAL_URL] = ApiUtils.createPartFromString(gifUrl)
                }
                return this
            }

            /**
             * Sets SaveType to the enum constant's name, replacing any earlier value.
             */
            fun withType(saveType: SeminarActivityFeedThreadSaveTypes): SeminarBuilder {
                partMap[SAVE_TYPE] = ApiUtils.createPartFromString(saveType.name)
                return this
            }

            /**
             * Copies the pending type into partMap under ActivityFeedAttachmentType; with no
             * attachment or gif, no type field is sent.
             */
            fun build(): Result {
                type?.let {
                    partMap[TYPE] = it
                }
                return Result(
                    partMap,
                    attachmentFile,
                    attachmentVideo
                )
            }
        }

        /**
         * Poll answer passed to withAnswers; a null answerId means no AnswerID field is sent for
         * it.
         */
        class Answer() : Parcelable {
            var answerId: Long? = null
            var text: String = ""

            /**
             * Reads fields in the same order writeToParcel writes them; writeValue and readValue
             * allow a null answerId, and a null string becomes empty.
             */
            constructor(parcel: Parcel) : this() {
                answerId = parcel.readValue(Long::class.java.classLoader) as? Long
                text = parcel.readString() ?: ""
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeValue(answerId)
                parcel.writeString(text)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Named CREATOR because Android looks up a static field with that name to recreate
             * Parcelable objects.
             */
            companion object CREATOR : Parcelable.Creator<Answer> {
                override fun createFromParcel(parcel: Parcel): Answer {
                    return Answer(parcel)
                }

                override fun newArray(size: Int): Array<Answer?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Multipart field names used as partMap keys; ANSWERS is the prefix for the indexed answer
     * keys.
     */
    companion object {
        const val THREAD_ID = "ThreadID"
        const val SEMINAR_ID = "SeminarID"
        const val NAME = "Name"
        const val DESCRIPTION = "Description"
        const val LATITUDE = "Latitude"
        const val LONGITUDE = "Longitude"
        const val TYPE = "ActivityFeedAttachmentType"
        const val QUESTION_NAME = "QuestionSetName"
        const val QUESTION_TEXT = "QuestionText"
        const val ANSWERS = "Answers"
        const val EXTERNAL_URL = "ExternalUrl"
        const val SAVE_TYPE = "SaveType"
    }
}
