/*
 * Immutable value for one answer: ids, range value, ordinal and text.
 */
package com.solviria.eventsthatflow.domain.model

data class AnswerItem(val answerId: Long?, val pairedAnswerId: Long?, val rangeValue: Float?, val ordinal: Int?, val answerTextValue: String?)
