/*
 * Gson model of the catalog setup, bundling programs, categories and program activities in mutable
 * lists that callers may change after parsing.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class CatalogConfigModelApi(
  @SerializedName("Programs") val programs: MutableList<ProgramModelApi>,
  @SerializedName("Categories") val categories: MutableList<CatalogCategoryIdModelApi>,
  @SerializedName("ProgramActivities") val programActivities: MutableList<ProgramActivityModel>
)
