/*
 * Backs a comment thread screen: it loads, sends, edits, deletes and likes comments through the
 * feed repository and publishes the results as LiveData for the view. After a send, edit or like,
 * the locally stored comments are reread and passed through processComments. That method nests
 * each reply under the comment it answers and flattens the tree into the order the adapter shows.
 * _adapterList is the shared state, and its current contents are read to derive the count argument
 * handed to the repository on send, edit and delete. Mention suggestions use their own cancellable
 * subscription, while the other requests are added to disposables.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.feedcomments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.viewmodel.BaseViewModel
import com.solviria.eventsthatflow.base.viewmodel.LiveDataEvent
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.data.util.disposeIfNeeded
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.GetMentionsUseCase
import com.solviria.eventsthatflow.domain.model.feed.FeedItemComment
import com.solviria.eventsthatflow.domain.repository.FeedRepository
import com.solviria.eventsthatflow.ui.component.eventfeed.feedcomments.adapter.CommentListItem
import com.solviria.eventsthatflow.ui.component.mention.model.MentionSuggestionsData
import com.solviria.eventsthatflow.utils.L

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class CommentsViewModel(
    private val repository: FeedRepository,
    private val executors: AppExecutors,
    private val mentionDataUseCase: GetMentionsUseCase
) : BaseViewModel() {
    /**
     * Kept apart from disposables so that each new mention query can cancel just the previous
     * lookup.
     */
    private var mentionLoadingDisposable: Disposable? = null

    private val _progress: MutableLiveData<Boolean> = MutableLiveData()
    val progress: LiveData<Boolean> = _progress

    private val _mention: MutableLiveData<MentionSuggestionsData> = MutableLiveData()
    val mention: LiveData<MentionSuggestionsData> = _mention

    private val _adapterList: MutableLiveData<List<CommentListItem>> = MutableLiveData()
    val adapterList: LiveData<List<CommentListItem>> get() = _adapterList

    private val _errorDialogEvent = MutableLiveData<LiveDataEvent<Throwable>>()
    val errorDialogEvent: LiveData<LiveDataEvent<Throwable>> get() = _errorDialogEvent

    private val _successSendCommentEvent = MutableLiveData<LiveDataEvent<FeedItemComment>>()
    val successSendCommentEvent: LiveData<LiveDataEvent<FeedItemComment>> get() = _successSendCommentEvent

    private val _successDeleteComment = MutableLiveData<LiveDataEvent<Unit>>()
    val successDeleteComment: LiveData<LiveDataEvent<Unit>> get() = _successDeleteComment

    private val _successEditComment = MutableLiveData<LiveDataEvent<Unit>>()
    val successEditComment: LiveData<LiveDataEvent<Unit>> get() = _successEditComment

    fun loadPosts(threadId: Long) {
        // The conversion runs in map, upstream of observeOn, so the tree building happens on the
        // io scheduler rather than the main thread.
        disposables += repository.getComments(threadId)
            .map { processComments(it.toMutableList()) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                _adapterList.value = data
            }, {
                // On failure the list is replaced with an empty one instead of keeping its
                // previous contents.
                _adapterList.value = emptyList()
                L.e(it)
            })
    }

    fun sendComment(post: Post) {
        // The second argument is the current item count plus one, or null if no list has been
        // published yet. After sending, the thread is reread from local storage only, and
        // first(emptyList()) yields an empty list if that stream completes without emitting.
        disposables += repository
            .sendComment(post, _adapterList.value?.size?.plus(1))
            .flatMap { comment -> repository.getComments(post.threadId, RepositoryStrategy.justLocal).first(emptyList()).map { Pair(comment, processComments(it.toMutableList()))  }}
            .addSchedulers(executors)
            .doOnSubscribe { _progress.value = true }
            .subscribe({ (comment, adapterList) ->
                _progress.value = false
                _adapterList.value = adapterList
                _successSendCommentEvent.value = LiveDataEvent(comment)
                // The key is cleared after both success and failure, so the post object does not
                // carry it into a later send.
                post.externalURLAWSKey = null
            }, {
                _progress.value = false
                L.log(it)
                _errorDialogEvent.value = LiveDataEvent(it)
                post.externalURLAWSKey = null
            })
    }

    fun likePost(threadId: Long, postId: Long, like: Boolean) {
        disposables += repository
            .likePost(postId, like)
            .flatMap { repository.getComments(threadId, RepositoryStrategy.justLocal).first(emptyList()).map { processComments(it.toMutableList()) } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Errors are only logged, so the displayed list stays as it was.
                _adapterList.value = it
            }, { L.log(it) })

    }

    fun loadMentions(searchQuery: String, isCompany: Boolean) {
        // Any pending lookup is disposed before the new query is handled, so an older lookup that
        // finishes late is not published.
        mentionLoadingDisposable?.let { it.disposeIfNeeded() }
        mentionLoadingDisposable = if (searchQuery.isNotEmpty()) {
            // Short delay so that fast typing cancels the previous lookup
            Single.just(Unit)
                .delay(300, TimeUnit.MILLISECONDS)
                .flatMap {
                    mentionDataUseCase.getMentions(searchQuery, isCompany)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    _mention.value = it
                }, { L.e(it) })
        } else {
            // An empty query publishes empty suggestions at once and leaves no pending lookup.
            _mention.value = MentionSuggestionsData.empty()
            null
        }
    }

    fun deleteComment(comment: FeedItemComment) {
        // The count passed is the number of items not marked deleted, minus one, floored at zero.
        // Three live comments give 2, and none gives -1, clamped to 0. It is null when no list
        // exists.
        disposables.add(
            repository.deleteComment(comment, _adapterList.value?.count { !it.comment.isDeleted }?.dec()?.coerceAtLeast(0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _progress.value = true }
                .subscribe({
                    // A false result from the repository is reported through the error dialog
                    // event as a generic Exception.
                    if (it) {
                        _successDeleteComment.value = LiveDataEvent(Unit)
                    } else {
                        _errorDialogEvent.value = LiveDataEvent(Exception())
                    }
                    _progress.value = false
                }, {
                    L.e(it)
                    _errorDialogEvent.value = LiveDataEvent(it)
                    _progress.value = false
                })
        )
    }

    fun editComment(comment: FeedItemComment) {
        // Unlike sendComment, this passes the current size without adding one, and the success
        // event carries no comment.
        disposables += repository
            .sendComment(comment, _adapterList.value?.size)
            .flatMap { repository.getComments(comment.threadID, RepositoryStrategy.justLocal).first(emptyList()).map { processComments(it.toMutableList())  }}
            .addSchedulers(executors)
            .doOnSubscribe { _progress.value = true }
            .subscribe({ adapterList ->
                _progress.value = false
                _adapterList.value = adapterList
                _successEditComment.value = LiveDataEvent(Unit)
            }, {
                _progress.value = false
                L.log(it)
                _errorDialogEvent.value = LiveDataEvent(it)
            })
    }

    // Builds a reply tree from the flat comment list and flattens it back into adapter order
    private fun processComments(comments: MutableList<FeedItemComment>): List<CommentListItem> {
        // An empty input returns at once with no items.
        if (comments.isEmpty()) return emptyList()
        val adapterList = mutableListOf<CommentListItem>()
        val tree = mutableListOf<TreeNode<FeedItemComment>>()
        tree.addAll(comments.sortedBy { it.postedByDateTime.millis }.map { TreeNode(value = it) })
        val container = mutableListOf<TreeNode<FeedItemComment>>()

        // Comments are visited oldest first, so a parent posted earlier is already in place when
        // its reply is reached.
        for (comment in comments.sortedBy { it.postedByDateTime.millis }) {
            if (!container.isNullOrEmpty()) {
                // A reply is first matched against the root nodes in container by comparing the
                // parent's postID with the reply's replyToPost.
                val existingNode = container
                    .firstOrNull { node -> node.value.postID == comment.replyToPost }
                if (existingNode != null) {
                    existingNode.addChild(
                        TreeNode(
                            value = comment
                        )
                    )
                    continue
                } else {
                    var isFound = false

                    // Otherwise each root's getAllChildren result is searched, and the reply goes
                    // under the first node whose postID matches. Example: A is a root, B replies
                    // to A, and C replies to B. No root matches C, so C is found among A's
                    // children and attached under B.
                    for (rootNode in container) {
                        if (!rootNode.getAllChildren().isNullOrEmpty()) {
                            val childNode = rootNode.getAllChildren()
                                .firstOrNull { node -> node.value.postID == comment.replyToPost }
                            if (childNode != null) {
                                childNode.addChild(
                                    TreeNode(
                                        value = comment
                                    )
                                )
                                isFound = true
                                break
                            }
                        }
                    }

                    if (isFound) continue
                }
            }

            // A comment whose parent was not found in either search becomes a new root. This
            // includes the first comment, and any reply whose parent comes later in time or is
            // absent.
            container.add(
                TreeNode(
                    value = comment,
                    isRoot = true
                )
            )
        }

        // The flattened order puts each root first, followed by all of its replies, before the
        // next root.
        val flattenedNodes = flattenTree(container)
        // replyTo is the parent node's comment, which is null for roots. Deleted comments get the
        // deleted-item layout.
        adapterList.addAll(flattenedNodes.map { node ->
            CommentListItem(
                comment = node.value,
                replyTo = node.parent?.value,
                isRoot = node.isRoot,
                hasReplies = node.children.isNotEmpty(),
                type = if (node.value.isDeleted) R.layout.list_item_comment_deleted else R.layout.list_item_comment
            )
        })

        // The side line is shown only when the next item is a reply. For the order A, B, C, D
        // where D is a root, A and B show it, C does not because D follows, and D does not because
        // it is last.
        for (item in adapterList) {
            when {
                adapterList.last() == item -> item.showSideLine = false
                adapterList.last() != item && adapterList[adapterList.lastIndexOf(item) + 1].isRoot -> item.showSideLine = false
                else -> item.showSideLine = true
            }
        }

        return adapterList
    }

    /**
     * Depth-first preorder: each node is added before its children's subtrees, recursing until
     * nodes have no children.
     */
    private fun flattenTree(tree: List<TreeNode<FeedItemComment>>): List<TreeNode<FeedItemComment>> {
        val allEntries = mutableListOf<TreeNode<FeedItemComment>>()
        for (rootNode in tree) {
            allEntries.add(rootNode)
            allEntries.addAll(flattenTree(rootNode.children))
        }
        return allEntries
    }
}
