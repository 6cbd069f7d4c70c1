/*
 * Java-serializable search settings like SearchAppointmentConfig plus an isCompany flag, with
 * wheelMenuItemName allowed to be null.
 */
package com.solviria.eventsthatflow.ui.common.search.models

import java.io.Serializable

data class SearchAttendeesConfig(val source: Source,
                                val wheelMenuItemName: String?,
                                val isCompany: Boolean,
                                val color: Int) : Serializable
