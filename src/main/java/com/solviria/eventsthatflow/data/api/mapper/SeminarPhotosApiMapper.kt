package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.gallery.SeminarUserPhotoApi
import com.solviria.eventsthatflow.data.api.model.gallery.SeminarUserPhotosApi
import com.solviria.eventsthatflow.data.mapper.users.toDomain as toUserDomain
import com.solviria.eventsthatflow.domain.model.gallery.SeminarUserPhoto

object SeminarPhotosApiMapper {

    /**
     * Keeps the order of the photos list; an empty list gives an empty result.
     */
    fun toDomain(photosApi: SeminarUserPhotosApi): List<SeminarUserPhoto> =
            photosApi.photos.map { toDomain(it) }

    /**
     * Arguments are positional, so their order must match the SeminarUserPhoto constructor.
     * userInfo.user is read without a null check, and createdDate is passed through unparsed.
     */
    fun toDomain(photoApi: SeminarUserPhotoApi): SeminarUserPhoto =
            SeminarUserPhoto(photoApi.seminarID,
                    photoApi.userPhotoID,
                    photoApi.userID,
                    photoApi.isHidden,
                    photoApi.createdDate,
                    photoApi.userPhotoImagePath,
                    photoApi.userPhotoIPadImagePath,
                    photoApi.userInfo.user.toUserDomain(),
                    photoApi.tag)
}
