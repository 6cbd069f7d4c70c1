/*
 * Sends a like or unlike for one feed thread to the repository and relays the resulting feed
 * items.
 */
package com.solviria.eventsthatflow.domain.interactor.feed

import com.solviria.eventsthatflow.domain.model.feed.FeedItem
import com.solviria.eventsthatflow.domain.repository.FeedRepository

import io.reactivex.Observable

class FeedLikeUseCase (private val repository: FeedRepository) {

    data class Params(val feedId: Long, val isLike: Boolean)

    fun react(params: Params) : Observable<FeedItem> {
        /**
         * The map returns each item unchanged.
         */
        return repository.likeThread(params.feedId, params.isLike).map { it }
    }
}
