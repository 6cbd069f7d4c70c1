/*
 * Builds a fully populated feed item from one cursor row. The generated resolver maps the row's
 * own columns first. Blocking queries on the same StorIOSQLite then attach the author, the last
 * liker, the updater, the three newest comments, the question set, the question session, the
 * attachments, the link preview and the text data. Each related row is mapped by a nested
 * resolver: some come from the constructor and two are created here. Every lookup runs inside
 * mapFromCursor, so each row of a feed query triggers its own batch of queries.
 */
package com.solviria.eventsthatflow.data.database.storio

import android.database.Cursor
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.solviria.eventsthatflow.data.entity.FeedItemCommentEntity
import com.solviria.eventsthatflow.data.entity.FeedItemEntity
import com.solviria.eventsthatflow.data.entity.FeedItemEntityStorIOSQLiteGetResolver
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

class FeedItemGetResolver(
        private val seminarUserEntityGetResolver: SeminarUserExEntityStorIOSQLiteGetResolver,
        private val feedItemCommentGetResolver: FeedItemCommentGetResolver,
        private val questionSetEntityGetResolver: QuestionSetEntityGetResolver,
        private val threadAttachmentModelEntityGetResolver: ThreadAttachmentModelEntityStorIOSQLiteGetResolver) : FeedItemEntityStorIOSQLiteGetResolver() {
  private val questionSessionEntityGetResolver = QuestionSessionEntityStorIOSQLiteGetResolver()
  private val linkPreviewEntityStorIOSQLiteGetResolver = LinkPreviewEntityStorIOSQLiteGetResolver()
  override fun mapFromCursor(db: StorIOSQLite, cursor: Cursor): FeedItemEntity {
    val feedItem = super.mapFromCursor(db, cursor)
    // authorUserId must be set, because `!!` throws if it is null. getUser returns null when no
    // seminar_user_ex row matches, so author can still end up null.
    feedItem.author = getUser(db, feedItem.authorUserId!!)
    // The last liker is optional and is only looked up when an id is present.
    if (feedItem.lastLikeUserId != null) {
      feedItem.lastLikeByUser = getUser(db, feedItem.lastLikeUserId!!)
    }
    // Like the author, updatedByUserId is required and throws if it is null.
    feedItem.updatedByUser = getUser(db, feedItem.updatedByUserId!!)

    // Only the three most recent comments of this thread are loaded, ordered newest first by
    // posted time. A feed item with ten comments gets the latest three here.
    feedItem.lastComments = db.get().listOfObjects(FeedItemCommentEntity::class.java)
        .withQuery(Query.builder()
            .table("feed_item_comment")
            .orderBy("feed_item_comment_posted_by_date_time DESC")
            .where("feed_item_comment_thread_id=?")
            .whereArgs(feedItem.id)
            .limit(3)
            .build()).withGetResolver(feedItemCommentGetResolver)
        .prepare()
        .executeAsBlocking()!!
    // A single-object query yields null when no row matches, so questionSet stays null even with
    // an id set.
    if (feedItem.questionSetId != null) {
      feedItem.questionSet = db.get().`object`(QuestionSetEntity::class.java)
          .withQuery(Query.builder()
              .table("question_sets")
              .where("question_set_question_set_id=?")
              .whereArgs(feedItem.questionSetId)
              .build()).withGetResolver(questionSetEntityGetResolver)
          .prepare()
          .executeAsBlocking()
    }
    if (feedItem.questionSessionID != null) {
      feedItem.questionSessionEntity = getQuestionSession(db, feedItem.questionSessionID!!)
    }
    // All attachments keyed by this item's id are loaded, with no ordering given.
    feedItem.attachmentsEntities = db.get().listOfObjects(ThreadAttachmentModelEntity::class.java)
        .withQuery(Query.builder()
            .table("feed_item_thread_attachments")
            .where("feed_item_thread_attachment_feed_item_entity_id=?")
            .whereArgs(feedItem.id)
            .build()).withGetResolver(threadAttachmentModelEntityGetResolver)
        .prepare()
        .executeAsBlocking()!!
    // The preview is matched by exact URL string and is left unset when the item has no
    // previewUrl.
    feedItem.previewUrl?.let {
      feedItem.linkPreviewEntity = db.get()
          .`object`(LinkPreviewEntity::class.java)
          .withQuery(Query.builder()
              .table("link_preview")
              .where("link_preview_url=?")
              .whereArgs(it)
              .build()).withGetResolver(linkPreviewEntityStorIOSQLiteGetResolver)
          .prepare()
          .executeAsBlocking()

    }

    // Only rows with is_company_feed = 0 for this thread are taken. No get resolver is passed, so
    // mapping relies on what is registered with StorIOSQLite for FeedTextDataEntity. A null result
    // becomes an empty list.
    feedItem.textDataEntities = db.get().listOfObjects(FeedTextDataEntity::class.java)
                         .withQuery(Query.builder()
                                            .table("feed_text_data")
                                            .where("feed_thread_id = ? AND is_company_feed = ?")
                                            .whereArgs(feedItem.id, 0L)
                                            .build())
                         .prepare()
                         .executeAsBlocking() ?: listOf()

    return feedItem
  }

  /**
   * Returns the seminar_user_ex row with this id, mapped by the injected resolver, or null if
   * there is none.
   */
  private fun getUser(db: StorIOSQLite, userId: Long): SeminarUserExEntity? {
    return db.get().`object`(SeminarUserExEntity::class.java)
        .withQuery(Query.builder()
            .table("seminar_user_ex")
            .where("seminar_user_ex_id=?")
            .whereArgs(userId)
            .build()).withGetResolver(seminarUserEntityGetResolver)
        .prepare()
        .executeAsBlocking()
  }

  /**
   * Returns the question_session row with this id, or null if there is none.
   */
  private fun getQuestionSession(db: StorIOSQLite, sessionId: Long): QuestionSessionEntity? {
    return db.get().`object`(QuestionSessionEntity::class.java)
        .withQuery(Query.builder()
            .table("question_session")
            .where("question_session_question_session_id = ?")
            .whereArgs(sessionId)
            .build()).withGetResolver(questionSessionEntityGetResolver)
        .prepare()
        .executeAsBlocking()
  }

}
