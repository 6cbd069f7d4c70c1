/*
 * Maps one feed entry to a row of the feed_item table through StorIO annotations, which drive the
 * generated code that reads and writes each constructor parameter as a column. Every column is
 * nullable except isCompany, so rows with missing values still load. Related users, the question
 * set and session, the link preview, comments, attachments and text data sit in body properties
 * outside the table, and are kept apart from the id columns that reference some of them.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * feed_item_id is the only key column, so StorIO matches stored rows to this entity by id alone; a
 * null id gives no key to match on.
 */
@StorIOSQLiteType(table = "feed_item")
class FeedItemEntity @StorIOSQLiteCreator constructor(

    @StorIOSQLiteColumn(name = "feed_item_id", key = true)
    var id: Long?,

    @StorIOSQLiteColumn(name = "feed_item_name")
    var name: String?,

    @StorIOSQLiteColumn(name = "feed_item_description")
    var description: String?,

    @StorIOSQLiteColumn(name = "feed_item_description_html")
    var descriptionHTML: String?,

    @StorIOSQLiteColumn(name = "feed_item_replies_count")
    var repliesCount: Int?,

    @StorIOSQLiteColumn(name = "feed_item_views_count")
    var viewsCount: Int?,

    @StorIOSQLiteColumn(name = "feed_item_started_date")
    var startedDate: Long?,

    @StorIOSQLiteColumn(name = "feed_item_author_user_id")
    var authorUserId: Long?,

    @StorIOSQLiteColumn(name = "feed_item_updated_by_user_id")
    var updatedByUserId: Long?,

    @StorIOSQLiteColumn(name = "feed_item_updated_by_date_time")
    var updatedByDateTime: Long?,

    @StorIOSQLiteColumn(name = "feed_item_last_post_id")
    var lastPostID: Long?,

    @StorIOSQLiteColumn(name = "feed_item_last_post_date")
    var lastPostDate: Long?,

    @StorIOSQLiteColumn(name = "feed_item_viewed_date_time")
    var viewedDateTime: Long?,

    @StorIOSQLiteColumn(name = "feed_item_is_liked")
    var isLiked: Boolean?,

    @StorIOSQLiteColumn(name = "feed_item_likes_count")
    var likesCount: Int?,

    @StorIOSQLiteColumn(name = "feed_item_last_like_user_id")
    var lastLikeUserId: Long?,

    @StorIOSQLiteColumn(name = "feed_item_latitude")
    var latitude: Float?,

    @StorIOSQLiteColumn(name = "feed_item_longitude")
    var longitude: Float?,

    @StorIOSQLiteColumn(name = "feed_item_comment_count")
    var commentCount: Int?,

    @StorIOSQLiteColumn(name = "feed_item_image_path")
    var imagePath: String?,

    @StorIOSQLiteColumn(name = "feed_item_external_url")
    var externalUrl: String?,

    @StorIOSQLiteColumn(name = "feed_item_image_height")
    var imageHeight: Int?,

    @StorIOSQLiteColumn(name = "feed_item_image_width")
    var imageWidth: Int?,

    @StorIOSQLiteColumn(name = "feed_item_type")
    var type: String?,

    @StorIOSQLiteColumn(name = "feed_item_question_set_id")
    var questionSetId: Long?,

    @StorIOSQLiteColumn(name = "feed_item_question_session")
    var questionSessionID: Long?,

    @StorIOSQLiteColumn(name = "feed_item_link_preview_url")
    var previewUrl: String?,

    @StorIOSQLiteColumn(name = "feed_item_is_top")
    var isTop: Boolean?,

    @StorIOSQLiteColumn(name = "feed_item_is_company")
    var isCompany: Boolean = false,

    @StorIOSQLiteColumn(name = "feed_item_category_id")
    var categoryId: Long? = null
) {
    // Empty entity: every column null, isCompany false
    constructor() : this(
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null
    )

    // Body properties carry no StorIOSQLiteColumn annotation, so StorIO neither stores nor fills
    // them; each stays null until code sets it after the row is loaded.
    var author: SeminarUserExEntity? = null

    var lastLikeByUser: SeminarUserExEntity? = null

    var updatedByUser: SeminarUserExEntity? = null

    var questionSet: QuestionSetEntity? = null

    var questionSessionEntity: QuestionSessionEntity? = null

    var linkPreviewEntity: LinkPreviewEntity? = null

    // The lists start empty rather than null, so callers can iterate them on a freshly loaded
    // entity without a null check.
    var lastComments: List<FeedItemCommentEntity> = listOf()

    var attachmentsEntities: List<ThreadAttachmentModelEntity> = listOf()

    var textDataEntities: List<FeedTextDataEntity> = listOf()
}
