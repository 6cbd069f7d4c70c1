/*
 * Stores a feed item and the objects hanging off it. The generated resolver writes the item row
 * first. Then each attached user, comment, question set, text data row and attachment is written
 * through its own resolver. Only the item's own PutResult is returned, and the results of the
 * nested writes are discarded. No transaction is opened here.
 */
package com.solviria.eventsthatflow.data.database.storio

import android.database.sqlite.SQLiteDatabase
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery
import com.solviria.eventsthatflow.data.entity.FeedItemEntity
import com.solviria.eventsthatflow.data.entity.FeedItemEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.FeedTextDataEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.SeminarUserExEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.ThreadAttachmentModelEntityStorIOSQLitePutResolver

class FeedItemPutResolver(
  private val seminarUserEntityPutResolver: SeminarUserExEntityStorIOSQLitePutResolver,
  private val feedItemCommentPutResolver: FeedItemCommentPutResolver,
  private val questionSetEntityPutResolver: QuestionSetEntityPutResolver,
  private val threadAttachmentModelEntityPutResolver: ThreadAttachmentModelEntityStorIOSQLitePutResolver,
  private val textDataEntitiesPutResolver: FeedTextDataEntityStorIOSQLitePutResolver
) : FeedItemEntityStorIOSQLitePutResolver() {
  override fun performPut(db: StorIOSQLite, feedItem: FeedItemEntity) : PutResult {
    // The item row is written before its relations, and its result is the one returned.
    val putResult = super.performPut(db, feedItem)
    feedItem.author?.let {
      seminarUserEntityPutResolver.performPut(db, it)
    }
    feedItem.lastLikeByUser?.let {
      seminarUserEntityPutResolver.performPut(db, it)
    }
    feedItem.updatedByUser?.let {
      seminarUserEntityPutResolver.performPut(db, it)
    }
    feedItem.lastComments.forEach {
      feedItemCommentPutResolver.performPut(db, it)
    }
    feedItem.questionSet?.let {
      questionSetEntityPutResolver.performPut(db, it)
    }
    // Text data goes through the low-level insert with CONFLICT_REPLACE, so a row colliding on a
    // unique or primary key replaces the stored one instead of failing.
    feedItem.textDataEntities.forEach {
      db.lowLevel().insertWithOnConflict(InsertQuery.builder().table("feed_text_data").build(),
                                         textDataEntitiesPutResolver.mapToContentValues(it),
                                         SQLiteDatabase.CONFLICT_REPLACE)
    }
    // Stored attachments for this item are deleted before the current list is written. An
    // attachment dropped from the item therefore does not linger. Comments and text data get no
    // such clearing.
    db.delete().byQuery(DeleteQuery.builder()
        .table("feed_item_thread_attachments")
        .where("feed_item_thread_attachment_feed_item_entity_id=?")
        .whereArgs(feedItem.id)
        .build())
        .prepare().executeAsBlocking()
    feedItem.attachmentsEntities.forEach {
      threadAttachmentModelEntityPutResolver.performPut(db, it)
    }
    return putResult
  }
}
