package com.solviria.eventsthatflow.ui.component.conversation.chat.adapter.chat_type_adapter

/**
 * Bubble paddings for the four edges; start is the widest.
 */
internal const val top = 9
internal const val end = 15
internal const val bottom = 6
internal const val start = 19
