/*
 * Same fields as SearchAttendeesConfig, and serializing it also requires Source to be serializable
 * or writing fails.
 */
package com.solviria.eventsthatflow.ui.common.search.models

import java.io.Serializable

data class SearchCustomersConfig(val source: Source,
                                val wheelMenuItemName: String?,
                                val isCompany: Boolean,
                                val color: Int) : Serializable
