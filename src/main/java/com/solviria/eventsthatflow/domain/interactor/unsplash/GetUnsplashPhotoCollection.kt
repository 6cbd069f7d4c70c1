/*
 * Wraps one paged photo fetch from the Unsplash repository as a use case. The UseCase base, built
 * with the shared executors, calls buildUseCaseObservable with Params, which passes page index and
 * page size on unchanged.
 */
package com.solviria.eventsthatflow.domain.interactor.unsplash

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.UseCase
import com.solviria.eventsthatflow.domain.model.unsplash.UnsplashPhotoItemModel
import com.solviria.eventsthatflow.domain.repository.unsplash.UnsplashRepository

import io.reactivex.Observable

class GetUnsplashPhotoCollection(
        appExecutors: AppExecutors,
        private val unsplashRepository: UnsplashRepository
) : UseCase<List<UnsplashPhotoItemModel>, GetUnsplashPhotoCollection.Params>(appExecutors) {

    override fun buildUseCaseObservable(params: Params): Observable<List<UnsplashPhotoItemModel>> {
        // The repository result is converted with toObservable to match the Observable type the
        // base class expects, and each emission carries a whole list.
        return unsplashRepository.getPhotos(params.pageIndex, params.itemsPerIndex).toObservable()
    }

    data class Params(val pageIndex: Int, val itemsPerIndex: Int)
}
