/*
 * Mutable data holder pairing nullable event, seminar and question-set ids with Joda timestamps.
 */
package com.solviria.eventsthatflow.domain.model.ars

import org.joda.time.DateTime

data class ArsModel (
    var id: String?,
    var byQuestion: Boolean,
    var closedDate: DateTime?,
    var currentQuestionId: Long?,
    var eventId: Long?,
    var lastSentDate: DateTime?,
    var name: String?,
    var openedDate: DateTime?,
    var questionSetId: Long?,
    var questions: List<QuestionModel> ,
    var seminarArsInstanceId: Long?,
    var seminarId:Long?
)
