package com.solviria.eventsthatflow.data.api.mapper.askquestion

import com.solviria.eventsthatflow.data.api.model.EventInstanceAskedQuestionWithVoteModelApi
import com.solviria.eventsthatflow.data.entity.EventAskedQuestionWithVoteEntity

/**
 * Converts asked-question API models into entities for local storage.
 */
object EventAskedQuestionWithVoteApiMapper {
    /**
     * Flattens the nested user into separate columns. If api.user is null, every user field is
     * stored as null while the question itself is kept. createdAt holds the time value of
     * createdDateTime, or null when the API sends no date.
     */
    fun map(api: EventInstanceAskedQuestionWithVoteModelApi): EventAskedQuestionWithVoteEntity {
        return EventAskedQuestionWithVoteEntity(
            id = api.eventInstanceAskedQuestionID,
            eventId = api.eventID,
            questionText = api.questionBody,
            createdAt = api.createdDateTime?.time,
            votedByCurrentUser = api.votedByCurrentUser,
            numberOfVotes = api.numberOfVotes,
            userId = api.user?.userId,
            userFirstName = api.user?.firstName,
            userLastName = api.user?.lastName,
            userEmail = api.user?.email,
            userIconPath = api.user?.iconPath,
            userPosition = api.user?.position,
            userCompany = api.user?.company,
            userFullName = api.user?.fullName,
            anonymousModeForQuestions = api.anonymousModeForQuestions
        )
    }

    /**
     * Maps each item in its original order; an empty list yields an empty list.
     */
    fun map(api: List<EventInstanceAskedQuestionWithVoteModelApi>): List<EventAskedQuestionWithVoteEntity> {
        return api.map { map(it) }
    }
}
