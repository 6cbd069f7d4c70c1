/*
 * Reads a user's photos by merging a local and a remote source, and sends uploads and deletions
 * only to the remote store. On the read path each list is logged, empty lists are dropped, a
 * repeat of the previous list is skipped, and the entries are mapped to domain UserPhoto objects
 * sorted newest first.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.entity.UserPhotoEntity
import com.solviria.eventsthatflow.data.mapper.toDomain
import com.solviria.eventsthatflow.data.repository.datasource.userphoto.UserPhotoLocalDataStore
import com.solviria.eventsthatflow.data.repository.datasource.userphoto.UserPhotoRemoteDataStore
import com.solviria.eventsthatflow.domain.model.UserPhoto
import com.solviria.eventsthatflow.domain.repository.UserPhotoRepository
import com.solviria.eventsthatflow.utils.L

import io.reactivex.Observable

class UserPhotoDataRepository(
        private val remoteDataStore: UserPhotoRemoteDataStore,
        private val localDataStore: UserPhotoLocalDataStore
) : UserPhotoRepository {

    /**
     * mergeDelayError keeps one source's list flowing when the other fails, and reports any error
     * only after both have finished. If both sources return empty lists, nothing is emitted at
     * all; the stream does not emit an empty list. When local and remote return equal lists one
     * after the other, distinctUntilChanged drops the second one.
     */
    override fun getUserPhotos(
            userId: Long
    ): Observable<List<UserPhoto>> =
            Observable.mergeDelayError<List<UserPhotoEntity>>(
                    localDataStore.userPhotos(userId)
                            .doOnNext { L.d("user photo local $it") }
                            .doOnError { L.e(it, "user photo local") }
                            .filter { it.isNotEmpty() },
                    remoteDataStore.userPhotos(userId)
                            .doOnNext { L.d("user photo remote $it") }
                            .doOnError { L.e(it, "user photo remote") }
                            .filter { it.isNotEmpty() })
                    .distinctUntilChanged()
                    .map { it.map(UserPhotoEntity::toDomain).sortedByDescending(UserPhoto::createdDate) }

    /**
     * The local store is not updated here, so a new photo appears locally only if the local source
     * picks it up itself.
     */
    override fun saveUserPhoto(
            seminarId: Long,
            filePath: String
    ): Observable<Unit> =
            remoteDataStore.savePhoto(seminarId, filePath)

    override fun deletePhoto(
            photoId: Long
    ): Observable<Unit> =
            remoteDataStore.deletePhoto(photoId)
}
