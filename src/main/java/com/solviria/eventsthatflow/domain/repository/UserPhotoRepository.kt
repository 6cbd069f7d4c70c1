package com.solviria.eventsthatflow.domain.repository

import com.solviria.eventsthatflow.domain.model.UserPhoto

import io.reactivex.Observable

/**
 * Photos belong to a user; saving attaches the file at filePath to the current seminar's user.
 */
interface UserPhotoRepository {

    /**
     * Method used for get list of user photo
     *
     * @param userId representation of user id
     * @return the list of [UserPhoto]
     */
    fun getUserPhotos(userId:Long): Observable<List<UserPhoto>>

    /**
     * Method used for save user photo
     *
     * @param seminarId the current seminar id
     * @param filePath the file path of the photo
     */
    fun saveUserPhoto(seminarId: Long, filePath: String): Observable<Unit>

    /**
     * Method used for delete photo from user by photo id
     *
     * @param photoId representation of the photo id
     */
    fun deletePhoto(photoId:Long): Observable<Unit>


}
