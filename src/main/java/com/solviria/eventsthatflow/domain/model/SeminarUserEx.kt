/*
 * Holds one user's profile within one seminar, keyed by seminarId and userId; every other field
 * may be null.
 */
package com.solviria.eventsthatflow.domain.model

data class SeminarUserEx(
    val seminarId: Long,
    val userId: Long,
    val department: String?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val iconPath: String?,
    val position: String?,
    val company: String?,
    val fullName: String?,
    val connectedStateWithCurrentUser: Int?
)
