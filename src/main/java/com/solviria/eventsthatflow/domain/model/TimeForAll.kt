/*
 * Holds one start Date; as a plain class it compares by identity, not value.
 */
package com.solviria.eventsthatflow.domain.model

import java.util.Date

class TimeForAll(
    val startDateTime: Date
)
