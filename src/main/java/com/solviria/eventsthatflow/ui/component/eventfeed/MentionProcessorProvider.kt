/*
 * Each call builds a new MentionProcessor wired to the post-creation activity. Mention requests
 * load through the presenter with the activity's isCompany flag. The next two callbacks show and
 * hide the suggestions list, and spans come from MentionStoredSpanCreator.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed

import com.solviria.eventsthatflow.ui.component.mention.MentionProcessor
import com.solviria.eventsthatflow.ui.component.mention.span.MentionStoredSpanCreator

internal class MentionProcessorProvider(private val activity: CreateFeedPostActivity) : () -> MentionProcessor {

    override fun invoke() = MentionProcessor(
            { request -> activity.presenter.loadMentions(request, activity.isCompany) },
            { activity.showMentionsSuggestionsList(true) },
            { activity.showMentionsSuggestionsList(false) },
            MentionStoredSpanCreator(activity))
}
