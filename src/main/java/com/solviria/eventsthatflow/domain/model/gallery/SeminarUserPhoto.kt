/*
 * Holds a seminar photo record that links seminar, photo and user IDs with their image paths.
 */
package com.solviria.eventsthatflow.domain.model.gallery

import com.solviria.eventsthatflow.domain.model.User

import java.util.Date

/**
 * This is not a data class, so instances are equal only by reference.
 */
class SeminarUserPhoto(
    val seminarID: Long,
    val userPhotoID: Long,
    val userID: Long,
    val isHidden: Boolean = false,
    val createdDate: Date,
    val imagePath: String,
    val tabletImagePath: String? = null,
    val userInfo: User,
    val tag: String? = null
)
