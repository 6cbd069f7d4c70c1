/*
 * Four states; ordinal() follows declaration order, so NONE is 0.
 */
package com.solviria.eventsthatflow.ui.common.search.models

enum class Status {
    NONE,
    SHOW_HISTORY,
    SHOW_ALL_ITEM_LIST,
    SHOW_FILTERED_ITEM_LIST,
}
