/*
 * Groups a dashboard's settings, images and sync path with its list of question items; only the
 * question list is non-null.
 */
package com.solviria.eventsthatflow.domain.model

data class EventInstanceAskQuestionDashboardModel(
    val eventInstanceID: Long?,
    val seminarPresentationID: Long?,
    val name: String?,
    val allowVotesForQuestions: Boolean?,
    val anonymousModeForQuestions: Boolean?,
    val logoImageUrl: String?,
    val backgroundImageUrl: String?,
    val syncAskedQuestionsPath: String?,
    val questions: List<EventInstanceAskQuestionDashboardItemModel>,
)
