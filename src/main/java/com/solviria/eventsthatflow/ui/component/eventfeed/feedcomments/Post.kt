/*
 * Holds a post being composed: a thread id, an optional reply target, text, mentions and one
 * attachment, which is an image path, a video path, coordinates, a GIF URL or a local GIF URI.
 * Each set method clears the other attachment fields before it stores its own, so the latest call
 * decides the attachment kind. release empties the content, and isLocation tests the coordinates.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.feedcomments

import android.net.Uri
import java.io.Serializable

/**
 * threadId defaults to -1 and every optional field to null, so a new instance has no attachment.
 * mentions is a val map that release leaves untouched.
 */
data class Post(var threadId: Long = -1, var replyTo: Long? = null,
                var text: String = "",
                var image: String? = null,
                var video: String? = null,
                var lat: Double? = null,
                var lon: Double? = null,
                var externalUrl : String? = null,
                var address: String? = null,
                val mentions: MutableMap<String, String> = mutableMapOf(), var gifLocalUri : Uri? = null, var externalURLAWSKey : String? = null) : Serializable

{

    fun setImagePath(path: String) {
        this.externalUrl = null
        this.gifLocalUri = null
        this.externalURLAWSKey = null
        this.video  = null
        this.lat = null
        this.lon = null

        this.image = path
        this.address = null
    }

    fun setVideoPath(path: String) {
        this.externalUrl = null
        this.gifLocalUri = null
        this.externalURLAWSKey = null
        this.image = null
        this.lat = null
        this.lon = null
        this.address = null

        this.video = path
    }
    fun setLocationData(lat: Double, lon: Double) {
        this.externalUrl = null
        this.gifLocalUri = null
        this.externalURLAWSKey = null
        this.video = null
        this.image = null

        // Unlike the other setters, this one leaves address unchanged, so an address assigned
        // before or after the coordinates stays with them.
        this.lat = lat
        this.lon = lon
    }
    fun setGifUrl(url: String) {

        // The remote GIF goes into externalUrl, while setGifUri clears that field and keeps a
        // local file URI instead, so at most one GIF source remains.
        this.externalUrl = url
        this.gifLocalUri = null
        this.externalURLAWSKey = null
        this.video  = null
        this.lat = null
        this.lon = null
        this.image = null
        this.address = null

    }
    fun setGifUri(localFileUri: Uri) {

        this.externalUrl = null
        this.gifLocalUri = localFileUri
        this.externalURLAWSKey = null
        this.video = null
        this.lat = null
        this.lon = null
        this.image = null
        this.address = null

    }
    fun release()
    {
        this.externalUrl = null
        this.gifLocalUri = null
        this.externalURLAWSKey = null
        this.video = null
        this.lat = null
        this.lon = null
        this.image = null
        this.address = null
        // text goes back to its empty-string default, not null, and threadId and mentions keep
        // their values.
        this.text = ""
        this.replyTo = null
    }

    // A missing coordinate counts as 0.0, so both must be set and non-zero
    fun isLocation() : Boolean
    {
        return (this.lon?:0.0 != 0.0) && (this.lat?:0.0 !=0.0)
    }

}
