/*
 * Implements FeedRepository for an event's activity feed by pairing a remote feed store with a
 * local one. Reads build a local and a remote stream and hand both to
 * RepositoryStrategy.toObservable, which decides which emits and in what order. Remote branches
 * save what they fetch, then either re-read the store or pass the fetched value on. Writes mostly
 * call the server first and touch local state only after it answers; likeThread is the exception
 * and updates locally first. Entities become FeedItem and FeedItemComment values through
 * FeedMapper with the shared gson, and likers become SeminarUser values through toSeminarDomain.
 */
package com.solviria.eventsthatflow.data.repository.feed

import com.google.gson.Gson
import com.solviria.eventsthatflow.data.api.mapper.FeedMapper
import com.solviria.eventsthatflow.data.api.model.ThreadItemComment
import com.solviria.eventsthatflow.data.api.request.PagingArgs
import com.solviria.eventsthatflow.data.api.request.SaveSeminarActivityFeedThreadV2Args
import com.solviria.eventsthatflow.data.entity.FeedItemEntity
import com.solviria.eventsthatflow.data.entity.SeminarUserExEntity
import com.solviria.eventsthatflow.data.mapper.users.toSeminarDomain
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.data.repository.datasource.feed.SeminarFeedLocalDataStore
import com.solviria.eventsthatflow.data.repository.datasource.feed.SeminarFeedRemoteDataStore
import com.solviria.eventsthatflow.domain.interactor.SendCommentUseCase
import com.solviria.eventsthatflow.domain.interactor.SendThreadUseCase
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.feed.FeedItem
import com.solviria.eventsthatflow.domain.model.feed.FeedItemComment
import com.solviria.eventsthatflow.domain.repository.FeedRepository
import com.solviria.eventsthatflow.domain.repository.RepositoryResult
import com.solviria.eventsthatflow.domain.repository.Result
import com.solviria.eventsthatflow.domain.repository.Type
import com.solviria.eventsthatflow.retrofit.NoInternetConnectionException
import com.solviria.eventsthatflow.sync_data.SyncHandler
import com.solviria.eventsthatflow.ui.component.eventfeed.feedcomments.Post
import com.solviria.eventsthatflow.ui.component.eventfeed.refine.FeedsRefineModel
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.toObservable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Observables

/**
 * The event (seminar) feed: posts, comments and likes from the server, each stored locally, so
 * the local store can answer first or when the server can't. The company feed is its sibling.
 */
