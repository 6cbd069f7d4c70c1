/*
 * Orders items by ordinal after casting both to ChatFragment.MessageMenuItem; any other type
 * throws ClassCastException.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat

import kotlin.comparisons.compareValues

class MessageMenuComparator<T> : Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int {
        lhs as ChatFragment.MessageMenuItem
        rhs as ChatFragment.MessageMenuItem
        return compareValues(lhs.ordinal, rhs.ordinal)
    }
}
