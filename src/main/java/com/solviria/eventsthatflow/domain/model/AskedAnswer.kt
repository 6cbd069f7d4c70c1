/*
 * Immutable answer option tied to question and parent, with every field nullable.
 */
package com.solviria.eventsthatflow.domain.model

data class AskedAnswer(val weight: Float?, val singleSelectMode: Boolean?, val parentId: Long?, val image: String?, val id: Long?, val questionId: Long?, val label: String?, val text: String?, val ordinal: Int?)
