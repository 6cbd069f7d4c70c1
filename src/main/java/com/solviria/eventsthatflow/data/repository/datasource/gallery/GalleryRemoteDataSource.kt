/*
 * Fetches a seminar's photos from the API, maps them to domain photos, and then stores them
 * through the local source, so later local reads return the latest fetched list.
 */
package com.solviria.eventsthatflow.data.repository.datasource.gallery

import com.solviria.eventsthatflow.data.api.mapper.SeminarPhotosApiMapper
import com.solviria.eventsthatflow.data.api.service.SeminarApiService
import com.solviria.eventsthatflow.domain.model.gallery.SeminarUserPhoto

import io.reactivex.Single

class GalleryRemoteDataSource(
    private val seminarApiService: SeminarApiService,
    private val cacheSources: GalleryLocalDataSource
) : GalleryDataSource {

    override fun getSeminarPhotos(seminarID: Long): Single<List<SeminarUserPhoto>> =
        seminarApiService.getSeminarPhotos(seminarID)
            .map {
                // A null returnValue throws here, which fails the Single and skips the cache
                // write.
                SeminarPhotosApiMapper.toDomain(it.returnValue!!)
            }.doAfterSuccess { photos ->
                cacheSources.cacheSeminarPhotos(seminarID, photos)
            }
}
