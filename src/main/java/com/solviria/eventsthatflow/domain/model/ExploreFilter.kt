/*
 * Holds explore settings for sort order, search text and cost list, each defaulting from the
 * companion values, and is Serializable.
 */
package com.solviria.eventsthatflow.domain.model

import java.io.Serializable
import java.util.ArrayList

data class ExploreFilter(
    var sortType: SortType = DEF_SORT_TYPE,
    var searchQuery: String = DEF_SEARCH_QUERY,
    var coastList: List<Int> = DEF_COST_LIST
): Serializable {

    /**
     * Compares the same three fields a data class would, and hashCode is still generated from
     * them, so the two agree.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is ExploreFilter) return false
        if (searchQuery != other.searchQuery) return false
        if (sortType != other.sortType) return false
        return coastList == other.coastList
    }

    // возможные типы сортировки
    enum class SortType {
        BY_DISTANCE, // по расстоянию
        BY_RATING,  // по рейтингу
    }

    companion object {
        // дефолтные значения
        val DEF_SORT_TYPE = SortType.BY_DISTANCE // по расстоянию
        /**
         * Because this is a var, changing it alters the default for filters made later.
         */
        var DEF_SEARCH_QUERY = ""                // по строке поиска
        val DEF_COST_LIST: List<Int> =  ArrayList<Int>()

    }

}
