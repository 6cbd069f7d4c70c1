/*
 * One group of items, each item holding a venue. The list may be null.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class ExploreCategoryGroupModelApi(
    @SerializedName("items")
    val items: List<ExploreCategoryGroupItemModelApi>?
)
