/*
 * Holds one answer option of a question; all nine of its fields are nullable.
 */
package com.solviria.eventsthatflow.domain.model

data class Answer(
    val weight: Float?,
    val singleSelectMode: Boolean?,
    val parentId: Long?,
    val image: String?,
    val id: Long?,
    val questionId: Long?,
    val label: String?,
    val text: String?,
    val ordinal: Int?
)
