/*
 * Fetches photo pages from a remote photo source and converts the API models into domain models.
 * There is no local store here. Every call goes to the remote data source, and each result is
 * mapped once on success.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.api.mapper.unsplash.UnsplashPhotoItemModelApiMapper
import com.solviria.eventsthatflow.data.api.mapper.unsplash.UnsplashSearchResultModelApiMapper
import com.solviria.eventsthatflow.data.repository.datasource.unsplash.UnsplashRemoteDataSource
import com.solviria.eventsthatflow.domain.model.unsplash.UnsplashPhotoItemModel
import com.solviria.eventsthatflow.domain.model.unsplash.UnsplashSearchResultModel
import com.solviria.eventsthatflow.domain.repository.unsplash.UnsplashRepository
import io.reactivex.Single

class UnsplashDataRepository(
        private val remote: UnsplashRemoteDataSource
) : UnsplashRepository {


    /**
     * page and itemPerPage are passed through unchanged. Each item in the returned list is mapped
     * on its own.
     */
    override fun getPhotos(page: Int, itemPerPage: Int)
            : Single<List<UnsplashPhotoItemModel>> {
        return remote.getPhotos(page, itemPerPage)
                .map { items -> items.map { UnsplashPhotoItemModelApiMapper.mapToDomain(it) } }
    }

    override fun getPhotosByQuery(query: String, page: Int, itemPerPage: Int)
            : Single<UnsplashSearchResultModel> {
        // The search response is mapped as a whole into one result model, not item by item.
        return remote.getPhotosByQuery(query, page, itemPerPage)
                .map { UnsplashSearchResultModelApiMapper.mapToDomain(it) }
    }

}
