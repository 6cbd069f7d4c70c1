/*
 * Converts an API survey item category into its domain form, passing id, name and ordinal by
 * position. A null input yields null.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.LeadSurveyItemCategoryModelApi
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyItemCategory

object LeadSurveyItemCategoryModelApiMapper {

    fun map(api: LeadSurveyItemCategoryModelApi?): LeadSurveyItemCategory? {
        if (api == null)
            return null
        else
            return LeadSurveyItemCategory(api.leadSurveyItemCategoryID, api.name, api.ordinal)
    }
}
