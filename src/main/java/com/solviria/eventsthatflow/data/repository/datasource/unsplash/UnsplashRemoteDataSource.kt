/*
 * Wraps the Unsplash API service for listing and searching photos. Each call adds the same stored
 * access key and passes the paging arguments through unchanged. The service's Single is returned
 * without any mapping.
 */
package com.solviria.eventsthatflow.data.repository.datasource.unsplash

import com.solviria.eventsthatflow.data.api.model.unsplash.UnsplashPhotoItemModelApi
import com.solviria.eventsthatflow.data.api.model.unsplash.UnsplashSearchResultModelApi
import com.solviria.eventsthatflow.data.api.service.UnsplashApiService

import io.reactivex.Single

class UnsplashRemoteDataSource constructor(
    private val apiService: UnsplashApiService
) {

    private val apiKey = "YOUR_UNSPLASH_ACCESS_KEY"

    fun getPhotos(page: Int, itemsPerPage: Int): Single<List<UnsplashPhotoItemModelApi>> {
        return apiService.getPhotos(page = page, itemsPerPage = itemsPerPage, apiKey = apiKey)
    }

    /**
     * Search returns a result wrapper model instead of a bare list of photo items.
     */
    fun getPhotosByQuery(query: String, page: Int, itemsPerPage: Int): Single<UnsplashSearchResultModelApi> {
        return apiService.getPhotosByQuery(
            query = query,
            page = page,
            itemsPerPage = itemsPerPage,
            apiKey = apiKey
        )
    }
}
