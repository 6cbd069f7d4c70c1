/*
 * Converts a repository result for a newly loaded page into sorted feed items, or raises an error
 * on the stream.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.presenter

import com.solviria.eventsthatflow.domain.model.feed.FeedItem
import com.solviria.eventsthatflow.domain.repository.RepositoryResult
import com.solviria.eventsthatflow.domain.repository.RepositoryResultException
import com.solviria.eventsthatflow.domain.repository.Result
import io.reactivex.functions.Function

internal val ToNewPageFeedItems = Function<RepositoryResult<List<FeedItem>>, List<FeedItem>> {
    // Success passes its data through sortFeedItems; Fail becomes RepositoryResultException
    // carrying the original exception; an unexpected result type fails with its class in the
    // message.
    when (it.result) {
        is Result.Success -> sortFeedItems((it.result as Result.Success).data)
        is Result.Fail -> throw RepositoryResultException("", (it.result as Result.Fail).exception)
        else -> throw RepositoryResultException("Unknown result type ${it.result.javaClass}")
    }
}
