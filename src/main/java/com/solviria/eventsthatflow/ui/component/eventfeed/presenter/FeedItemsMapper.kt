/*
 * Unwraps a repository result of feed items inside an RxJava chain. A success yields its items
 * sorted by sortFeedItems. A failure, or any other result type, is thrown as a
 * RepositoryResultException, so the error reaches the stream instead of a value.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.presenter

import com.solviria.eventsthatflow.domain.model.feed.FeedItem
import com.solviria.eventsthatflow.domain.repository.RepositoryResult
import com.solviria.eventsthatflow.domain.repository.RepositoryResultException
import com.solviria.eventsthatflow.domain.repository.Result

import io.reactivex.functions.Function

object FeedItemsMapper : Function<RepositoryResult<List<FeedItem>>, List<FeedItem>> {
    override fun apply(resp: RepositoryResult<List<FeedItem>>): List<FeedItem> {
        when (resp.result) {
            is Result.Success<List<FeedItem>> -> {
                return sortFeedItems((resp.result as Result.Success<List<FeedItem>>).data)
            }
            is Result.Fail -> {
                throw RepositoryResultException("", (resp.result as Result.Fail).exception)
            }
            else -> {
                // Any other subtype puts its runtime class into the exception message.
                throw RepositoryResultException("Unknown result type ${resp.result::class.java}")
            }
        }

    }
}
