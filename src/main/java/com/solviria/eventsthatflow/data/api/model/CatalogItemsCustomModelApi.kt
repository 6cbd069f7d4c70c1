/*
 * Wraps a response's CatalogItems object, which stays null when that key is absent.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class CatalogItemsCustomModelApi {
  @SerializedName("CatalogItems") var catalogItems: CatalogItemsModelApi? = null
    private set
}
