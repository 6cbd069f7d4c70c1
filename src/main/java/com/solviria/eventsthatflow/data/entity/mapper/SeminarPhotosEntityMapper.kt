/*
 * Converts seminar user photos in both directions between the stored entity and the domain model,
 * sending the user info through UserDataMapper each way.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.SeminarUserPhotoEntity
import com.solviria.eventsthatflow.domain.model.gallery.SeminarUserPhoto

import java.util.Date

object SeminarPhotosEntityMapper {

    fun toDomain(photoEntity: SeminarUserPhotoEntity) = SeminarUserPhoto(
            seminarID = photoEntity.seminarID,
            userPhotoID = photoEntity.userPhotoID,
            userID = photoEntity.userID,
            isHidden = photoEntity.isHidden,
            createdDate = Date(photoEntity.createdDate),
            imagePath = photoEntity.imagePath,
            tabletImagePath = photoEntity.tabletImagePath,
            userInfo = UserDataMapper.map(photoEntity.user)!!,
            tag = photoEntity.tag)

    fun toEntity(photoDomain: SeminarUserPhoto) = SeminarUserPhotoEntity(
            seminarID = photoDomain.seminarID,
            userPhotoID = photoDomain.userPhotoID,
            userID = photoDomain.userID,
            isHidden = photoDomain.isHidden,
            createdDate = photoDomain.createdDate.time,
            imagePath = photoDomain.imagePath,
            tabletImagePath = photoDomain.tabletImagePath,
            tag = photoDomain.tag,
            user = UserDataMapper.map(photoDomain.userInfo)!!)
}
