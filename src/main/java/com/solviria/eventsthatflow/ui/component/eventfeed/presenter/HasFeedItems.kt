/*
 * An RxJava Predicate that accepts a repository result only when it is Success with at least one
 * item.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.presenter

import com.solviria.eventsthatflow.domain.model.feed.FeedItem
import com.solviria.eventsthatflow.domain.repository.RepositoryResult
import com.solviria.eventsthatflow.domain.repository.Result
import io.reactivex.functions.Predicate

internal val HasFeedItems = Predicate<RepositoryResult<List<FeedItem>>> {
    // For example, a Success holding an empty list gives false, as does any Fail.
    it.result is Result.Success && (it.result as Result.Success).data.isNotEmpty()
}
