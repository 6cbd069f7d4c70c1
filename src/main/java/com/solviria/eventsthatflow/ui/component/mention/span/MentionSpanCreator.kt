/*
 * Factory for MentionSpan instances, implemented by the empty and stored creators.
 */
package com.solviria.eventsthatflow.ui.component.mention.span

interface MentionSpanCreator {
    fun create(): MentionSpan
}
