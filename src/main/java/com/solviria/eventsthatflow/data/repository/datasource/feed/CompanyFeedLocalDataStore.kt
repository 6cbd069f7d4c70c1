/*
 * Caches company feed threads and their comments in a local SQLite database through StorIO,
 * serving pages of threads and writing back user changes. Reads return Rx streams, and most writes
 * follow a read, modify and put cycle. Each step is chained with flatMap, so it runs only after
 * the previous one succeeds. Saving or deleting a comment also rewrites its parent thread row so
 * the thread can carry a new comment count. saveFeeds is the only blocking path; every other
 * method defers its work until the returned stream is subscribed.
 */
package com.solviria.eventsthatflow.data.repository.datasource.feed

import android.content.ContentValues
import com.google.gson.Gson
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.pushtorefresh.storio3.sqlite.queries.RawQuery
import com.solviria.eventsthatflow.data.api.mapper.FeedMapper
import com.solviria.eventsthatflow.data.api.model.ThreadItemComment
import com.solviria.eventsthatflow.data.entity.CompanyFeedItemEntity
import com.solviria.eventsthatflow.data.entity.FeedItemCommentEntity
import com.solviria.eventsthatflow.data.mapper.users.toExEntity
import com.solviria.eventsthatflow.data.repository.feed.FeedPaging
import com.solviria.eventsthatflow.domain.model.feed.FeedItemComment
import com.solviria.eventsthatflow.user.UserSessionHelper
import com.solviria.eventsthatflow.utils.extention.update
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils
import io.reactivex.Observable
import io.reactivex.Single

