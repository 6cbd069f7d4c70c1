/*
 * Has exactly two values, so a when over it needs only these two branches.
 */
package com.solviria.eventsthatflow.domain.model

/**
 * An appointment is either booked (common) or a draft saved before booking.
 */
enum class RoomReservationType {
    COMMON,
    DRAFT
}
