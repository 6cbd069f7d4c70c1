/*
 * Java-serializable search settings holding a source, a nullable wheelMenuItemName and an Int
 * color.
 */
package com.solviria.eventsthatflow.ui.common.search.models

import java.io.Serializable

data class SearchEventsConfig(val source: Source,
                                val wheelMenuItemName: String?,
                                val color: Int) : Serializable
