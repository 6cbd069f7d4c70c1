/*
 * Converts an API seminar opportunity into its database entity, copying id, ordinal, name and
 * image path and storing the creation date in SQLite form through fromDateToSQLite. Null input
 * gives null.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.SeminarOpportunityModelApi
import com.solviria.eventsthatflow.data.entity.SeminarOpportunityModelEntity
import com.solviria.eventsthatflow.data.util.fromDateToSQLite

object SeminarOpportunityModelApiMapper {
    fun map(api: SeminarOpportunityModelApi?): SeminarOpportunityModelEntity? {
        return api?.let {
            SeminarOpportunityModelEntity(
                    seminarOpportunityId = api.seminarOpportunityId,
                    ordinal = api.ordinal,
                    name = api.name,
                    createdDate = fromDateToSQLite(api.createdDate),
                    imagePath = api.imagePath
            )
        }
    }
}
