/*
 * Serializable value with the same three properties as SearchLeadsConfig.
 */
package com.solviria.eventsthatflow.ui.common.search.models

import java.io.Serializable

data class SearchMaterialsConfig(
    val source: Source,
    val wheelMenuItemName: String?,
    val color: Int
): Serializable
