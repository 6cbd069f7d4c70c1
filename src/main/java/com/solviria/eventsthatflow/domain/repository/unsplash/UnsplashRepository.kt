/*
 * Declares paged photo retrieval: either an unfiltered page of photo items, or a query search that
 * returns a result model.
 */
package com.solviria.eventsthatflow.domain.repository.unsplash

import com.solviria.eventsthatflow.domain.model.unsplash.UnsplashPhotoItemModel
import com.solviria.eventsthatflow.domain.model.unsplash.UnsplashSearchResultModel

import io.reactivex.Single

interface UnsplashRepository {

    fun getPhotos(page: Int, itemPerPage: Int): Single<List<UnsplashPhotoItemModel>>

    fun getPhotosByQuery(
        query: String,
        page: Int,
        itemPerPage: Int
    ): Single<UnsplashSearchResultModel>
}
