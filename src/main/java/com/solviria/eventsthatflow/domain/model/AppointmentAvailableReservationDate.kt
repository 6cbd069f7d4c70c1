/*
 * Holds a reservable date with optional earliest and latest times as strings.
 */
package com.solviria.eventsthatflow.domain.model

import java.util.Date

class AppointmentAvailableReservationDate(val date: Date, val minTimeAvailableFrom: String?, val maxTimeAvailableTo: String?)
