/*
 * Describes one stored comment row in the feed_item_comment table for StorIO SQLite. Each
 * annotated constructor parameter maps to one column, and every value is nullable. The sender
 * user's object sits outside the stored columns, linked only through postedByUserId.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

@StorIOSQLiteType(table = "feed_item_comment")
data class FeedItemCommentEntity
/**
 * Marking this constructor as the creator lets StorIO build instances from query results through
 * it. The key flag on postID makes that column the row's identity.
 */
@StorIOSQLiteCreator constructor(
    @StorIOSQLiteColumn(key = true, name = "feed_item_comment_post_id")
    var postID: Long?,

    @StorIOSQLiteColumn(name = "feed_item_comment_thread_id")
    var threadID: Long?,

    @StorIOSQLiteColumn(name = "feed_item_comment_post_text")
    var postText: String?,

    @StorIOSQLiteColumn(name = "feed_item_comment_subject")
    var subject: String?,

    @StorIOSQLiteColumn(name = "feed_item_comment_posted_by_date_time")
    var postedByDateTime: Long?,

    @StorIOSQLiteColumn(name = "feed_item_comment_is_liked")
    var isLiked: Boolean?,

    @StorIOSQLiteColumn(name = "feed_item_comment_is_deleted")
    var isDeleted: Boolean?,

    @StorIOSQLiteColumn(name = "feed_item_comment_likes_count")
    var likesCount: Int?,

    @StorIOSQLiteColumn(name = "feed_item_comment_latitude")
    var latitude: Float?,

    @StorIOSQLiteColumn(name = "feed_item_comment_longitude")
    var longitude: Float?,

    @StorIOSQLiteColumn(name = "feed_item_sender_user_id")
    var postedByUserId: Long?,

    @StorIOSQLiteColumn(name = "feed_item_comment_reply_to_post")
    var replyToPost: Long? = null,

    @StorIOSQLiteColumn(name = "feed_item_comment_external_url")
    var externalUrl: String? = null,

    @StorIOSQLiteColumn(name = "feed_item_comment_attachment")
    var attachment: String? = null,

    @StorIOSQLiteColumn(name = "feed_item_comment_post_text_data")
    var postTextDate: String? = null

) {

    // Declared in the body without a column annotation, so it is not persisted and is left out of
    // the data class's equals, hashCode and copy.
    var postedByUser: SeminarUserEntity? = null

    // Passes null for all fifteen parameters, which yields an entity with every column empty.
    constructor() : this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)
}
