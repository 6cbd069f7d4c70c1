/*
 * Converts chart statistics for one answer group into a presenter model, adding whether the
 * participant chose that group.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.domain.model.AnswerChartStatistic
import com.solviria.eventsthatflow.domain.model.AssessmentAnswerStatistic

object AnswerChartStatisticPresenterMapper {
  fun map(answerChartStatistic: AnswerChartStatistic,
          participantAnswerIds: List<Long>?): AssessmentAnswerStatistic {
    return AssessmentAnswerStatistic(
        answerChartStatistic.answerLabel,
        answerChartStatistic.isCorrect,
        answerChartStatistic.count,
        answerChartStatistic.percentFormatted,
        answerChartStatistic.percent,
        answerChartStatistic.answerIds,
        checkParticipant(answerChartStatistic.answerIds, participantAnswerIds)
    )
  }

  /**
   * A single-answer group matches if the participant's list contains that id, so [5] matches [3,
   * 5]. Larger groups need exact, order-sensitive list equality, so [2, 4] does not match [4, 2].
   * A null participant list always gives false.
   */
  private fun checkParticipant(answerIds: List<Long>, participantAnswerIds: List<Long>?): Boolean {
    participantAnswerIds ?: return false
    return when (answerIds.size) {
      1 -> participantAnswerIds.contains(answerIds[0])
      else -> answerIds == participantAnswerIds
    }
  }
}
