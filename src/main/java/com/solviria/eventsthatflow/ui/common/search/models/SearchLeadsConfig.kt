/*
 * Serializable value of source, optional menu item name and color.
 */
package com.solviria.eventsthatflow.ui.common.search.models

import java.io.Serializable

data class SearchLeadsConfig(
    val source: Source,
    val wheelMenuItemName: String?,
    val color: Int
): Serializable
