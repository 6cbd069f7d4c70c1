/*
 * Caches the seminar activity feed in SQLite through StorIO: threads live in feed_item, their
 * comments in feed_item_comment, and the users who liked a thread or comment are linked through
 * join tables. Reads return Rx streams built from StorIO queries, while saveFeeds writes blocking
 * on the caller's thread. Multi-step writes are chained with flatMap, so each put or delete starts
 * only after the previous one succeeded and an error stops the rest. Several methods read a thread
 * row back, change one field such as comment count or like state, and put it again, so the tables
 * are the only state the methods share.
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
import com.solviria.eventsthatflow.data.entity.FeedItemCommentEntity
import com.solviria.eventsthatflow.data.entity.FeedItemEntity
import com.solviria.eventsthatflow.data.entity.SeminarUserExEntity
import com.solviria.eventsthatflow.data.entity.relation.CommentUserLikeRelation
import com.solviria.eventsthatflow.data.entity.relation.ThreadUserLikeRelation
import com.solviria.eventsthatflow.data.mapper.users.toExEntity
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.data.repository.feed.FeedPaging
import com.solviria.eventsthatflow.domain.interactor.GetCurrentUserProfileUseCase
import com.solviria.eventsthatflow.domain.interactor.session.GetCurrentSessionUseCase
import com.solviria.eventsthatflow.domain.model.feed.FeedItemComment
import com.solviria.eventsthatflow.utils.extention.update
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables

/**
 * Keeps no state besides its injected collaborators; gson is handed to FeedMapper whenever
 * comments are converted between API, entity and domain forms.
 */
