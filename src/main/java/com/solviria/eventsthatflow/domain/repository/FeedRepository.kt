/*
 * Declares the activity feed contract: thread lists, single threads, comments, like users, and
 * writes for posting, commenting, liking, deleting and marking threads as top. Reads default to
 * the shared RepositoryStrategy.default, and only the thread list is wrapped in RepositoryResult.
 * Writes return a mix of Single and Observable carrying a comment, a thread, a Boolean or a Long.
 */
package com.solviria.eventsthatflow.domain.repository

import com.solviria.eventsthatflow.data.api.request.SaveSeminarActivityFeedThreadV2Args
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.data.repository.feed.FeedPaging
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.feed.FeedItem
import com.solviria.eventsthatflow.domain.model.feed.FeedItemComment
import com.solviria.eventsthatflow.ui.component.eventfeed.feedcomments.Post
import com.solviria.eventsthatflow.ui.component.eventfeed.refine.FeedsRefineModel
import io.reactivex.Observable
import io.reactivex.Single

interface FeedRepository {
    /**
     * Omitting pagingArgs builds a new FeedPaging(1, 100) on each call. The category, search
     * string and refine model all default to null.
     */
    fun getActivityFeedList(
        seminarId: Long,
        categoryId: Long? = null,
        strategy: RepositoryStrategy = RepositoryStrategy.default,
        pagingArgs: FeedPaging = FeedPaging(1, 100),
        searchString: String? = null,
        refineModel: FeedsRefineModel? = null,
    ): Observable<RepositoryResult<List<FeedItem>>>

    fun getThread(
        threadId: Long,
        strategy: RepositoryStrategy = RepositoryStrategy.default,
    ): Observable<FeedItem>

    fun getThreadLikeUsers(
        threadId: Long,
        repositoryStrategy: RepositoryStrategy = RepositoryStrategy.default
    ): Observable<List<SeminarUser>>

    fun getCommentLikeUsers(
        commentId: Long,
        repositoryStrategy: RepositoryStrategy = RepositoryStrategy.default
    ): Observable<List<SeminarUser>>

    fun getComments(
        threadId: Long,
        strategy: RepositoryStrategy = RepositoryStrategy.default
    ): Observable<List<FeedItemComment>>

    /**
     * The two overloads take either a FeedItemComment or a UI-layer Post, and both emit a
     * FeedItemComment. newCount is nullable here and in deleteComment.
     */
    fun sendComment(comment: FeedItemComment, newCount: Int?): Single<FeedItemComment>

    fun sendComment(comment: Post, newCount: Int?): Single<FeedItemComment>

    fun deleteComment(comment: FeedItemComment, newCount: Int?): Observable<Boolean>

    /**
     * likePost emits a FeedItemComment through a Single, whereas likeThread emits a FeedItem
     * through an Observable.
     */
    fun likePost(postId: Long, like: Boolean): Single<FeedItemComment>

    fun likeThread(threadId: Long, isLike: Boolean): Observable<FeedItem>

    fun deleteThread(threadId: Long): Observable<Long>

    fun markSeminarActivityFeedAsTop(
        threadId: Long,
        isTop: Boolean
    ): Observable<Boolean>

    /**
     * The post is sent as a SaveSeminarActivityFeedThreadV2Args request object and comes back as a
     * FeedItem.
     */
    fun sendPost(json: SaveSeminarActivityFeedThreadV2Args): Observable<FeedItem>

}
