/*
 * Immutable photo record with all fields nullable, holding two image paths and a seminar version
 * id.
 */
package com.solviria.eventsthatflow.domain.model

import java.util.Date

data class UserPhoto(
    val id: Long?,
    val imagePath: String?,
    val iPadImagePath: String?,
    val createdDate: Date?,
    val tag: String?,
    val seminarVersionId: Long?
)
