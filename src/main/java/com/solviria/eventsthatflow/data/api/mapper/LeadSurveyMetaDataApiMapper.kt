/*
 * Builds domain survey list items from API survey metadata. The survey type is parsed with
 * parseToLeadSurveyType, and nested categories and survey items are mapped. Categories go through
 * LeadSurveyItemCategoryModelApiMapper, and any null results it returns are dropped.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.LeadSurveyListItemModelApi
import com.solviria.eventsthatflow.data.entity.mapper.parseToLeadSurveyType
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyItem
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyListItem

object LeadSurveyMetaDataApiMapper {

    fun mapModelToDomain(apiModel: List<LeadSurveyListItemModelApi>): List<LeadSurveyListItem> {
        // The output keeps input order and has exactly one element per API survey.
        return apiModel.map {
            // Categories are mapped with mapNotNull on a list that is not null-checked here. A
            // null leadSurveyItems list becomes empty. Each survey item copies its five fields
            // unchanged.
            LeadSurveyListItem(
                leadSurveyID = it.leadSurveyID,
                leadSurveyType = it.leadSurveyType.parseToLeadSurveyType(),
                questionSetID = it.questionSetID,
                title = it.title,
                text = it.text,
                description = it.description,
                ordinal = it.ordinal,
                seminarID = it.seminarID,
                iconUrl = it.iconUrl,
                enableLeadSurveyCategory = it.enableLeadSurveyCategory,
                leadSurveyItemCategories = it.leadSurveyItemCategories.mapNotNull { item ->
                    LeadSurveyItemCategoryModelApiMapper.map(item)
                },
                leadSurveyItems = it.leadSurveyItems?.map { item ->
                    LeadSurveyItem(
                        leadSurveyItemID = item.leadSurveyItemID,
                        title = item.title,
                        ordinal = item.ordinal,
                        leadSurveyID = item.leadSurveyID,
                        leadSurveyItemCategoryID = item.leadSurveyItemCategoryID
                    )
                } ?: listOf()
            )
        }
    }
}
