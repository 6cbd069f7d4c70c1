/*
 * Loads a feed thread from either the company or the event repository, both of the same type,
 * passing the id and repository strategy through.
 */
package com.solviria.eventsthatflow.domain.interactor.feed

import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.domain.model.feed.FeedItem
import com.solviria.eventsthatflow.domain.repository.FeedRepository

import io.reactivex.Observable

class GetFeedUseCase (private val eventRepository: FeedRepository, private val companyRepository: FeedRepository) {

    data class Params(val isCompany: Boolean, val id: Long, val strategy: RepositoryStrategy)

    fun react(params: Params) : Observable<FeedItem> {
        /**
         * Only isCompany picks the repository; the items pass through unchanged.
         */
        return if (params.isCompany) companyRepository.getThread(params.id, params.strategy).map {
            it
        } else eventRepository.getThread(params.id, params.strategy).map { it }
    }
}
