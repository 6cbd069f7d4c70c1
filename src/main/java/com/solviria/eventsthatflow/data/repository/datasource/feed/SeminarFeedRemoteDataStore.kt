/*
 * Calls the seminar and thread web services for the activity feed: it loads feed pages, threads
 * and their comments, and sends likes, comments, deletions and top markings. Responses are
 * unwrapped from their result envelope, often with returnValue!!, so a missing value fails the
 * returned stream. The comments fetched for a thread are mirrored into the feed_item_comment table
 * and fully replaced on each load. A deleted comment's row is removed there too. Like calls
 * refetch the thread afterwards so callers receive its updated state, and several actions log an
 * analytics event once they succeed.
 */
package com.solviria.eventsthatflow.data.repository.datasource.feed

import com.google.gson.Gson
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.solviria.eventsthatflow.data.api.ApiResult
import com.solviria.eventsthatflow.data.api.WebApiResultCode
import com.solviria.eventsthatflow.data.api.assertSuccess
import com.solviria.eventsthatflow.data.api.isSuccess
import com.solviria.eventsthatflow.data.api.mapper.FeedMapper
import com.solviria.eventsthatflow.data.api.model.SeminarActivityFeedItemModelApi
import com.solviria.eventsthatflow.data.api.model.ThreadItemComment
import com.solviria.eventsthatflow.data.api.model.UserWithConnectedStateModelApi
import com.solviria.eventsthatflow.data.api.model.intermediate.SaveSuccessLongModelApi
import com.solviria.eventsthatflow.data.api.request.GetByLongId
import com.solviria.eventsthatflow.data.api.request.Link
import com.solviria.eventsthatflow.data.api.request.PagingArgs
import com.solviria.eventsthatflow.data.api.request.PostTextData
import com.solviria.eventsthatflow.data.api.request.SaveSeminarActivityFeedThreadV2Args
import com.solviria.eventsthatflow.data.api.request.SeminarActivityFeedMarkAsTopModel
import com.solviria.eventsthatflow.data.api.request.ThreadLikeArgs
import com.solviria.eventsthatflow.data.api.request.ThreadPostSaveJson
import com.solviria.eventsthatflow.data.api.service.SeminarApiService
import com.solviria.eventsthatflow.data.api.service.ThreadsApiService
import com.solviria.eventsthatflow.data.entity.CompanyFeedItemEntity
import com.solviria.eventsthatflow.data.entity.FeedItemCommentEntity
import com.solviria.eventsthatflow.data.entity.FeedItemEntity
import com.solviria.eventsthatflow.domain.model.feed.FeedItemComment
import com.solviria.eventsthatflow.ui.component.eventfeed.feedcomments.Post
import com.solviria.eventsthatflow.ui.component.eventfeed.refine.FeedsRefineModel
import com.solviria.eventsthatflow.utils.analytics.outside.OutsideAnalytics
import com.solviria.eventsthatflow.utils.analytics.outside.keys.OutsideLogEventKey
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Passed as the third argument of getActivityFeeds by both feed-list calls.
 */
private const val loadCommentWithPost = 3

