/*
 * Gson model of one catalog category: its ID, which may be null, its ordinal position and its
 * name.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class CatalogCategoryIdModelApi(
  @SerializedName("CatalogCategoryID") val catalogCategoryId: Long?,
  @SerializedName("Ordinal") val ordinal: Int,
  @SerializedName("Name") val name: String
)
