/*
 * Holds the parts of a link preview in mutable, nullable properties that are set one at a time,
 * and isValid tells whether enough of them have arrived.
 */
package com.solviria.eventsthatflow.domain.model

/**
 * What a link shows in a preview: filled by the page parser or read back from the stored copy.
 */
class LinkPreview {
    var url: String? = null
    var title: String? = null
    var image: String? = null
    var description: String? = null
    var host: String? = null
    var type: Type = Type.Site

    /** A preview is complete once it has a title, a description and an image. */
    val isValid: Boolean
        get() = title != null && description != null && image != null

    /**
     * LinkPreview is a plain class rather than a data class, so equality is by identity and this
     * override is the only readable form of its fields.
     */
    override fun toString(): String =
        "LinkPreview(url=$url, title=$title, image=$image, description=$description, host=$host, type=$type)"

    enum class Type {
        Site,
        Twitter
    }
}
