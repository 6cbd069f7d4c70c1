package com.solviria.eventsthatflow.ui.component.appointment

import com.solviria.eventsthatflow.domain.model.DictionaryWithItems

/**
 * Orders dictionaries whose ID is in the given list first.
 */


class SelectedFirstComparator<T>(private val list: List<Long>) : Comparator<T> {

    /**
     * Arguments are swapped so contained IDs (true) sort before others. Each comparison scans the
     * list linearly.
     */
    override fun compare(a: T, b: T): Int {
        return compareValuesBy(b, a) {
            list.contains((it as DictionaryWithItems).metadataDictionaryID)
        }
    }
}
