/*
 * Serializable settings carrying source, optional name, color and a company flag.
 */
package com.solviria.eventsthatflow.ui.common.search.models

import java.io.Serializable

data class SearchProfileNotesConfig(
    val source: Source,
    val wheelMenuItemName: String?,
    val color: Int,
    val isCompany: Boolean
): Serializable
