/*
 * Holds the current @-mention match in edited text; it is cleared, or filled from a regex
 * MatchResult.
 */
package com.solviria.eventsthatflow.ui.component.mention

import kotlin.text.MatchResult

internal data class MentionCandidate(var text: String = "",
                                   var searchText: String = "",
                                   var first: Int = 0,
                                   var last: Int = 0) {

    fun isEmpty() = text.isEmpty() && searchText.isEmpty() && first == 0 && last == 0

    fun setEmpty() {
        text = ""
        searchText = ""
        first = 0
        last = 0
    }

    fun setFrom(item: MatchResult?) {
        if (null == item) {
            setEmpty()
        } else {
            // first and last are inclusive bounds: a match "@ann" at index 4 gives first 4, last 7
            // and searchText "ann".
            text = item.value
            searchText = item.value.removePrefix("@")
            first = item.range.first
            last = item.range.last
        }
    }
}
