/*
 * Builds the ask-question dashboard domain model from its API form, copying the header fields
 * directly.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.EventInstanceAskQuestionDashboardModelApi
import com.solviria.eventsthatflow.domain.model.EventInstanceAskQuestionDashboardModel

object EventInstanceAskQuestionDashboardModelApiMapper {
    /**
     * Questions are converted one by one through the item mapper and keep the API order, so an
     * empty question list gives an empty list.
     */
    fun mapToDomain(api: EventInstanceAskQuestionDashboardModelApi): EventInstanceAskQuestionDashboardModel =
        EventInstanceAskQuestionDashboardModel(
            api.eventInstanceID,
            api.seminarPresentationID,
            api.name,
            api.allowVotesForQuestions,
            api.anonymousModeForQuestions,
            api.logoImageUrl,
            api.backgroundImageUrl,
            api.syncAskedQuestionsPath,
            api.questions.map { EventInstanceAskQuestionDashboardItemModelApiMapper.mapToDomain(it) }
        )

}
