/*
 * Names search outcomes, each carrying a mutable payload that every reader of that constant
 * shares.
 */
package com.solviria.eventsthatflow.ui.common.search.models

enum class SearchEvent(var payload: Any? = null) {
    REGISTERED_URL_LOADED(),
    CHANGE_EVENT_SUCCESS(),
    CHANGE_EVENT_FAILURE(),
    SHOW_VENUE_DETAILS(),
    GO_TO_LEAD_DETAILS(),
    RAW_DATA_DOWNLOADED()
}
