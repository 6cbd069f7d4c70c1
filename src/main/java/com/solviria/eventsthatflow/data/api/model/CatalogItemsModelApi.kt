/*
 * Holds a catalog's activity list, which stays empty when Activities is absent.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class CatalogItemsModelApi {
  @SerializedName("Activities") val activities: List<ActivityItemModel> = emptyList()
}
