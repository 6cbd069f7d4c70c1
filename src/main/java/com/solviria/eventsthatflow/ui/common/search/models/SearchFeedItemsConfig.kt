/*
 * Serializable search settings for feed items, compared and copied by all five properties.
 */
package com.solviria.eventsthatflow.ui.common.search.models

import java.io.Serializable

data class SearchFeedItemsConfig(
    val source: Source,
    val wheelMenuItemName: String?,
    val color: Int,
    val isCompany: Boolean,
    val categoryId: Long?
): Serializable