class SeminarFeedLocalDataStore(
    private val storIOSQLite: StorIOSQLite,
    private val currentUserProfileUseCase: GetCurrentUserProfileUseCase,
    private val gson: Gson
) {

    /**
     * Builds the SQL by interpolating values into the string and returns one list, then completes.
     * Rows are newest start date first; with pageSize 20 and offset 40 the query returns rows 41
     * to 60 of that order.
     */
    fun activityFeedList(categoryId: Long?, paging: FeedPaging): Observable<List<FeedItemEntity>> {
        var query = "select * from feed_item"
        // A null category uses "is NULL" because "= NULL" never matches in SQL, so uncategorised
        // threads form their own list.
        query += if (categoryId != null) " where feed_item_category_id=$categoryId"
        else " where feed_item_category_id is NULL"
        query += " order by feed_item_started_date desc limit ${paging.pageSize} offset ${paging.offset}"

        return storIOSQLite.get().listOfObjects(FeedItemEntity::class.java)
            .withQuery(
                RawQuery.builder()
                    .query(query).build()
            )
            .prepare()
            .asRxSingle()
            .toObservable()
    }

    /**
     * Maps every cached comment of the thread to the domain model; there is no order by clause, so
     * the list keeps whatever order SQLite returns.
     */
    fun getComments(threadId: Long): Observable<List<FeedItemComment>> {
        return storIOSQLite.get().listOfObjects(FeedItemCommentEntity::class.java)
            .withQuery(
                Query.builder()
                    .table("feed_item_comment")
                    .where("feed_item_comment_thread_id=?")
                    .whereArgs(threadId)
                    .build()
            )
            .prepare().asRxSingle()
            .map {
                it.map {
                    FeedMapper.transform(it, gson)
                }
            }.toObservable()
    }

    /**
     * Uses a Maybe, so a missing thread ends the stream without emitting an item instead of
     * emitting one.
     */
    fun getThread(threadId: Long): Observable<FeedItemEntity> {
        return storIOSQLite.get().`object`(FeedItemEntity::class.java)
            .withQuery(
                Query.builder()
                    .table("feed_item")
                    .where("feed_item_id=?")
                    .whereArgs(threadId)
                    .build()
            )
            .prepare().asRxMaybe()
            .toObservable()
    }

    /**
     * Updates the cached like state of a thread and emits the entity as written. The thread must
     * already be cached: the Optional from the Single is unwrapped with get(), so a missing row
     * becomes an error.
     */
    fun threadLike(threadId: Long, isLike: Boolean): Observable<FeedItemEntity> {
        val item = storIOSQLite.get().`object`(FeedItemEntity::class.java)
            .withQuery(
                Query.builder()
                    .table("feed_item")
                    .where("feed_item_id=?")
                    .whereArgs(threadId)
                    .build()
            )
            .prepare().asRxSingle()
            .map {
                it.get()
            }.toObservable()
        // The current profile is read with the justLocal strategy, so this only looks at the
        // cache, and is converted to the entity stored on the thread.
        val currentUser = currentUserProfileUseCase
            .react(GetCurrentSessionUseCase.Params(RepositoryStrategy.justLocal))
            .map { it.toExEntity() }

        // zip waits for one thread and one user before changing anything; the put happens
        // afterwards and the same entity is re-emitted once it has been stored.
        return Observables.zip(item, currentUser)
            .map {
                val feed = it.first
                // Only a like records who liked last; an unlike clears isLiked but leaves
                // lastLikeByUser and lastLikeUserId as they were.
                if (isLike) {
                    feed.lastLikeByUser = it.second
                    feed.lastLikeUserId = AuthUtils.getUserId()
                }
                feed.isLiked = isLike
                feed
            }
            .flatMap { feed ->
                storIOSQLite.put().`object`(feed)
                    .prepare().asRxSingle().map { feed }.toObservable()
            }
    }

    /**
     * Removes the thread row, then its attachments, then its text data, one after another, and
     * emits the threadId whatever the delete counts were.
     */
    fun deleteThread(threadId: Long): Observable<Long> {
        return storIOSQLite.delete()
            .byQuery(
                DeleteQuery.builder()
                    .table("feed_item")
                    .where("feed_item_id=?")
                    .whereArgs(threadId)
                    .build()
            ).prepare()
            .asRxSingle().flatMap {
                storIOSQLite.delete()
                    .byQuery(
                        DeleteQuery.builder()
                            .table("feed_item_thread_attachments")
                            .where("feed_item_thread_attachment_feed_item_entity_id=?")
                            .whereArgs(threadId)
                            .build()
                    ).prepare()
                    .asRxSingle()
            }.flatMap {
                // The is_company_feed value of 0 restricts this delete to seminar text data,
                // leaving company-feed rows with the same thread id untouched.
                storIOSQLite.delete()
                    .byQuery(
                        DeleteQuery.builder()
                            .table("feed_text_data")
                            .where("feed_thread_id=? and is_company_feed=?")
                            .whereArgs(threadId, 0L)
                            .build()
                    ).prepare()
                    .asRxSingle()
            }
            .toObservable()
            .map {
                threadId
            }
    }

    /**
     * Stores the converted comment first, then rewrites its parent thread. When the thread is not
     * cached, get() fails the Single after the comment has already been written.
     */
    fun saveComment(threadItemComment: ThreadItemComment, newCount: Int? = null): Single<FeedItemCommentEntity> {
        val comment = FeedMapper.transform(threadItemComment, gson)
        return storIOSQLite.put().`object`(comment).prepare().asRxSingle()
            .flatMap {
                storIOSQLite.get().`object`(FeedItemEntity::class.java)
                    .withQuery(
                        Query.builder()
                            .table("feed_item")
                            .where("feed_item_id=?")
                            .whereArgs(threadItemComment.threadID)
                            .build()
                    )
                    .prepare().asRxSingle()
                    .flatMap {
                        var thread = it.get()
                        // With newCount null the count stays as it is, but the thread row is still
                        // put again.
                        if (newCount != null) thread.commentCount = newCount
                        storIOSQLite.put().`object`(thread).prepare().asRxSingle()
                    }
            }
            .map {
                comment
            }
    }

    /**
     * Blocks until both writes finish. With dropCache true and categoryId 5, rows in category 5
     * are removed before the insert, rows in other categories stay, and a null id clears only
     * uncategorised rows.
     */
    fun saveFeeds(threads: List<FeedItemEntity>, categoryId: Long?, dropCache: Boolean) {
        if (dropCache) {
            //删除旧数据
            val deleteQuery = DeleteQuery.builder()
                .table("feed_item")
            storIOSQLite.delete()
                .byQuery(
                    (if (categoryId != null) deleteQuery.where("feed_item_category_id=?").whereArgs(categoryId)
                    else deleteQuery.where("feed_item_category_id is NULL"))
                        .build()
                ).prepare()
                .executeAsBlocking()
        }
        // 保存到数据库
        storIOSQLite.put().objects(threads)
            .prepare()
            .executeAsBlocking()
    }

    /**
     * Mirrors saveComment: deletes the comment row, then reloads the parent thread and optionally
     * stores a new comment count.
     */
    fun deleteComment(
        comment: FeedItemComment,
        newCount: Int? = null
    ): Observable<Boolean> {
        val commentEntity = FeedMapper.transform(comment, gson)
        return storIOSQLite.delete().`object`(commentEntity)
            .prepare().asRxSingle()
            .flatMap {
                storIOSQLite.get().`object`(FeedItemEntity::class.java)
                    .withQuery(
                        Query.builder()
                            .table("feed_item")
                            .where("feed_item_id=?")
                            .whereArgs(comment.threadID)
                            .build()
                    )
                    .prepare().asRxSingle()
                    .flatMap {
                        var thread = it.get()
                        if (newCount != null) thread.commentCount = newCount
                        storIOSQLite.put().`object`(thread).prepare().asRxSingle()
                    }
            }
            .map {
                // The Boolean describes the put of the thread row, not the comment delete before
                // it.
                it.wasInserted() || it.wasUpdated()
            }.toObservable()
    }

    /**
     * Upserts the thread; emits true when StorIO reports that the row was inserted or updated.
     */
    fun saveThread(entity: FeedItemEntity): Single<Boolean> {
        return storIOSQLite.put().`object`(entity)
            .prepare().asRxSingle()
            .map {
                it.wasUpdated() || it.wasInserted()
            }
    }

    /**
     * Only the row of the given thread is set to the new value.
     */
    fun markSeminarActivityFeedAsTop(threadId: Long, isTop: Boolean): Observable<Boolean> {
        // Only the feed_item_is_top column is written, so other columns keep their values without
        // the row being read first.
        val values = ContentValues()
        values.put("feed_item_is_top", isTop)
        return storIOSQLite.update(
            values,
            "feed_item",
            "feed_item_id=?"
            , threadId
        )
            .prepare()
            .asRxSingle()
            .toObservable()
            .map {
                // Emits the requested value, not anything taken from the update result.
                isTop
            }
    }

    /**
     * Toggles the like on the comment row found by post id; the row must exist, since get() turns
     * an empty result into an error.
     */
    fun likePost(postId: Long, like: Boolean): Single<FeedItemCommentEntity> {
        return storIOSQLite.get().`object`(FeedItemCommentEntity::class.java)
            .withQuery(
                Query.builder()
                    .table("feed_item_comment")
                    .where("feed_item_comment_post_id=?")
                    .whereArgs(postId)
                    .build()
            )
            .prepare().asRxSingle()
            .map {
                val post = it.get()
                post.isLiked = like
                // A null count counts as 0 and an unlike never goes below 0: null with a like
                // gives 1, 3 with an unlike gives 2, 0 with an unlike stays 0.
                post.likesCount = if (like) {
                    val likeCount = post.likesCount ?: 0
                    likeCount + 1
                } else {
                    val likeCount = post.likesCount ?: 0
                    if (likeCount > 0) {
                        likeCount - 1
                    } else {
                        likeCount
                    }
                }
                post
            }
            .flatMap { post ->
                storIOSQLite.put().`object`(post)
                    .prepare().asRxSingle().map { post }
            }
    }

    /**
     * Replaces the full like list of a thread: upserts the users, deletes every old relation row
     * of the thread, then inserts one relation row per saved user. It emits the saved users once
     * all three steps have succeeded.
     */
    fun saveThreadLikeUsers(
        threadId: Long,
        users: List<SeminarUserExEntity>
    ): Single<List<SeminarUserExEntity>> {
        return storIOSQLite.put().objects(users)
            .prepare()
            .asRxSingle()
            // 插入新的thread用户关系
            .map { putResults ->
                // 先取得这次保存的所有用户
                putResults.results().entries.map { it.key }
            }
            .flatMap { savedUsers ->
                storIOSQLite.delete().byQuery(
                    DeleteQuery.builder()
                        .table("thread_to_user_like")
                        .where("thread_to_user_like_thread_id = ?")
                        .whereArgs(threadId)
                        .build()
                )
                    .prepare()
                    .asRxSingle()
                    .flatMap {
                        val idMaps = savedUsers.map {
                            // Each user must carry a userId; the !! throws on null and fails the
                            // Single after the users have been stored and the old relations
                            // deleted.
                            return@map ThreadUserLikeRelation.create(it.userId!!, threadId)
                        }
                        storIOSQLite.put()
                            .contentValues(idMaps)
                            .withPutResolver(ThreadUserLikeRelation.putResolver)
                            .prepare()
                            .asRxSingle()
                            .map { savedUsers }
                    }
            }
    }

    /**
     * The inner join returns only users that have a relation row for this thread, so an empty list
     * means no stored likes or users that are not cached.
     */
    fun getThreadLikeUsers(threadId: Long): Single<List<SeminarUserExEntity>> {
        return storIOSQLite.get().listOfObjects(SeminarUserExEntity::class.java)
            .withQuery(
                RawQuery.builder().query(
                    "select * from seminar_user_ex as u " +
                            "join thread_to_user_like as r on " +
                            "r.thread_to_user_like_thread_id = ${threadId} and " +
                            "u.seminar_user_ex_id = r.thread_to_user_like_user_id"
                )
                    .build()
            )
            .prepare()
            .asRxSingle()
    }

    /**
     * Same three steps as saveThreadLikeUsers, keyed by comment id and using the comment relation
     * table.
     */
    fun saveCommentLikeUsers(
        commentId: Long,
        users: List<SeminarUserExEntity>
    ): Single<List<SeminarUserExEntity>> {
        return storIOSQLite.put().objects(users)
            .prepare()
            .asRxSingle()
            // 插入新的comment用户关系
            .map { putResults ->
                // 先取得这次保存的所有用户
                putResults.results().entries.map { it.key }
            }
            .flatMap { savedUsers ->
                storIOSQLite.delete().byQuery(
                    DeleteQuery.builder()
                        .table("comment_to_user_like")
                        .where("comment_to_user_like_comment_id = ?")
                        .whereArgs(commentId)
                        .build()
                )
                    .prepare()
                    .asRxSingle()
                    .flatMap {
                        val idMaps = savedUsers.map {
                            // As for threads, a user without a userId fails the chain at this
                            // point.
                            return@map CommentUserLikeRelation.create(it.userId!!, commentId)
                        }
                        storIOSQLite.put()
                            .contentValues(idMaps)
                            .withPutResolver(CommentUserLikeRelation.putResolver)
                            .prepare()
                            .asRxSingle()
                            .map { savedUsers }
                    }
            }
    }

    /**
     * Joins cached users to the comment relation rows, so only users saved through
     * saveCommentLikeUsers or already cached appear.
     */
    fun getCommentLikeUsers(commentId: Long): Single<List<SeminarUserExEntity>> {
        return storIOSQLite.get().listOfObjects(SeminarUserExEntity::class.java)
            .withQuery(
                RawQuery.builder().query(
                    "select * from seminar_user_ex as u " +
                            "join comment_to_user_like as r on " +
                            "r.comment_to_user_like_comment_id = ${commentId} and " +
                            "u.seminar_user_ex_id = r.comment_to_user_like_user_id"
                )
                    .build()
            )
            .prepare()
            .asRxSingle()
    }

}
