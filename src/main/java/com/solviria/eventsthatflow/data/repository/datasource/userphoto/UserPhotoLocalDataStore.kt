/*
 * Reads from local SQLite, through StorIO, the photos linked to one user via the
 * user_photo_relation table, returning them as a list stream.
 */
package com.solviria.eventsthatflow.data.repository.datasource.userphoto

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.RawQuery
import com.solviria.eventsthatflow.data.entity.UserPhotoEntity

import io.reactivex.Observable

class UserPhotoLocalDataStore(private val storIOSQLite: StorIOSQLite) {
    fun userPhotos(userId: Long): Observable<List<UserPhotoEntity>> {
        // The join keeps only photos whose relation row has the bound userId; the Single result
        // becomes an Observable that emits the list once and then completes.
        return storIOSQLite.get()
                .listOfObjects(UserPhotoEntity::class.java)
                .withQuery(
                        RawQuery.builder()
                                .query("SELECT user_photos.* FROM user_photos JOIN user_photo_relation ON user_photo_user_photo_id = user_photo_relation_photo_id AND user_photo_relation_user_id = ?")
                                .args(userId)
                                .build()
                )
                .prepare()
                .asRxSingle()
                .toObservable()
    }
}
