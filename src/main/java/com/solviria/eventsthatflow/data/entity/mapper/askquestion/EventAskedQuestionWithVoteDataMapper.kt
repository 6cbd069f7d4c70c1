/*
 * Builds the domain view of an asked question with its vote data from a joined entity row. The
 * author's user fields, held in underscore-prefixed columns, are grouped into a User object. A
 * list overload applies the single-item mapping to each element.
 */
package com.solviria.eventsthatflow.data.entity.mapper.askquestion

import com.solviria.eventsthatflow.data.entity.EventAskedQuestionWithVoteEntity
import com.solviria.eventsthatflow.domain.model.User
import com.solviria.eventsthatflow.domain.model.schedule.askquestion.EventAskedQuestionWithVote

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

object EventAskedQuestionWithVoteDataMapper {

    /**
     * eventID must be present or !! throws. The User is built only when _userId is non-null;
     * otherwise user is null and the other underscore fields are ignored. createdDateTime is read
     * as epoch milliseconds and turned into a java.util.Date through a UTC Joda DateTime.
     */
    fun map(entity: EventAskedQuestionWithVoteEntity): EventAskedQuestionWithVote =
        with(entity) {
            EventAskedQuestionWithVote(
                eventInstanceAskedQuestionID = eventInstanceAskedQuestionID,
                eventID = eventID!!,
                questionBody = questionBody,
                user = _userId?.let {
                    User(
                        id = it.toLong(),
                        firstName = _firstName,
                        lastName = _lastName,
                        email = _email,
                        iconPath = _iconPath,
                        position = _position,
                        company = _company,
                        fullName = _fullName
                    )
                },
                createdDateTime = createdDateTime?.let { DateTime(it, DateTimeZone.UTC).toDate() },
                votedByCurrentUser = votedByCurrentUser,
                numberOfVotes = numberOfVotes,
                anonymousModeForQuestions = anonymousModeForQuestions
            )
        }

    /**
     * Keeps input order and gives an empty list for empty input.
     */
    fun map(entity: List<EventAskedQuestionWithVoteEntity>): List<EventAskedQuestionWithVote> =
        entity.map { map(it) }
}
