/*
 * Loads a seminar's user photos from the local source and then the remote one, emitting each list
 * in turn and logging its size.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.repository.datasource.gallery.GalleryLocalDataSource
import com.solviria.eventsthatflow.data.repository.datasource.gallery.GalleryRemoteDataSource
import com.solviria.eventsthatflow.domain.model.gallery.SeminarUserPhoto
import com.solviria.eventsthatflow.domain.repository.GalleryRepository

import io.reactivex.Observable

import timber.log.Timber

class GalleryDataRepository(
        private val local: GalleryLocalDataSource,
        private val remote: GalleryRemoteDataSource
) : GalleryRepository {
    override fun getSeminarPhotos(seminarID: Long): Observable<List<SeminarUserPhoto>> {
        val localObservable =
                local
                        .getSeminarPhotos(seminarID).toObservable()
        val remoteObservable =
                remote
                        .getSeminarPhotos(seminarID).toObservable()

        // concatDelayError subscribes to remote only after local completes and holds a local error
        // until remote finishes, so callers see local photos first, then the remote ones.
        return Observable.concatDelayError(
                listOf(
                        localObservable.doOnNext { Timber.d("GalleryDataRepository local ${it.size}") },
                        remoteObservable.doOnNext { Timber.d("GalleryDataRepository remote ${it.size}") }
                )
        )
    }
}