class SeminarFeedDataRepository(
    private val remoteDataStore: SeminarFeedRemoteDataStore,
    private val localDataStore: SeminarFeedLocalDataStore,
    internal val gson: Gson,
    private val sendThreadUseCase: SendThreadUseCase,
    private val sendCommentUseCase: SendCommentUseCase,
) : FeedRepository {
    /**
     * Every emission is a RepositoryResult tagged with its source, and an error in either branch
     * becomes a Result.Fail emission. The returned stream therefore does not error because one
     * branch failed, and callers tell local from remote results by the Type.
     */
    override fun getActivityFeedList(
        seminarId: Long,
        categoryId: Long?,
        strategy: RepositoryStrategy,
        pagingArgs: FeedPaging,
        searchString: String?,
        refineModel: FeedsRefineModel?,
    ): Observable<RepositoryResult<List<FeedItem>>> {
        // The local read filters only by categoryId and paging; seminarId, searchString and
        // refineModel are used only in the server request.
        val localObservable = localDataStore.activityFeedList(categoryId, pagingArgs)
            .doOnNext { list -> }

        // Fetched feeds are stored locally and then re-read from the local store
        val remoteObservable =
                remoteDataStore.seminarFeedList(
                    seminarId,
                    categoryId,
                    PagingArgs(pagingArgs.page, pagingArgs.pageSize),
                    searchString,
                    refineModel
                )
                    .map { it.map { entity -> FeedMapper.transform(entity, gson) } }
                    .map {
                        // Passing page == 1 as the third flag lets the first page be stored
                        // differently from later pages, which are saved alongside earlier ones;
                        // with pagingArgs.page = 2 the flag is false.
                        localDataStore.saveFeeds(
                                it,
                                categoryId,
                                pagingArgs.page == 1
                        )
                        // The list is returned unchanged, so this map step only performs the save;
                        // the remote branch then emits what localObservable reads back rather than
                        // this list.
                        it
                    }
                    .flatMapObservable { localObservable }
        // The strategy decides which branch or order is used.
        return strategy.toObservable(
            localObservable
                .map { it.map { entity -> FeedMapper.transform(entity, gson) } }
                .map {
                    RepositoryResult(Type.Local, Result.Success(it))
                }
                .onErrorReturn { RepositoryResult(Type.Local, Result.Fail(it)) },
            remoteObservable
                .map { it.map { entity -> FeedMapper.transform(entity, gson) } }
                .map {
                    // The two branches differ only in the Type tag, Local or Remote.
                    RepositoryResult(Type.Remote, Result.Success(it))
                }
                .onErrorReturn { RepositoryResult(Type.Remote, Result.Fail(it)) }
        )
    }

    /**
     * concat subscribes to the local update first, so the like is stored and emitted before the
     * request starts; the request starts only after the local update completes. The second
     * emission is the server's entity, passed on after saveThread has stored it.
     */
    override fun likeThread(threadId: Long, isLike: Boolean): Observable<FeedItem> {
        // concat emits the local like state first, then the server result; a remote failure ends
        // the stream quietly after the local value because the error is swallowed.
        return Observable.concat(
            localDataStore.threadLike(threadId, isLike)
                .map { FeedMapper.transform(it, gson) },

            remoteDataStore.threadLike(threadId, isLike)
                .flatMap { feed: FeedItemEntity ->
                    localDataStore.saveThread(feed)
                        .toObservable()
                        .map { feed }
                }
                .map { FeedMapper.transform(it, gson) }
                .doOnError {
                    // Offline likes are queued for a later sync
                    if (it is NoInternetConnectionException) {
                        // Only a missing connection queues the like; any other remote error is
                        // dropped without a retry entry.
                        SyncHandler.addToQueueLikePost(threadId, isLike, gson)
                    }
                }
                .onErrorResumeNext(Observable.empty())
        )
    }

    /**
     * The result is never an error and never empty: no emission gives emptyList through
     * defaultIfEmpty, and any error is replaced by an empty list after being logged.
     */
    override fun getComments(
        threadId: Long,
        strategy: RepositoryStrategy
    ): Observable<List<FeedItemComment>> {
        // Empty local lists are filtered out so the strategy treats them as absent and the remote
        // branch can supply comments.
        val localObservable = localDataStore.getComments(threadId)
            .filter { it.isNotEmpty() }

        // The fetched value is discarded and the local read runs again, so the remote branch emits
        // only a non-empty list stored for threadId.
        val remoteObservable = remoteDataStore.getComments(threadId)
            .flatMap { localObservable }

        // The passed strategy object is modified in place, so these flags stay set for any later
        // use of the same instance.
        return strategy.apply {
            remoteFirst = true
            takeFirst = true
        }
            .toObservable(localObservable, remoteObservable)
            .defaultIfEmpty(emptyList())
            .onErrorReturn {
                L.e(it)
                emptyList()
            }
    }

    /**
     * zip subscribes to both deletions, so the local delete does not wait for the server's answer.
     */
    override fun deleteThread(threadId: Long): Observable<Long> {
        // zip emits only when both deletions emit, and the result is the local one; an error from
        // either side fails the whole call.
        return Observables.zip(
            remoteDataStore.deleteThread(threadId),
            localDataStore.deleteThread(threadId)
        ) { first, second -> second }
    }

    override fun getThread(
        threadId: Long,
        strategy: RepositoryStrategy
    ): Observable<FeedItem> {
        // The remote branch saves the fetched entity and passes that same entity on, not a
        // re-read. Whichever value the strategy emits is mapped to FeedItem afterwards.
        return strategy.toObservable(
            localDataStore.getThread(threadId),
            remoteDataStore.getThread(threadId)
                .flatMap { entity ->
                    localDataStore.saveThread(entity)
                        .map { entity }
                        .toObservable()
                }
        ).map { FeedMapper.transform(it, gson) }
    }

    /**
     * Emits whatever the local update emits, not the server's Boolean.
     */
    override fun markSeminarActivityFeedAsTop(
        threadId: Long,
        isTop: Boolean
    ): Observable<Boolean> {
        // The local top flag is updated only after the server call emits, and once per emitted
        // value.
        return remoteDataStore.markSeminarActivityFeedAsTop(threadId, isTop)
            .concatMap { localDataStore.markSeminarActivityFeedAsTop(threadId, isTop) }
    }

    /**
     * concatMap keeps the steps in order, and the id passed to getThread is the value the local
     * delete emits.
     */
    override fun sendPost(json: SaveSeminarActivityFeedThreadV2Args): Observable<FeedItem> {
        // The id returned by the save request is removed locally, then the thread is fetched with
        // justRemote so the stored copy is replaced by the server version; the !! throws if the
        // result is missing.
        return sendThreadUseCase.send(json)
            .toObservable()
            .concatMap { it ->
                localDataStore
                    .deleteThread(it.returnValue!!.saveSuccessLong.id)
            }
            .concatMap { getThread(it, RepositoryStrategy.justRemote) }
    }

    override fun sendComment(
        comment: Post,
        newCount: Int?
    ): Single<FeedItemComment> {
        // The comment is stored locally only after the send succeeds, together with newCount for
        // the thread.
        return sendCommentUseCase.send(comment)
            .flatMap { localDataStore.saveComment(it, newCount) }
            .map { FeedMapper.transform(it, gson) }
    }

    /**
     * Same steps as the Post overload; only the argument type handed to the use case differs.
     */
    override fun sendComment(
        comment: FeedItemComment,
        newCount: Int?
    ): Single<FeedItemComment> {
        return sendCommentUseCase.send(comment)
            .flatMap { localDataStore.saveComment(it, newCount) }
            .map { FeedMapper.transform(it, gson) }
    }

    /**
     * The local like is applied only after the server call succeeds, so a failed request leaves
     * stored state unchanged.
     */
    override fun likePost(postId: Long, like: Boolean): Single<FeedItemComment> {
        return remoteDataStore.likePost(postId, like)
            .flatMap {
                // The local store's updated comment is what gets mapped and emitted, not the
                // server's reply.
                localDataStore.likePost(postId, like)
                    .map { FeedMapper.transform(it, gson) }
            }
    }

    override fun getThreadLikeUsers(
        threadId: Long,
        repositoryStrategy: RepositoryStrategy
    ): Observable<List<SeminarUser>> {
        // Falls back to the stored likers when the request fails
        return remoteDataStore.getThreadLikeUsers(threadId)
            .flatMap {
                // Remote likers replace the stored list for this thread; the saved entities are
                // what flow on to the mapping below.
                localDataStore.saveThreadLikeUsers(
                    threadId,
                    it.map { item ->
                        SeminarUserExEntity().apply {
                            // Fields are copied from each item's nested user, and the item's own
                            // connectedState is stored as connectedStateWithCurrentUser.
                            userId = item.user.userId
                            userId = item.user.userId
                            firstName = item.user.firstName
                            lastName = item.user.lastName
                            email = item.user.email
                            icon = item.user.iconPath
                            position = item.user.position
                            company = item.user.company
                            fullName = item.user.fullName
                            connectedStateWithCurrentUser = item.connectedState
                        }
                    })
            }.onErrorResumeNext(Function {
                // Any error from the request or the save falls back to the locally stored likers
                // for this thread.
                localDataStore.getThreadLikeUsers(threadId)
            }).toObservable()
            .map {
                // Likers are ordered by fullName; the repositoryStrategy argument is not consulted
                // in this method.
                it.map { entity -> entity.toSeminarDomain() }.sortedBy { it.fullName }
            }
    }

    /**
     * Unlike getThreadLikeUsers, a failed request or save here is not replaced by stored likers;
     * the error reaches the strategy like any other remote failure.
     */
    override fun getCommentLikeUsers(
        commentId: Long,
        repositoryStrategy: RepositoryStrategy
    ): Observable<List<SeminarUser>> {
        // The remote branch emits the list returned by saveCommentLikeUsers, built from the
        // response.
        val remoteObservable = remoteDataStore.getCommentLikeUsers(commentId)
            .flatMap {
                localDataStore.saveCommentLikeUsers(
                    commentId,
                    it.map { item ->
                        SeminarUserExEntity().apply {
                            // Same field mapping as for thread likers.
                            userId = item.user.userId
                            userId = item.user.userId
                            firstName = item.user.firstName
                            lastName = item.user.lastName
                            email = item.user.email
                            icon = item.user.iconPath
                            position = item.user.position
                            company = item.user.company
                            fullName = item.user.fullName
                            connectedStateWithCurrentUser = item.connectedState
                        }
                    })
            }
            .toObservable()

        // One-shot read of the stored likers, converted to an Observable so the strategy can
        // combine it with the remote branch.
        val localObservable =
            localDataStore.getCommentLikeUsers(commentId)
                .doOnSuccess { }
                .toObservable()

        // Unlike thread likers, comment likers follow the passed strategy and keep the stored
        // order without sorting.
        return repositoryStrategy.toObservable(localObservable, remoteObservable)
            .map {
                it.map { entity -> entity.toSeminarDomain() }
            }
    }

    /**
     * Not an override, so it is reachable only through this class type, not through
     * FeedRepository.
     */
    fun saveComment(threadItemComment: ThreadItemComment) {
        // Writes the API comment to the local store only, with no server call, and returns nothing
        // to the caller.
        localDataStore.saveComment(threadItemComment)
    }

    /**
     * The result is true only when both the server and local deletions report true; the local step
     * runs only after the server emits.
     */
    override fun deleteComment(comment: FeedItemComment, newCount: Int?): Observable<Boolean> {
        // Only comment.postID is sent to the server; the whole comment and newCount go to the
        // local delete.
        return remoteDataStore.deleteComment(comment.postID)
            .flatMap { remote -> localDataStore.deleteComment(comment, newCount).map { remote && it } }
            .map { it }
    }


}
