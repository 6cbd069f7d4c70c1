/*
 * Adapts the asked-question API mapper to an RxJava Function, turning server models into entities
 * that can be stored locally.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.api.mapper.askquestion.EventAskedQuestionWithVoteApiMapper
import com.solviria.eventsthatflow.data.api.model.EventInstanceAskedQuestionWithVoteModelApi
import com.solviria.eventsthatflow.data.entity.EventAskedQuestionWithVoteEntity
import io.reactivex.functions.Function

internal object EventAskedQuestionsApiMapper :
    Function<List<EventInstanceAskedQuestionWithVoteModelApi>, List<EventAskedQuestionWithVoteEntity>> {
    /**
     * Passes the whole list to EventAskedQuestionWithVoteApiMapper.map. AskQuestionDataRepository
     * applies this before saving the entities.
     */
    override fun apply(it: List<EventInstanceAskedQuestionWithVoteModelApi>): List<EventAskedQuestionWithVoteEntity> =
        EventAskedQuestionWithVoteApiMapper.map(it)

}
