/*
 * Builds a full company feed item from one database row. The base resolver maps the item's own
 * columns first, and then each reference stored in that row is loaded by a separate blocking query
 * and attached to the same object. Users, the question set, the question session and the link
 * preview are single lookups that may come back null. Comments, attachments and text data are
 * lists keyed by the item id. Every query runs on the calling thread each time a row is mapped, so
 * reading a list of items costs several extra queries per item.
 */
package com.solviria.eventsthatflow.data.database.storio

import android.database.Cursor

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.solviria.eventsthatflow.data.entity.CompanyFeedItemEntity
import com.solviria.eventsthatflow.data.entity.CompanyFeedItemEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.FeedItemCommentEntity
import com.solviria.eventsthatflow.data.entity.FeedTextDataEntity
import com.solviria.eventsthatflow.data.entity.LinkPreviewEntity
import com.solviria.eventsthatflow.data.entity.LinkPreviewEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.QuestionSessionEntity
import com.solviria.eventsthatflow.data.entity.QuestionSessionEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.QuestionSetEntity
import com.solviria.eventsthatflow.data.entity.SeminarUserExEntity
import com.solviria.eventsthatflow.data.entity.SeminarUserExEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.ThreadAttachmentModelEntity
import com.solviria.eventsthatflow.data.entity.ThreadAttachmentModelEntityStorIOSQLiteGetResolver

/**
 * Injected resolvers map users, comments, question sets and attachments, while the question
 * session and link preview resolvers are created here and reused for every row.
 */
class CompanyFeedItemGetResolver(
        private val seminarUserEntityGetResolver: SeminarUserExEntityStorIOSQLiteGetResolver,
        private val feedItemCommentGetResolver: FeedItemCommentGetResolver,
        private val questionSetEntityGetResolver: QuestionSetEntityGetResolver,
        private val threadAttachmentModelEntityGetResolver: ThreadAttachmentModelEntityStorIOSQLiteGetResolver
) : CompanyFeedItemEntityStorIOSQLiteGetResolver() {

    private val questionSessionEntityGetResolver = QuestionSessionEntityStorIOSQLiteGetResolver()
    private val linkPreviewEntityStorIOSQLiteGetResolver = LinkPreviewEntityStorIOSQLiteGetResolver()

    override fun mapFromCursor(storIOSQLite: StorIOSQLite, cursor: Cursor): CompanyFeedItemEntity {

        // The base mapping fills the id and the foreign keys read below, so it has to run before
        // any of the lookups.
        val result: CompanyFeedItemEntity = super.mapFromCursor(storIOSQLite, cursor)

        // authorUserId and updatedByUserId are required, and a null value throws
        // NullPointerException here. A missing user row only leaves the field null.
        result.author = getUser(storIOSQLite, result.authorUserId!!)

        // A like is optional, so lastLikeByUser stays unset when no liking user id was stored.
        result.lastLikeUserId?.let {
            result.lastLikeByUser = getUser(storIOSQLite, it)
        }

        result.updatedByUser = getUser(storIOSQLite, result.updatedByUserId!!)

        // Only the newest comments are loaded, sorted by posted date descending and capped at
        // three. For example, an item with five stored comments gets its latest three.
        result.lastComments = storIOSQLite.get()
                .listOfObjects(FeedItemCommentEntity::class.java)
                .withQuery(Query.builder()
                        .table("feed_item_comment")
                        .orderBy("feed_item_comment_posted_by_date_time DESC")
                        .where("feed_item_comment_thread_id=?")
                        .whereArgs(result.id)
                        .limit(3)
                        .build()
                )
                .withGetResolver(feedItemCommentGetResolver)
                .prepare()
                .executeAsBlocking()!!

        // The query binds result.questionSetId, which holds the same non-null value as it.
        result.questionSetId?.let {
            result.questionSet = storIOSQLite.get()
                    .`object`(QuestionSetEntity::class.java)
                    .withQuery(Query.builder()
                            .table("question_sets")
                            .where("question_set_question_set_id=?")
                            .whereArgs(result.questionSetId)
                            .build()
                    )
                    .withGetResolver(questionSetEntityGetResolver)
                    .prepare()
                    .executeAsBlocking()
        }

        result.questionSessionID?.let {
            result.questionSessionEntity = getQuestionSession(storIOSQLite, it)
        }

        // Every attachment whose entity id equals this item's id is loaded, and an item with none
        // gets an empty list.
        result.attachmentsEntities = storIOSQLite.get()
                .listOfObjects(ThreadAttachmentModelEntity::class.java)
                .withQuery(Query.builder()
                        .table("feed_item_thread_attachments")
                        .where("feed_item_thread_attachment_feed_item_entity_id=?")
                        .whereArgs(result.id)
                        .build())
                .withGetResolver(threadAttachmentModelEntityGetResolver)
                .prepare()
                .executeAsBlocking()!!

        // Previews are matched by URL text rather than by item id, so items carrying the same URL
        // resolve to the same preview lookup.
        result.previewUrl?.let {
            result.linkPreviewEntity = storIOSQLite.get()
                    .`object`(LinkPreviewEntity::class.java)
                    .withQuery(Query.builder()
                            .table("link_preview")
                            .where("link_preview_url=?")
                            .whereArgs(it)
                            .build())
                    .withGetResolver(linkPreviewEntityStorIOSQLiteGetResolver)
                    .prepare()
                    .executeAsBlocking()
        }

        // is_company_feed is bound to 1L so that only rows flagged as company feed text are
        // returned. With no withGetResolver call, the mapping registered for FeedTextDataEntity is
        // used, and a null result becomes an empty list.
        result.textDataEntities = storIOSQLite.get()
                .listOfObjects(FeedTextDataEntity::class.java)
                .withQuery(Query.builder()
                        .table("feed_text_data")
                        .where("feed_thread_id = ? AND is_company_feed = ?")
                        .whereArgs(result.id, 1L)
                        .build())
                .prepare()
                .executeAsBlocking() ?: emptyList()

        return result
    }

    /**
     * Looks up one user by id with the injected resolver and returns null when no row matches.
     */
    private fun getUser(storIOSQLite: StorIOSQLite, userId: Long): SeminarUserExEntity? {
        return storIOSQLite.get()
                .`object`(SeminarUserExEntity::class.java)
                .withQuery(Query.builder()
                        .table("seminar_user_ex")
                        .where("seminar_user_ex_id=?")
                        .whereArgs(userId)
                        .build()
                )
                .withGetResolver(seminarUserEntityGetResolver)
                .prepare()
                .executeAsBlocking()
    }

    /**
     * Looks up one question session by id and returns null when no row matches.
     */
    private fun getQuestionSession(storIOSQLite: StorIOSQLite, sessionId: Long): QuestionSessionEntity? {
        return storIOSQLite.get()
                .`object`(QuestionSessionEntity::class.java)
                .withQuery(
                        Query.builder()
                                .table("question_session")
                                .where("question_session_question_session_id = ?")
                                .whereArgs(sessionId)
                                .build()
                )
                .withGetResolver(questionSessionEntityGetResolver)
                .prepare()
                .executeAsBlocking()
    }
}
