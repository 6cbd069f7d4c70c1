/*
 * Lists seminar states as plain constants with no codes or names.
 */
package com.solviria.eventsthatflow.domain.model.type

enum class SeminarStatus {
    UNKNOWN,
    EVENT_REVIEW,
    EVENT_LIVE,
    EVENT_CLOSED,
    EVENT_SCHEDULED,
    DRAFT,
    COMPLETED
}
