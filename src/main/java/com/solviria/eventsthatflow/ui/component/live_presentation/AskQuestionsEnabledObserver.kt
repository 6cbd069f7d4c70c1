/*
 * Reacts to the ask-questions flag of the live presentation screen by updating the activity's
 * disabled flag and its note input. When the flag turns true it starts feeding question lists into
 * the adapter, shows the questions menu item and may show a start tooltip. When it turns false it
 * only may show an end tooltip.
 */
package com.solviria.eventsthatflow.ui.component.live_presentation

import androidx.lifecycle.Observer

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.presentation.PresentationAskQuestionSettings
import com.solviria.eventsthatflow.domain.model.presentation.PresentationAskedQuestion

import kotlin.Pair

internal class AskQuestionsEnabledObserver constructor(
    private val presentationActivity: LivePresentationActivity
) : Observer<Boolean> {

    override fun onChanged(askQuestionsEnabled: Boolean) {

        // Stored inverted before the next call, which reads the value back from the activity.
        presentationActivity.isAskQuestionsDisabled = !askQuestionsEnabled

        presentationActivity.setupWriteNoteInput(
            selectedNavigationItemId = presentationActivity.bottomBar.selectedItemId,
            isAskQuestionsDisabled = presentationActivity.isAskQuestionsDisabled
        )

        if (askQuestionsEnabled) {
            presentationActivity.questionsViewModel
                .questionsWithSettings
                .observe(presentationActivity, object : Observer<Pair<PresentationAskQuestionSettings, List<PresentationAskedQuestion>>> {
                    override fun onChanged(questionsPairWithConfig: Pair<PresentationAskQuestionSettings, List<PresentationAskedQuestion>>) {
                        // The pair holds the question list as its second element and the settings
                        // as its first, so the arguments are passed in the reverse of the pair's
                        // order.
                        presentationActivity.questionsAdapter.submitItems(questionsPairWithConfig.second, questionsPairWithConfig.first)
                    }
                })
            presentationActivity.bottomBar.menu.findItem(R.id.item_questions).isVisible = true

            presentationActivity.showAskQuestionsStartTooltipIfNeed()
        } else {
            presentationActivity.showAskQuestionsEndTooltipIfNeed()
        }
    }
}
