/*
 * Converts a user's seminar attendance from the API into the domain model. The status is kept as
 * is, the optional seminar is passed to SeminarShortApiMapper, and a null seminar stays null.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.UserSeminarAttendanceModelApi
import com.solviria.eventsthatflow.domain.model.customer.UserSeminarAttendanceModel

object CustomerSeminarAttendanceApiMapper {

    fun mapToDomain(api: UserSeminarAttendanceModelApi): UserSeminarAttendanceModel{
        return UserSeminarAttendanceModel(
            api.attendanceStatus,
            api.seminar?.let { SeminarShortApiMapper.mapToDomain(it) }
        )
    }
}
