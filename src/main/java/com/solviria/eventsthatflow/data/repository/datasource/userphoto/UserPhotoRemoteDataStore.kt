/*
 * Talks to the users API to list, upload and delete photos, and mirrors listed photos into local
 * SQLite. Listing maps remote photos to entities tagged with the user id, clears that user's
 * relation rows, writes the entities, then emits the entity list. Uploading builds an optional
 * multipart file part from a path; upload and delete only signal completion as Unit.
 */
package com.solviria.eventsthatflow.data.repository.datasource.userphoto

import android.webkit.MimeTypeMap

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.solviria.eventsthatflow.data.api.service.UsersApiService
import com.solviria.eventsthatflow.data.entity.UserPhotoEntity
import com.solviria.eventsthatflow.data.mapper.toEntity

import io.reactivex.Observable

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class UserPhotoRemoteDataStore(
    private val usersApiService: UsersApiService,
    val storIOSQLite: StorIOSQLite) {
    /**
     * When returnValue is null the filter drops the response, so nothing is emitted and local
     * tables stay untouched.
     */
    fun userPhotos(userId: Long): Observable<List<UserPhotoEntity>> =
        usersApiService
            .getUserPhotos(userId)
            .filter { it.returnValue != null }
            .map {
                it.returnValue!!
            }
            .map { photo ->
                (photo.userPhotos ?: listOf()).filterNotNull().map { it.toEntity(userId = userId) }
            }
            .toObservable()
            .flatMap({ userPhotoEntities ->
                storIOSQLite.delete()
                    .byQuery(
                        DeleteQuery.builder()
                            .table("user_photo_relation")
                            .where("user_photo_relation_user_id = ?")
                            .whereArgs(userId)
                            .build()
                    )
                    .prepare()
                    .asRxSingle()
                    .toObservable()
                    .concatMap {
                        // Runs only after the delete finishes, so old relation rows are gone
                        // before the new entities are put; the result selector ignores the put
                        // result and emits the entity list.
                        storIOSQLite.put()
                            .objects(userPhotoEntities)
                            .prepare()
                            .asRxSingle()
                            .toObservable()
                    }
            }, { userPhotoEntities, _ -> userPhotoEntities })
    fun savePhoto(seminarId: Long, path: String): Observable<Unit> {
        var bodyObj: MultipartBody.Part? = null
        // An empty path sends no file part, so saveUserPhoto receives null.
        val uri = if (path.isEmpty()) null else path
        uri?.let {
            val file = File(it)
            val extension = MimeTypeMap.getFileExtensionFromUrl(file.path)
            // An unknown extension falls back to an empty string, which toMediaTypeOrNull turns
            // into null, leaving the body without a media type.
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)?.let {
                it
            } ?: ""
            val body = file.asRequestBody(mimeType.toMediaTypeOrNull())
            bodyObj = MultipartBody.Part.createFormData("UserPhoto", file.name, body)
        }

        return usersApiService.saveUserPhoto(bodyObj, seminarId)
            .map {  }
            .toObservable()
    }
    fun deletePhoto(photoId: Long): Observable<Unit> =
        usersApiService.deleteUserPhoto(photoId)
            .map {  }
            .toObservable()
}
