/*
 * Wraps a search for Unsplash photos matching a text query as a use case. It yields one
 * search-result model rather than a bare list, and Params feeds the query, page and page size
 * straight to the repository.
 */
package com.solviria.eventsthatflow.domain.interactor.unsplash

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.UseCase
import com.solviria.eventsthatflow.domain.model.unsplash.UnsplashSearchResultModel
import com.solviria.eventsthatflow.domain.repository.unsplash.UnsplashRepository

import io.reactivex.Observable

class GetUnsplashPhotoCollectionByQuery(
        appExecutors: AppExecutors,
        private val unsplashRepository: UnsplashRepository
) : UseCase<UnsplashSearchResultModel, GetUnsplashPhotoCollectionByQuery.Params>(appExecutors) {

    override fun buildUseCaseObservable(params: Params): Observable<UnsplashSearchResultModel> {
        return unsplashRepository.getPhotosByQuery(params.query, params.pageIndex, params.itemsPerIndex).toObservable()
    }

    /**
     * The defaults let callers pass only the query, so Params(query) asks for page 1 with 30 items
     * per page.
     */
    data class Params(val query: String, val pageIndex: Int = 1, val itemsPerIndex: Int = 30)
}
