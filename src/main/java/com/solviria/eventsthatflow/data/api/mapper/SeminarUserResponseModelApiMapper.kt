/*
 * Turns a seminar user API response into a PendingConnectionEntity, copying the nested user's
 * fields and storing the parsed response time as a Long.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.response.SeminarUserResponseModelApi
import com.solviria.eventsthatflow.data.entity.PendingConnectionEntity
import com.solviria.eventsthatflow.data.util.DateUtils

object SeminarUserResponseModelApiMapper {
    /**
     * A null user leaves every user field null; if DateUtils.parseString yields null for dateTime,
     * createdByDate falls back to 0L.
     */
    fun map(model: SeminarUserResponseModelApi) = PendingConnectionEntity(
        userID = model.user?.userID,
        firstName = model.user?.firstName,
        lastName = model.user?.lastName,
        fullName = model.user?.fullName,
        email = model.user?.email,
        iconPath = model.user?.iconPath,
        position = model.user?.position,
        company = model.user?.company,
        createdByDate = DateUtils.parseString(model.dateTime)?.time ?: 0L
    )
}
