/*
 * Pairs an optional QuestionSet with Answer values; the defaults allow a no-argument constructor
 * call.
 */
package com.solviria.eventsthatflow.domain.model.ars

import com.solviria.eventsthatflow.domain.model.Answer
import com.solviria.eventsthatflow.domain.model.QuestionSet

data class QuestionSetMetaModel(
    var belongToCorrect:List<Answer> = emptyList(),
    var questionSet: QuestionSet? =null
)
