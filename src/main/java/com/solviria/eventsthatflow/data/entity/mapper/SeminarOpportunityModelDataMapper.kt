/*
 * Maps a stored seminar opportunity row to a domain opportunity. It copies the id, ordinal, name
 * and image path, and converts the stored creation date through fromSQLiteToDate.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.SeminarOpportunityModelEntity
import com.solviria.eventsthatflow.data.util.fromSQLiteToDate
import com.solviria.eventsthatflow.domain.model.SeminarOpportunity

object SeminarOpportunityModelDataMapper {

    /**
     * Null input gives null output, so an absent opportunity passes through without an exception.
     */
    fun map(seminarOpportunityModel: SeminarOpportunityModelEntity?) =
            seminarOpportunityModel?.let {
                SeminarOpportunity(
                        seminarOpportunityId = seminarOpportunityModel.seminarOpportunityId,
                        ordinal = seminarOpportunityModel.ordinal,
                        name = seminarOpportunityModel.name,
                        createdDate = fromSQLiteToDate(seminarOpportunityModel.createdDate),
                        imagePath = seminarOpportunityModel.imagePath)
            }
}
