/*
 * A reusable function object that returns the nullable answerId of an answer item.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment.presenter

import com.solviria.eventsthatflow.domain.model.AnswerItem

@Suppress("MemberVisibilityCanBePrivate")
internal object AnswerItemIdSelector : Function1<AnswerItem, Long?> {
    override fun invoke(answer: AnswerItem): Long? {
        // Passes null straight through when the item has no answerId.
        return answer.answerId
    }
}
