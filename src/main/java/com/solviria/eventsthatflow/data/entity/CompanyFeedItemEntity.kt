/*
 * Maps one row of the company_feed_item table to a mutable object through StorIO's
 * annotation-generated mapping, with each column read into a nullable constructor property. The
 * generated code builds instances through the annotated primary constructor, while the no-argument
 * constructor gives an empty instance whose fields are set one by one afterwards. Properties
 * declared in the class body are not columns: they hold related users, question data, link
 * preview, comments, attachments and text data that other code attaches in memory after loading.
 * It is a plain class rather than a data class, so two instances with equal fields are still
 * unequal under equals.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * The table name here and each column name below must match the SQLite schema exactly, because
 * StorIO's generated resolvers use these strings in queries and content values. The id column is
 * marked as key, so updates and deletes of an item match on company_feed_item_id.
 */
@StorIOSQLiteType(table = "company_feed_item")
class CompanyFeedItemEntity @StorIOSQLiteCreator constructor(@param:StorIOSQLiteColumn(name = "company_feed_item_id",
                                                                                       key = true)
                                                             var id: Long?,
                                                             @param:StorIOSQLiteColumn(name = "company_feed_item_name")
                                                             var name: String?,
                                                             @param:StorIOSQLiteColumn(name = "company_feed_item_description")
                                                             var description: String?,
                                                             @param:StorIOSQLiteColumn(name = "company_feed_item_description_html")
                                                             var descriptionHTML: String?,
                                                             @param:StorIOSQLiteColumn(name = "company_feed_item_replies_count")
                                                             var repliesCount: Int?,
                                                             @param:StorIOSQLiteColumn(name = "company_feed_item_views_count")
                                                             var viewsCount: Int?,
                                                             @param:StorIOSQLiteColumn(name = "company_feed_item_started_date")
                                                             var startedDate: Long?,
                                                             @param:StorIOSQLiteColumn(name = "company_feed_item_author_user_id")
                                                             var authorUserId: Long?,
                                                             @param:StorIOSQLiteColumn(name = "company_feed_item_updated_by_user_id")
                                                             var updatedByUserId: Long?,
                                                             @param:StorIOSQLiteColumn(name =
                                                                                      "company_feed_item_updated_by_date_time")
                                                             var updatedByDateTime: Long?,
                                                             @param:StorIOSQLiteColumn(name = "company_feed_item_last_post_id")
                                                             var lastPostID: Long?,
                                                             @param:StorIOSQLiteColumn(name = "company_feed_item_last_post_date")
                                                             var lastPostDate: Long?,
                                                             @param:StorIOSQLiteColumn(name = "company_feed_item_viewed_date_time")
                                                             var viewedDateTime: Long?,
                                                             @param:StorIOSQLiteColumn(name = "company_feed_item_is_liked")
                                                             var isLiked: Boolean?,
                                                             @param:StorIOSQLiteColumn(name = "company_feed_item_likes_count")
                                                             var likesCount: Int?,
                                                             @param:StorIOSQLiteColumn(name = "company_feed_item_last_like_user_id")
                                                             var lastLikeUserId: Long?,
                                                             @param:StorIOSQLiteColumn(name = "company_feed_item_latitude")
                                                             var latitude: Float?,
                                                             @param:StorIOSQLiteColumn(name = "company_feed_item_longitude")
                                                             var longitude: Float?,
                                                             @param:StorIOSQLiteColumn(name = "company_feed_item_comment_count")
                                                             var commentCount: Int?,
                                                             @param:StorIOSQLiteColumn(name = "company_feed_item_image_path")
                                                             var imagePath: String?,
                                                             @param:StorIOSQLiteColumn(name = "company_feed_item_external_url")
                                                             var externalUrl: String?,
                                                             @param:StorIOSQLiteColumn(name = "company_feed_item_image_height")
                                                             var imageHeight: Int?,
                                                             @param:StorIOSQLiteColumn(name = "company_feed_item_image_width")
                                                             var imageWidth: Int?,
                                                             @param:StorIOSQLiteColumn(name = "company_feed_item_type")
                                                             var type: String?,
                                                             @param:StorIOSQLiteColumn(name =
                                                                                      "company_feed_item_question_set_id")
                                                             var questionSetId: Long?,
                                                             @param:StorIOSQLiteColumn(name =
                                                                                      "company_feed_item_question_session")
                                                             var questionSessionID: Long?,
                                                             @param:StorIOSQLiteColumn(name =
                                                                                      "company_feed_item_link_preview_url")
                                                             var previewUrl: String?,
                                                             @param:StorIOSQLiteColumn(name = "company_feed_item_is_top")
                                                             var isTop: Boolean?,
                                                             @StorIOSQLiteColumn(name = "company_feed_item_is_company")
                                                             var isCompany: Boolean = false,
                                                             @StorIOSQLiteColumn(name = "company_feed_item_category_id")
                                                             var categoryId: Long? = null) {

    // Passes null for each of the 28 annotated parameters and leaves the last two at their
    // defaults, so an empty instance has every column null except isCompany, which is false.
    // Adding a parameter before isCompany means adding one more argument here, or this call no
    // longer matches the primary constructor.
    constructor() : this(null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null)

    // Not a column, so StorIO neither reads nor writes it; nothing in this class keeps it in step
    // with authorUserId, so code that changes one must update the other.
    var author: SeminarUserExEntity? = null

    // Set outside the row mapping and stays null until some caller assigns it; it is not derived
    // from updatedByUserId.
    var updatedByUser: SeminarUserExEntity? = null

    // Likewise filled in memory only; a row loaded from the table leaves it null even when
    // lastLikeUserId has a value.
    var lastLikeByUser: SeminarUserExEntity? = null

    // Not persisted with the feed item; loading by questionSetId and assigning the result is left
    // to the caller.
    var questionSet: QuestionSetEntity? = null

    // Holds the loaded preview for this item; it is not read from previewUrl, so it stays null
    // until assigned.
    var linkPreviewEntity: LinkPreviewEntity? = null

    // Not mapped to questionSessionID or any other column; it stays null after a load from the
    // table.
    var questionSessionEntity: QuestionSessionEntity? = null

    // Starts as an empty list rather than null, so callers can iterate it without a null check
    // even when no comments were attached.
    var lastComments: List<FeedItemCommentEntity> = emptyList()

    // Empty by default and never filled by the row mapping; an item read straight from the table
    // always shows no attachments here.
    var attachmentsEntities: List<ThreadAttachmentModelEntity> = emptyList()

    // Also empty after construction and not stored in company_feed_item, so any text data must be
    // attached after loading.
    var textDataEntities: List<FeedTextDataEntity> = emptyList()
}
