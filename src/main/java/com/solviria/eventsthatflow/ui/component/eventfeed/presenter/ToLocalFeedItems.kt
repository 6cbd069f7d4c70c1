/*
 * Turns a repository result into a sorted list of local feed items, or into an error for the
 * stream.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.presenter

import com.solviria.eventsthatflow.domain.model.feed.FeedItem
import com.solviria.eventsthatflow.domain.repository.RepositoryResult
import com.solviria.eventsthatflow.domain.repository.RepositoryResultException
import com.solviria.eventsthatflow.domain.repository.Result
import io.reactivex.functions.Function

internal val ToLocalFeedItems = Function<RepositoryResult<List<FeedItem>>, List<FeedItem>> {
    // A Fail is rethrown as RepositoryResultException with an empty message, keeping the original
    // exception as its cause; any other result type throws an exception naming its class.
    when (it.result) {
        is Result.Success -> sortFeedItems((it.result as Result.Success).data)
        is Result.Fail -> throw RepositoryResultException("", (it.result as Result.Fail).exception)
        else -> throw RepositoryResultException("Unknown result type ${it.result.javaClass}")
    }
}
