/*
 * Classifies a name/value pair by comparing the private name against four fixed keys, ignoring
 * case.
 */
package com.solviria.eventsthatflow.domain.model

data class CustomItemInfo(private val name: String?, val value: String?) {

    fun isType(): Boolean {
        // A null name gives false, and "type" or "TYPE" both match.
        return TYPE.equals(name, ignoreCase = true)
    }

    fun isDeepLink(): Boolean {
        return DEEP_LINK.equals(name, ignoreCase = true)
    }

    fun isSeminarId(): Boolean {
        return SEMINAR_ID.equals(name, ignoreCase = true)
    }

    fun isEventId(): Boolean {
        return EVENT_ID.equals(name, ignoreCase = true)
    }

    private companion object {
        const val TYPE = "Type"
        const val DEEP_LINK = "DeepLink"
        const val SEMINAR_ID = "SeminarId"
        const val EVENT_ID = "EventId"
    }
}
