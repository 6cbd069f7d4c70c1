/*
 * Distinct integer codes for question-list row kinds: title, question, empty.
 */
package com.solviria.eventsthatflow.ui.component.live_presentation.lists.common

object QuestionListParams {
    const val ITEM_TYPE_TITLE = 0
    const val ITEM_TYPE_ITEM = 1
    const val ITEM_TYPE_EMPTY = 2
}
