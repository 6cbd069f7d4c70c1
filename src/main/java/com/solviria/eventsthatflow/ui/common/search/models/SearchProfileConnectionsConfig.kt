/*
 * Serializable settings: source, optional name, color, plus a required userId and company flag.
 */
package com.solviria.eventsthatflow.ui.common.search.models

import java.io.Serializable

data class SearchProfileConnectionsConfig(
    val source: Source,
    val wheelMenuItemName: String?,
    val color: Int,
    val userId: Long,
    val isCompany: Boolean
): Serializable
