/*
 * Maps a domain answer to the poll widget's answer, keeping its id and turning null text into an
 * empty string.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed

import com.solviria.eventsthatflow.domain.model.Answer
import com.solviria.eventsthatflow.ui.widget.CreatePollView

internal object AnswerToPollAnswer : (Answer) -> CreatePollView.Answer {
    override fun invoke(it: Answer): CreatePollView.Answer {
        return CreatePollView.Answer(it.id, it.text ?: "")
    }
}
