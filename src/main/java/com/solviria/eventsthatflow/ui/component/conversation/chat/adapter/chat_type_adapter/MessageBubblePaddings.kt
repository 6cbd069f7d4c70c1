/*
 * Fixed padding values for message bubbles, visible only within this module.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.chat_type_adapter

internal const val BUBBLE_PADDING_TOP = 9
internal const val BUBBLE_PADDING_END = 15
internal const val BUBBLE_PADDING_BOTTOM = 6
internal const val BUBBLE_PADDING_START = 19
