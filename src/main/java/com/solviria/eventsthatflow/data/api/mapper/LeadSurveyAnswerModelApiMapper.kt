package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.LeadSurveyAnswerModelApi
import com.solviria.eventsthatflow.data.mapper.users.toDomain
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyAnswer
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyItemAnswer
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyNoteAnswer

object LeadSurveyAnswerModelApiMapper {

    fun map(api: LeadSurveyAnswerModelApi?): LeadSurveyAnswer? {
        if (api == null)
            return null

        // A null items or notes list becomes an empty one, so the resulting answer never holds a
        // null list.
        val items = api.items?.map {
            LeadSurveyItemAnswer(leadSurveyItemId = it.leadSurveyItemId)
        } ?: mutableListOf()

        val notes = api.notes?.map {
            LeadSurveyNoteAnswer(
                leadSurveyNoteAnswerId = it.leadSurveyNoteAnswerId,
                answerValue = it.answerValue,
                user = it.user.toDomain(),
                createdDate = it.createdDate
            )
        } ?: mutableListOf()

        return LeadSurveyAnswer(
            leadSurveyId = api.leadSurveyId,
            items = items,
            notes = notes
        )
    }

    /**
     * Each element goes through the nullable overload above, and only non-null results are added,
     * in input order.
     */
    fun map(api: List<LeadSurveyAnswerModelApi>) : List<LeadSurveyAnswer> {
        val result = mutableListOf<LeadSurveyAnswer>()
        for (item in api) {
            map(item)?.let {
                result.add(it)
            }
        }
        return result
    }
}
