/*
 * Mutable Gson body for saving a thread post: callers set only the fields they need and leave the
 * rest null, and attachments are referenced by storage key through nested AWSAttachment objects.
 */
package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ThreadPostSaveJson {

    @Expose
    @SerializedName("ExternalUrl")
    var externalUrl: String? = null

    @Expose
    @SerializedName("PostID")
    var postID: Long? = null

    @Expose
    @SerializedName("ThreadID")
    var threadID: Long? = null

    @Expose
    @SerializedName("Subject")
    var subject: String? = null

    @Expose
    @SerializedName("PostText")
    var postText: String? = null

    @Expose
    @SerializedName("ReplyToPostID")
    var replyToPostID: Long? = null

    @Expose
    @SerializedName("PostTextData")
    var postTextData: PostTextData? = null

    @Expose
    @SerializedName("ExternalURLAWSKey")
    var externalURLAWSKey: String? = null

    @Expose
    @SerializedName("Latitude")
    var latitude: Double? = null

    @Expose
    @SerializedName("Longitude")
    var longitude: Double? = null

    @Expose
    @SerializedName("Attachments")
    var attachments: List<AWSAttachment>? = null

    /**
     * Serializes to an object with a single AWSKey entry.
     */
    class AWSAttachment(
        @Expose
        @SerializedName("AWSKey")
        val awsKey: String
    )
}
