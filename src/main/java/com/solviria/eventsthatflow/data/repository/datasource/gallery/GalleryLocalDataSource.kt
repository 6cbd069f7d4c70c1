/*
 * Keeps a per-seminar copy of gallery photos in the seminar_user_photo table and reads it back. A
 * write replaces a seminar's rows by first deleting them and then inserting the mapped entities,
 * and both steps block. A read queries the same table by seminar id, newest created_date first,
 * and maps the entities back to domain photos. One class serves both as the read source and as the
 * cache that GalleryRemoteDataSource fills.
 */
package com.solviria.eventsthatflow.data.repository.datasource.gallery

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.solviria.eventsthatflow.data.entity.SeminarUserPhotoEntity
import com.solviria.eventsthatflow.data.entity.mapper.SeminarPhotosEntityMapper
import com.solviria.eventsthatflow.domain.model.gallery.SeminarUserPhoto

import io.reactivex.Single

class GalleryLocalDataSource(
    private val storIO: StorIOSQLite
) : GalleryDataSource, GalleryDataCache {

    /**
     * Empty input still clears the seminar's rows, leaving nothing cached for it.
     */
    override fun cacheSeminarPhotos(seminarID: Long, photos: List<SeminarUserPhoto>) {
        // Erases only this seminar's rows, so other seminars' cached photos stay.
        eraseSeminarPhotos(seminarID)
        // Runs after the erase so the freshly inserted rows are not removed, and blocks until they
        // are written.
        storIO.put()
            .objects(photos.map(SeminarPhotosEntityMapper::toEntity))
            .prepare()
            .executeAsBlocking()
    }

    private fun eraseSeminarPhotos(seminarID: Long) {
        storIO.delete()
            .byQuery(DeleteQuery.builder().table("seminar_user_photo").where("photo_seminar_id = ?").whereArgs(seminarID).build())
            .prepare()
            .executeAsBlocking()
    }

    /**
     * Emits the current rows once, and a seminar with no stored photos yields an empty list.
     */
    override fun getSeminarPhotos(seminarID: Long): Single<List<SeminarUserPhoto>> =
        storIO.get()
            .listOfObjects(SeminarUserPhotoEntity::class.java)
            .withQuery(
                Query.builder()
                    .table("seminar_user_photo")
                    .orderBy("created_date DESC")
                    .where("photo_seminar_id = ?")
                    .whereArgs(seminarID)
                    .build()
            )
            .prepare()
            .asRxSingle()
            .map { entities -> entities.map(SeminarPhotosEntityMapper::toDomain) }

}
