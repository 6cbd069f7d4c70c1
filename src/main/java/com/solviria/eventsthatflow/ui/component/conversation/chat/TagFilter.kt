/*
 * Keeps a tag only if its name is not a substring of the message, so "hi kotlin" drops the tag
 * "kotlin".
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat

import com.solviria.eventsthatflow.ui.component.conversation.model.Tag

internal class TagFilter(private val message: String) : (Tag) -> Boolean {
	override fun invoke(tag: Tag) = !message.contains(tag.name)
}
