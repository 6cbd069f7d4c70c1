/*
 * Holds Java-serializable search settings where wheelMenuItemName may be null and color is a plain
 * Int.
 */
package com.solviria.eventsthatflow.ui.common.search.models

import java.io.Serializable

data class SearchAppointmentConfig(val source: Source,
                                val wheelMenuItemName: String?,
                                val color: Int) : Serializable
