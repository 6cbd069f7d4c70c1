/*
 * Holds one comment in a feed thread: text, author, post time, like state, an optional reply
 * target, media, location and mentions.
 */
package com.solviria.eventsthatflow.domain.model.feed

import com.solviria.eventsthatflow.domain.model.Location
import com.solviria.eventsthatflow.domain.model.SeminarUser
import org.joda.time.DateTime

/**
 * Every property is a var, and equality and hashCode use all fields. contentType defaults to
 * JUST_TEXT and mentions to an empty list.
 */
data class FeedItemComment(
    var postID: Long,
    var threadID: Long,
    var postText: String,
    var subject: String? = null,
    var postedByDateTime: DateTime,
    var liked: Boolean,
    var isDeleted: Boolean,
    var likesCount: Int,
    var postedByUser: SeminarUser,
    var replyToPost: Long? = null,
    var gifUrl: String? = null,
    var location: Location? = null,
    var attachments: List<Attachment>? = null,
    var contentType: CommentContentType = CommentContentType.JUST_TEXT,
    var mentions: List<Mention> = emptyList(),
)
