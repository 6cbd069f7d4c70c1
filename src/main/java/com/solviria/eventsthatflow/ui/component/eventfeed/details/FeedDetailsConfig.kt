/*
 * Bundles a color int, an id and a company flag into one Java-serializable value with data-class
 * equality.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.details

import java.io.Serializable

data class FeedDetailsConfig(
    val appearanceColor: Int,
    val id: Long,
    val isCompany: Boolean
) : Serializable
