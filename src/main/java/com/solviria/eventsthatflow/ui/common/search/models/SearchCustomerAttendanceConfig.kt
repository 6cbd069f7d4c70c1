/*
 * Java-serializable search settings with the same three fields as SearchAppointmentConfig, where
 * only wheelMenuItemName is nullable.
 */
package com.solviria.eventsthatflow.ui.common.search.models

import java.io.Serializable

data class SearchCustomerAttendanceConfig(val source: Source,
                                val wheelMenuItemName: String?,
                                val color: Int) : Serializable