class CompanyFeedLocalDataStore(
        val storIOSQLite: StorIOSQLite,
        private val gson: Gson
) {

    /**
     * Builds a raw SQL page of threads for one category, or for threads with no category when
     * categoryId is null. It emits the page once as a list.
     */
    fun activityFeedList(
            categoryId: Long?,
            paging: FeedPaging): Observable<List<CompanyFeedItemEntity>> {
        val basicQuery = "select " +
                "* " +
                "from company_feed_item"

        val pagedQuery = StringBuilder(basicQuery).apply {
            // SQL equality never matches NULL, so the no-category case needs "is NULL" instead of
            // "=". The Long id is written straight into the SQL text.
            append(if (categoryId != null) {
                " where company_feed_item_category_id=$categoryId"
            } else {
                " where company_feed_item_category_id" + " is NULL"
            })

            append(" order by company_feed_item_started_date desc")
            // Offset-based paging over the newest-first order, for example pageSize 20 and offset
            // 40 returns the 41st to 60th most recent threads.
            append(" limit ${paging.pageSize}")
            append(" offset ${paging.offset}")
        }
        return storIOSQLite.get()
                .listOfObjects(CompanyFeedItemEntity::class.java)
                .withQuery(RawQuery.builder()
                        .query(pagedQuery.toString())
                        .build())
                .prepare()
                .asRxSingle()
                .toObservable()
    }

    /**
     * Reads every stored comment of a thread and converts each entity to the domain
     * FeedItemComment through FeedMapper using the shared Gson instance.
     */
    fun getComments(threadId: Long): Observable<List<FeedItemComment>> =
            storIOSQLite.get()
                    .listOfObjects(FeedItemCommentEntity::class.java)
                    .withQuery(Query.builder()
                            .table("feed_item_comment")
                            .where("feed_item_comment_thread_id=?")
                            .whereArgs(threadId)
                            .build()
                    ).prepare()
                    .asRxSingle()
                    .map {
                        it.map { FeedMapper.transform(it, gson) }
                    }
                    .toObservable()


    /**
     * The Maybe completes without emitting when no row has this id, so the Observable can end
     * empty rather than with an error.
     */
    fun getThread(threadId: Long): Observable<CompanyFeedItemEntity> {
        return storIOSQLite.get()
                .`object`(CompanyFeedItemEntity::class.java)
                .withQuery(Query.builder()
                        .table("company_feed_item")
                        .where("company_feed_item_id=?")
                        .whereArgs(threadId)
                        .build())
                .prepare()
                .asRxMaybe()
                .toObservable()
    }

    /**
     * Reads the thread, sets its like state, writes it back and emits the modified entity.
     */
    fun threadLike(threadId: Long, isLike: Boolean): Observable<CompanyFeedItemEntity> {
        return storIOSQLite.get()
                .`object`(CompanyFeedItemEntity::class.java)
                .withQuery(Query.builder()
                        .table("company_feed_item")
                        .where("company_feed_item_id=?")
                        .whereArgs(threadId)
                        .build())
                .prepare()
                .asRxSingle()
                .map { it.get() }
                .toObservable()
                .map { feed ->
                    if (isLike) {
                        // On a like, the thread records the current user from the cached profile
                        // as the last liker. On an unlike, these last-like fields keep their
                        // previous values and only isLiked changes.
                        feed.lastLikeByUser = UserSessionHelper.getUserProfileCache()!!.toExEntity()
                        feed.lastLikeUserId = AuthUtils.getUserId()
                    }
                    feed.isLiked = isLike
                    feed

                }.flatMap {
                    // Emits the entity it was given rather than the put result, so callers get the
                    // updated thread.
                    storIOSQLite.put().`object`(it).prepare().asRxSingle().map { _ -> it }.toObservable()
                }


    }

    // Removes the thread together with its attachments and its company feed text data
    fun deleteThread(threadId: Long): Observable<Long> {
        return storIOSQLite.delete()
                .byQuery(DeleteQuery.builder()
                        .table("company_feed_item")
                        .where("company_feed_item_id=?")
                        .whereArgs(threadId)
                        .build())
                .prepare()
                .asRxSingle()
                .flatMap {
                    // Runs only after the thread row delete succeeds. The attachment rows are
                    // matched by the same thread id.
                    storIOSQLite.delete()
                            .byQuery(DeleteQuery.builder()
                                    .table("feed_item_thread_attachments")
                                    .where("feed_item_thread_attachment_feed_item_entity_id=?")
                                    .whereArgs(threadId)
                                    .build())
                            .prepare()
                            .asRxSingle()
                }
                .flatMap {
                    // The is_company_feed flag of 1 limits this delete to text data of company
                    // feed threads that share this thread id.
                    storIOSQLite.delete()
                            .byQuery(DeleteQuery.builder()
                                    .table("feed_text_data")
                                    .where("feed_thread_id=? and is_company_feed=?")
                                    .whereArgs(threadId, 1L)
                                    .build())
                            .prepare()
                            .asRxSingle()
                }
                .toObservable()
                .map { threadId }
    }

    /**
     * Deletes the comment row, then rewrites its parent thread. The returned Boolean reflects only
     * that thread write, not the comment delete.
     */
    fun deleteComment(comment: FeedItemComment,newCount:Int?=null): Observable<Boolean> {
        return storIOSQLite.delete().`object`(FeedMapper.transform(comment, gson))
                .prepare()
                .asRxSingle()
                .flatMap { _ ->
                    storIOSQLite.get()
                            .`object`(CompanyFeedItemEntity::class.java)
                            .withQuery(Query.builder()
                                    .table("company_feed_item")
                                    .where("company_feed_item_id=?")
                                    .whereArgs(comment.threadID)
                                    .build())
                            .prepare()
                            .asRxSingle()
                            .flatMap {
                                val obj = it.get()
                                // With newCount null the stored count is left as it is, but the
                                // thread row is still put back unchanged.
                                if (newCount != null) {
                                    obj.commentCount = newCount
                                }
                                storIOSQLite.put().`object`(obj)
                                        .prepare()
                                        .asRxSingle()
                            }
                }
                .map { result -> result.wasInserted() || result.wasUpdated() }
                .toObservable()
    }


    /**
     * Writes the comment, then updates the parent thread's commentCount when newCount is given.
     * The Single emits the comment entity built here, not the thread.
     */
    fun saveComment(threadItemComment: ThreadItemComment,newCount:Int?=null): Single<FeedItemCommentEntity> {

        val entity = FeedMapper.transform(threadItemComment, gson)

        return storIOSQLite.put().`object`(entity).prepare().asRxSingle()
                .flatMap {
                    storIOSQLite.get().`object`(CompanyFeedItemEntity::class.java)
                            .withQuery(Query.builder()
                                    .table("company_feed_item")
                                    .where("company_feed_item_id=?")
                                    .whereArgs(threadItemComment.threadID)
                                    .build())
                            .prepare()
                            .asRxSingle()
                            .flatMap {
                                val result = it.get()
                                if (newCount != null)
                                    result.commentCount = newCount
                                // The thread is put back even when newCount is null, so this step
                                // only reads and rewrites the same values in that case.
                                storIOSQLite.put().`object`(result).prepare().asRxSingle()
                            }
                }
                .map { entity }

    }

    /**
     * This call is blocking and must run off the main thread. With dropCache set, rows of the
     * category (those without one for a null categoryId) are removed before the new page is written.
     */
    fun saveFeeds(feeds: List<CompanyFeedItemEntity>, categoryId: Long?, dropCache: Boolean) {

       if(dropCache)   storIOSQLite.delete().byQuery(DeleteQuery.builder()
                .table("company_feed_item")
                .where(if (categoryId != null) "company_feed_item_category_id=?" else "company_feed_item_category_id is NULL")
                .whereArgs(*listOfNotNull(categoryId).toTypedArray())
                .build())
                .prepare()
                .executeAsBlocking()
        // Runs after the optional delete, so with dropCache the category holds only this page.
        // Without dropCache, rows are upserted and older ones stay.
        storIOSQLite.put().objects(feeds).prepare().executeAsBlocking()
    }

    /**
     * Toggles the like on the comment row found by post id, adjusts its like count, writes it back
     * and emits the modified entity.
     */
    fun likePost(postId: Long, like: Boolean): Single<FeedItemCommentEntity> =

            storIOSQLite.get()
                    .`object`(FeedItemCommentEntity::class.java)
                    .withQuery(Query.builder()
                            .table("feed_item_comment")
                            .where("feed_item_comment_post_id=?")
                            .whereArgs(postId)
                            .build())
                    .prepare()
                    .asRxSingle()
                    .map { it.get() }
                    .map {
                        it.isLiked = like
                        // A missing count is treated as 0 and an unlike never goes below 0. For
                        // example, null with like gives 1, 3 with unlike gives 2, and 0 with
                        // unlike stays 0.
                        it.likesCount = if (like) {
                            (it.likesCount ?: 0) + 1
                        } else {
                            (it.likesCount ?: 0).let { if (it > 0) it - 1 else it }
                        }
                        it

                    }
                    .flatMap { feed ->
                        storIOSQLite.put().`object`(feed).prepare().asRxSingle().map { _ -> feed }
                    }


    /**
     * Sets only the is-top column of one thread through a ContentValues update, without reading
     * the row first. It emits the requested isTop once the update completes.
     */
    fun markSeminarActivityFeedAsTop(threadId: Long, isTop: Boolean): Observable<Boolean> {
        val contentValues = ContentValues()
        contentValues.put("company_feed_item_is_top", isTop)
        return storIOSQLite.update(contentValues, "company_feed_item", "company_feed_item_id=?", threadId)
                .prepare()
                .asRxSingle()
                .toObservable()
                .map { isTop }
    }

    /**
     * Inserts or replaces the whole thread row and emits true when StorIO reports either an insert
     * or an update.
     */
    fun saveThread(entity: CompanyFeedItemEntity): Single<Boolean> =
            storIOSQLite.put()
                    .`object`(entity)
                    .prepare()
                    .asRxSingle()
                    .map { it.wasUpdated() || it.wasInserted() }
}
