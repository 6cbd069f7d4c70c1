/*
 * Serializable; color comes last here, so destructuring order differs from sibling configs.
 */
package com.solviria.eventsthatflow.ui.common.search.models

import java.io.Serializable

data class SearchScheduleConfig(
    val source: Source,
    val wheelMenuItemName: String?,
    val trackId: Long?,
    val isElective: Boolean,
    val color: Int
): Serializable
