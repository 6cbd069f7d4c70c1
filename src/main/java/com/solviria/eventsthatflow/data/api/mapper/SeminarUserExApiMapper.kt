/*
 * Converts API seminar users into domain objects, one per input item in the same order, and
 * returns them as a mutable list.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.SeminarUserExApi
import com.solviria.eventsthatflow.domain.model.SeminarUserEx

object SeminarUserExApiMapper {

    fun map(api: List<SeminarUserExApi>) = api.map { mapItem(it) }.toMutableList()

    /**
     * seminarId and userId must be present. If either is null, the !! operator throws
     * NullPointerException, which also aborts map for the whole list.
     * connectedStateWithCurrentUser always starts as null.
     */
    fun mapItem(api: SeminarUserExApi): SeminarUserEx {
        return SeminarUserEx(
                seminarId = api.seminarId!!,
                userId = api.userId!!,
                department = api.department,
                firstName = api.firstName,
                lastName = api.lastName,
                email = api.email,
                iconPath = api.iconPath,
                position = api.position,
                company = api.company,
                fullName = api.fullName,
                connectedStateWithCurrentUser = null
        )
    }
}
