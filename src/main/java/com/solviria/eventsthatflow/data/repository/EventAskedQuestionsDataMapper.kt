/*
 * Adapts the entity mapper for asked questions to an RxJava Function, giving domain questions with
 * votes.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.entity.EventAskedQuestionWithVoteEntity
import com.solviria.eventsthatflow.data.entity.mapper.askquestion.EventAskedQuestionWithVoteDataMapper
import com.solviria.eventsthatflow.domain.model.schedule.askquestion.EventAskedQuestionWithVote
import io.reactivex.functions.Function

internal object EventAskedQuestionsDataMapper :
    Function<List<EventAskedQuestionWithVoteEntity>, List<EventAskedQuestionWithVote>> {
    /**
     * Applied to both the cached and the fresh remote list after they are merged, so both reach
     * callers in the same form.
     */
    override fun apply(it: List<EventAskedQuestionWithVoteEntity>): List<EventAskedQuestionWithVote> =
        EventAskedQuestionWithVoteDataMapper.map(it)

}
