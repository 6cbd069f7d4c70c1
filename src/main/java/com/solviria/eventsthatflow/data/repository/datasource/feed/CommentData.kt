/*
 * Holds the parts of a comment to post on a thread and decides whether it carries any content at
 * all.
 */
package com.solviria.eventsthatflow.data.repository.datasource.feed

import java.io.File

data class CommentData(
    val threadId: Long,
    val post: String?,
    val replyTo: Long? = null,
    val gifUrl: String? = null,
    val video: File? = null,
    val photo: File? = null,
    val lat: Float? = null,
    val lon: Float? = null
) {
    fun isValid(): Boolean {

        if (post.isNullOrEmpty()) {
            // Location counts only when both lat and lon are set, so a lone latitude with no other
            // content is invalid.
            if (gifUrl.isNullOrEmpty() && video == null && photo == null && (lat == null || lon == null)) {
                return false
            }
        }

        return true
    }
}
