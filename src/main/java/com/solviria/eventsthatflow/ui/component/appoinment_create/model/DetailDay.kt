/*
 * Pairs a calendar day with optional earliest and latest availability times kept as strings.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.model

import org.joda.time.DateTime

data class DetailDay(
    val date: DateTime,
    val minTimeAvailableFrom: String?,
    val maxTimeAvailableTo: String?)
