/*
 * Builds the domain short seminar summary from its API form. Each field, including the local and
 * UTC start and end dates, is passed unchanged and by position to the SeminarShort constructor.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.SeminarShortInfoModelApi
import com.solviria.eventsthatflow.domain.model.SeminarShort

object SeminarShortApiMapper {

    fun mapToDomain(api: SeminarShortInfoModelApi) = SeminarShort(
            api.seminarID,
            api.name,
            api.location,
            api.iPhoneListImagePath,
            api.webSiteListImagePath,
            api.startDate,
            api.endDate,
            api.startDateUTC,
            api.endDateUTC,
            api.shortName
    )
}
