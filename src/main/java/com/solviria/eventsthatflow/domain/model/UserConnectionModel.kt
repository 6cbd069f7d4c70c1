/*
 * Holds a connection and maps the api response into it: the user goes through the users mappers,
 * and the connection date becomes epoch milliseconds.
 */
package com.solviria.eventsthatflow.domain.model

import com.solviria.eventsthatflow.data.api.response.SeminarUserResponseModelApi
import com.solviria.eventsthatflow.data.mapper.users.toEx
import com.solviria.eventsthatflow.data.mapper.users.toSeminarDomain
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * A user the profile's owner is connected with, and since when (milliseconds, UTC).
 */
data class UserConnectionModel(
    val seminarUser: SeminarUser,
    val createdDate: Long?,
    val seminarId: Long?
)

/**
 * A null dateTime leaves createdDate null; otherwise Joda builds a DateTime from it in the UTC
 * zone, and its milliseconds are kept.
 */
fun SeminarUserResponseModelApi.mapToDomain() = UserConnectionModel(
    seminarUser = toEx().toSeminarDomain(),
    createdDate = dateTime?.let { DateTime(it, DateTimeZone.UTC).millis },
    seminarId = seminarID
)
