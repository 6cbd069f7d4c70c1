/*
 * Tells whether a nullable date has already passed: true when at or before now, false for null.
 */
package com.solviria.eventsthatflow.domain.utils

import org.joda.time.DateTime

fun DateTime?.filterNotReleased() = this?.let { it.isBeforeNow || it.isEqualNow } ?: false
