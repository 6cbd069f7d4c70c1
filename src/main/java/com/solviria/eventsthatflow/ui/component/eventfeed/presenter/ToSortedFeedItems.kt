/*
 * An RxJava Function that returns the sorted items of a Success repository result.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.presenter

import com.solviria.eventsthatflow.domain.model.feed.FeedItem
import com.solviria.eventsthatflow.domain.repository.RepositoryResult
import com.solviria.eventsthatflow.domain.repository.Result
import io.reactivex.functions.Function

internal val ToSortedFeedItems = Function<RepositoryResult<List<FeedItem>>, List<FeedItem>> {
    // The unchecked cast requires a Success, such as one HasFeedItems accepted.
    sortFeedItems((it.result as Result.Success).data)
}