class SeminarFeedRemoteDataStore(
    private val storIOSQLite: StorIOSQLite,
    private val threadsApiService: ThreadsApiService,
    private val seminarApiService: SeminarApiService,
    private val gson: Gson
) {

    /**
     * Loads one page of the seminar feed and differs from companyFeedList only by passing false as
     * the fourth argument. Null paging or refine values are sent as null, and a null returnValue
     * throws, failing the Single.
     */
    fun seminarFeedList(
        seminarId: Long,
        categoryId: Long?,
        pageArgs: PagingArgs? = null,
        searchString: String? = null,
        refineModel: FeedsRefineModel? = null
    ): Single<List<SeminarActivityFeedItemModelApi>> {
        return seminarApiService.getActivityFeeds(
            seminarId,
            categoryId,
            loadCommentWithPost,
            false,
            pageArgs?.page,
            pageArgs?.pageSize,
            searchString,
            refineModel?.value
        ).map { result ->
            result.returnValue!!
        }
    }

    /**
     * Makes the same request as seminarFeedList but with the fourth argument true, and returns the
     * same model type.
     */
    fun companyFeedList(
        seminarId: Long,
        categoryId: Long?,
        pageArgs: PagingArgs? = null,
        searchString: String? = null,
        refineModel: FeedsRefineModel? = null
    ): Single<List<SeminarActivityFeedItemModelApi>> {
        return seminarApiService.getActivityFeeds(
            seminarId,
            categoryId,
            loadCommentWithPost,
            true,
            pageArgs?.page,
            pageArgs?.pageSize,
            searchString,
            refineModel?.value
        ).map { result ->
            result.returnValue!!
        }
    }

    /**
     * Emits each response's comments, mapped to entities, after replacing that thread's stored
     * comments with them.
     */
    fun getComments(threadId: Long): Observable<List<FeedItemCommentEntity>> {
        return threadsApiService
            .getThreadPosts(threadId)
            .map { t -> t.returnValue!! }!!
            .map {
                // persistComments runs blocking inside map, on whatever thread emits, and finishes
                // before the list reaches subscribers. An empty list still clears the thread's
                // stored comments.
                it.map { feedItem ->
                    FeedMapper.transform(feedItem.comment, gson)
                }.also { feedItems ->
                    persistComments(feedItems, threadId)
                }
            }!!
    }

    /**
     * Sends the like or unlike and logs the analytics event when that call completes. It then
     * refetches the thread through getThread so the emitted entity carries the server's new state.
     */
    fun threadLike(threadId: Long, isLike: Boolean): Observable<FeedItemEntity> {
        val model = ThreadLikeArgs(threadId, isLike)
        return threadsApiService
            .threadLike(model)
            .doOnComplete { OutsideAnalytics.get().logEvent(OutsideLogEventKey.ACTION_LIVE_FEED_LIKE_POST, threadId) }
            .concatMap { getThread(threadId) }
    }

    /**
     * Follows the same flow as threadLike but refetches through getCompanyThread, mapping the
     * result to a company entity.
     */
    fun companyThreadLike(threadId: Long, isLike: Boolean): Observable<CompanyFeedItemEntity> {
        val model = ThreadLikeArgs(threadId, isLike)
        return threadsApiService
            .threadLike(model)
            .doOnComplete { OutsideAnalytics.get().logEvent(OutsideLogEventKey.ACTION_LIVE_FEED_LIKE_POST, threadId) }
            .concatMap { getCompanyThread(threadId) }
    }

    /**
     * Uses the activity-feed endpoint for a single thread, and a null returnValue throws inside
     * map.
     */
    fun getThread(threadId: Long): Observable<FeedItemEntity> {
        return seminarApiService
            .getActivityFeed(threadId)
            .map { FeedMapper.transform(it.returnValue!!, gson) }
    }

    fun getCompanyThread(threadId: Long): Observable<CompanyFeedItemEntity> {
        return seminarApiService
            .getActivityFeed(threadId)
            .map { FeedMapper.transformToCompany(it.returnValue!!, gson) }
    }

    private fun persistComments(
        feedItemCommentEntities: List<FeedItemCommentEntity>,
        threadId: Long
    ) {
        // Clears the stored comments of this thread before saving the freshly loaded ones
        storIOSQLite
            .delete()
            .byQuery(
                DeleteQuery
                    .builder()
                    .table("feed_item_comment")
                    .where("feed_item_comment_thread_id = ? ")
                    .whereArgs(threadId)
                    .build()
            )
            .prepare()
            .executeAsBlocking()

        // Inserts only after the delete has finished, so the delete cannot remove the new rows,
        // and both calls block the calling thread.
        storIOSQLite
            .put()
            .objects(feedItemCommentEntities)
            .prepare()
            .executeAsBlocking()
    }

    /**
     * Maps each response to the requested thread id, so downstream code receives that id rather
     * than the server response.
     */
    fun deleteThread(threadId: Long): Observable<Long> {
        return threadsApiService
            .deleteThread(GetByLongId(threadId))
            .map { threadId }
    }

    /**
     * Any resultCode other than SUCCESS throws with the server's errorMessage and errors the
     * stream. Otherwise the requested isTop value is emitted.
     */
    fun markSeminarActivityFeedAsTop(threadId: Long, isTop: Boolean): Observable<Boolean> {
        return threadsApiService
            .markSeminarActivityFeedAsTop(SeminarActivityFeedMarkAsTopModel(threadId, isTop))
            .map { if (it.resultCode != WebApiResultCode.SUCCESS.value) throw java.lang.RuntimeException(it.errorMessage) else isTop }
    }

    /**
     * Creates a new comment from the composer's Post plus the uploaded attachment keys, returns
     * the saved comment, and logs the create event on success.
     */
    fun sendComment(data: Post, attachments: List<String>): Single<ThreadItemComment> {
        val model = ThreadPostSaveJson().also {
            it.threadID = data.threadId
            it.postText = data.text
            it.externalUrl = data.externalUrl
            it.replyToPostID = data.replyTo
            it.subject = data.address
            it.longitude = data.lon
            it.latitude = data.lat
            // An empty key list is sent as null rather than as an empty array, and each key
            // becomes one AWSAttachment.
            it.attachments = if (attachments.isEmpty()) null else attachments.mapNotNull {
                ThreadPostSaveJson.AWSAttachment((it))
            }
            // Only mentions whose key appears in the text are sent. For example, keys @Ann and
            // @Bob with the text "hi @Ann" send one Link, and if no mentions remain, postTextData
            // stays null.
            it.postTextData = data.mentions
                .filter { mention -> data.text.contains(mention.key) }
                .takeIf { it.isNotEmpty() }?.let { mentions ->
                    PostTextData(mentions.map { Link(it.key, it.value) })
                }
            it.externalURLAWSKey = data.externalURLAWSKey
        }
        // A null returnValue throws in map, so the analytics event is logged only when a comment
        // came back.
        return threadsApiService
            .sendComment(model)
            .map { it.returnValue!!.comment }
            .doOnSuccess { OutsideAnalytics.get().logEvent(OutsideLogEventKey.ACTION_LIVE_FEED_CREATE_NEW_COMMENT, data.threadId) }
    }

    /**
     * Resends an existing comment, including its postID, and logs the call as an edit.
     */
    fun sendComment(comment: FeedItemComment): Single<ThreadItemComment> {
        val model = ThreadPostSaveJson().also {
            it.postText = comment.postText
            it.threadID = comment.threadID
            it.postID = comment.postID
            it.subject = comment.subject
            // Location floats widen to Double, and a missing location leaves both coordinates
            // null.
            it.latitude = comment.location?.latitude?.toDouble()
            it.longitude = comment.location?.longitude?.toDouble()
            it.replyToPostID = comment.replyToPost
            it.externalUrl = comment.gifUrl
            // A null attachment list stays null, while null entries and entries without a url are
            // dropped.
            it.attachments = comment.attachments?.mapNotNull {
                it?.url?.let { ThreadPostSaveJson.AWSAttachment((it)) }
            }
            // Always set, even when there are no mentions, which gives an empty link list instead
            // of null.
            it.postTextData = PostTextData(comment.mentions.map { Link(it.mention, it.deepLink) })
        }
        return threadsApiService
            .sendComment(model)
            .map { it.returnValue!!.comment }
            .doOnSuccess { OutsideAnalytics.get().logEvent(OutsideLogEventKey.ACTION_LIVE_FEED_EDIT_COMMENT, comment.threadID) }
    }

    /**
     * Calls assertSuccess on the response before emitting its isSuccess flag.
     */
    fun likePost(postId: Long, like: Boolean): Single<Boolean> {
        return threadsApiService.likePost(postId, like).map {
            it.assertSuccess()
            it.isSuccess
        }
    }

    /**
     * Returns the raw result envelope unchanged, so callers must inspect its result themselves.
     */
    fun saveSeminarActivityFeedThreadV2(json: SaveSeminarActivityFeedThreadV2Args): Single<ApiResult<SaveSuccessLongModelApi>> {
        return threadsApiService.saveSeminarActivityFeedThreadV2(json)
    }

    /**
     * Calls assertSuccess and then unwraps the user list; a null returnValue throws and fails the
     * Single.
     */
    fun getThreadLikeUsers(threadId: Long): Single<List<UserWithConnectedStateModelApi>> {
        return threadsApiService.getThreadLikeUsers(threadId).map { r ->
            r.assertSuccess()
            r.returnValue!!
        }!!
    }

    /**
     * Unwraps the result the same way as getThreadLikeUsers, but uses the post-likes endpoint for
     * one comment.
     */
    fun getCommentLikeUsers(commentId: Long): Single<List<UserWithConnectedStateModelApi>> {
        return threadsApiService.getPostLikeUsers(commentId).map { r ->
            r.assertSuccess()
            r.returnValue!!
        }!!
    }

    fun deleteComment(commentId: Long): Observable<Boolean> {
        return threadsApiService.deletePost(GetByLongId(commentId)).map {
            it.assertSuccess()
            // The local row, matched by post id, is deleted only when the server reports success,
            // which keeps the table that getComments fills in step. The stream emits that same
            // success flag.
            if (it.isSuccess)
                storIOSQLite
                    .delete()
                    .byQuery(
                        DeleteQuery
                            .builder()
                            .table("feed_item_comment")
                            .where("feed_item_comment_post_id = ? ")
                            .whereArgs(commentId)
                            .build()
                    )
                    .prepare()
                    .executeAsBlocking()
            return@map it.isSuccess
        }
    }
}
