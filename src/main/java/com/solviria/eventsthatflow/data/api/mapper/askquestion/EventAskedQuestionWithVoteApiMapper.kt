package com.solviria.eventsthatflow.data.api.mapper.askquestion

import com.solviria.eventsthatflow.data.api.model.EventInstanceAskedQuestionWithVoteModelApi
import com.solviria.eventsthatflow.data.entity.EventAskedQuestionWithVoteEntity

/**
 * Converts asked-question API models into entities for local storage.
 */
object EventAskedQuestionWithVoteApiMapper {
    /**
     * Flattens the nested user into separate columns. If api.user is null, every user field is
     * stored as null while the question itself is kept. createdDateTime holds the time value of
     * createdDateTime, or null when the API sends no date.
     */
    fun map(api: EventInstanceAskedQuestionWithVoteModelApi): EventAskedQuestionWithVoteEntity {
        return EventAskedQuestionWithVoteEntity(
            eventInstanceAskedQuestionID = api.eventInstanceAskedQuestionID,
            eventID = api.eventID,
            questionBody = api.questionBody,
            createdDateTime = api.createdDateTime?.time,
            votedByCurrentUser = api.votedByCurrentUser,
            numberOfVotes = api.numberOfVotes,
            _userId = api.user?.userId,
            _firstName = api.user?.firstName,
            _lastName = api.user?.lastName,
            _email = api.user?.email,
            _iconPath = api.user?.iconPath,
            _position = api.user?.position,
            _company = api.user?.company,
            _fullName = api.user?.fullName,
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
