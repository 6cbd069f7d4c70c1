/*
 * Produces a marker span with no styling, leaving the text unchanged.
 */
package com.solviria.eventsthatflow.ui.component.mention.span

class MentionEmptySpanCreator : MentionSpanCreator {
    override fun create() = object : MentionSpan {}
}
