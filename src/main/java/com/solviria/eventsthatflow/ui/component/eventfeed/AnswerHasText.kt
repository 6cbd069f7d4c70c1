/*
 * Predicate that passes an answer only when its text is non-null and non-empty.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed

import com.solviria.eventsthatflow.domain.model.Answer

internal object AnswerHasText : (Answer) -> Boolean {
    override fun invoke(it: Answer): Boolean {
        return it.text?.isNotEmpty() == true
    }
}
