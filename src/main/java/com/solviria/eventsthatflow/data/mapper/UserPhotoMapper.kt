/*
 * Converts user photo data in two directions: API items become database entities tied to a
 * caller-supplied user id, and stored entities become domain photos. The created date goes to SQL
 * form through DateUtils.toSql, and back through fromSQLiteToDate.
 */
package com.solviria.eventsthatflow.data.mapper

import com.solviria.eventsthatflow.data.api.model.UserPhotoItemModelApi
import com.solviria.eventsthatflow.data.entity.UserPhotoEntity
import com.solviria.eventsthatflow.data.util.DateUtils
import com.solviria.eventsthatflow.data.util.fromSQLiteToDate
import com.solviria.eventsthatflow.domain.model.UserPhoto

fun UserPhotoItemModelApi.toEntity(userId: Long): UserPhotoEntity {
    return UserPhotoEntity(
        userPhotoId = userPhotoId,
        userPhotoImagePath = userPhotoImagePath,
        userPhotoIPadImagePath = userPhotoIPadImagePath,
        createdDate = DateUtils.toSql(createdDate),
        tag = tag,
        seminarVersionId = seminarVersionId
    ).apply {
        // _userId is not a constructor argument, so the owning user is set after construction; it
        // comes from the caller, not from the API item.
        _userId = userId
    }
}

fun UserPhotoEntity.toDomain(): UserPhoto {
    return UserPhoto(
        id = userPhotoId,
        imagePath = userPhotoImagePath,
        iPadImagePath = userPhotoIPadImagePath,
        createdDate = fromSQLiteToDate(createdDate),
        tag = tag,
        seminarVersionId = seminarVersionId
    )
}
