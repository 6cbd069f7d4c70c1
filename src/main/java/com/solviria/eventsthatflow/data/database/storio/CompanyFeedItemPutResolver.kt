/*
 * Writes a company feed item together with every related entity it carries. The item row is saved
 * first through the base resolver. The author, liking and updating users, the latest comments and
 * the question set are then each saved by their own resolver. Attachments and text data are
 * rewritten last. No transaction wraps these writes, and the returned PutResult describes only the
 * item row.
 */
package com.solviria.eventsthatflow.data.database.storio

import android.database.sqlite.SQLiteDatabase

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery
import com.solviria.eventsthatflow.data.entity.CompanyFeedItemEntity
import com.solviria.eventsthatflow.data.entity.CompanyFeedItemEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.FeedTextDataEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.SeminarUserExEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.ThreadAttachmentModelEntityStorIOSQLitePutResolver

class CompanyFeedItemPutResolver(
        private val seminarUserEntityPutResolver: SeminarUserExEntityStorIOSQLitePutResolver,
        private val feedItemCommentPutResolver: FeedItemCommentPutResolver,
        private val questionSetEntityPutResolver: QuestionSetEntityPutResolver,
        private val threadAttachmentModelEntityPutResolver: ThreadAttachmentModelEntityStorIOSQLitePutResolver,
        private val feedTextDataEntityStorIOSQLitePutResolver: FeedTextDataEntityStorIOSQLitePutResolver
) : CompanyFeedItemEntityStorIOSQLitePutResolver() {
    override fun performPut(storIOSQLite: StorIOSQLite, `object`: CompanyFeedItemEntity): PutResult {
        // The results of the related puts are discarded, so only this one reaches the caller.
        val result = super.performPut(storIOSQLite, `object`)

        // Null users are skipped, so a put never clears a user row that is already stored.
        `object`.author?.let {
            seminarUserEntityPutResolver.performPut(storIOSQLite, it)
        }

        `object`.lastLikeByUser?.let {
            seminarUserEntityPutResolver.performPut(storIOSQLite, it)
        }

        `object`.updatedByUser?.let {
            seminarUserEntityPutResolver.performPut(storIOSQLite, it)
        }

        // Comments are saved one by one. Comments stored earlier but absent from lastComments stay
        // in place, unlike the attachments below.
        `object`.lastComments.forEach {
            feedItemCommentPutResolver.performPut(storIOSQLite, it)
        }

        `object`.questionSet?.let {
            questionSetEntityPutResolver.performPut(storIOSQLite, it)
        }

        /*
        Drop all stored attachments of this item before inserting the current ones
         */
        storIOSQLite.delete()
                .byQuery(DeleteQuery.builder()
                        .table("feed_item_thread_attachments")
                        .where("feed_item_thread_attachment_feed_item_entity_id=?")
                        .whereArgs(`object`.id)
                        .build())
                .prepare()
                .executeAsBlocking()
        // Runs after the delete above, so the stored attachments end up matching
        // attachmentsEntities exactly. An empty list leaves the item with no attachments.
        `object`.attachmentsEntities.forEach {
            threadAttachmentModelEntityPutResolver.performPut(storIOSQLite, it)
        }

        // Text data is not deleted first. CONFLICT_REPLACE overwrites rows that clash on a unique
        // key, and rows no longer in the list remain.
        `object`.textDataEntities.forEach {
            storIOSQLite.lowLevel().insertWithOnConflict(
                    InsertQuery.builder().table("feed_text_data").build(),
                    feedTextDataEntityStorIOSQLitePutResolver.mapToContentValues(it),
                    SQLiteDatabase.CONFLICT_REPLACE)
        }

        return result
    }
}
