/*
 * Extracts an answer item's answer id, which may be null, as a function object.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment.presenter

import com.solviria.eventsthatflow.domain.model.AnswerItem

internal object OtherAnswerIdSelector : (AnswerItem) -> Long? {
    override fun invoke(item: AnswerItem): Long? {
        return item.answerId

    }

}
