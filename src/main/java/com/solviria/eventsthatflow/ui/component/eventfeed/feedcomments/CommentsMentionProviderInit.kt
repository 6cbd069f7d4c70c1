/*
 * Builds a MentionProcessor for the comments fragment that sends typed mentions to the view
 * model's loader and shows or hides the suggestion list through the fragment.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.feedcomments

import com.solviria.eventsthatflow.ui.component.mention.MentionProcessor
import com.solviria.eventsthatflow.ui.component.mention.span.MentionStoredSpanCreator

internal class CommentsMentionProviderInit(private val fragment: CommentsFragment): () -> MentionProcessor {

    override fun invoke(): MentionProcessor {
        // requireContext throws when the fragment is detached, so invoke this only while it is
        // attached.
        return MentionProcessor(
            { mention ->
                fragment.viewModel.loadMentions(
                    mention,
                    fragment.isCompanyMode
                )
            },
            { fragment.showMentionsSuggestionsList(true) },
            { fragment.showMentionsSuggestionsList(false) },
            MentionStoredSpanCreator(fragment.requireContext())
        )
    }

}
