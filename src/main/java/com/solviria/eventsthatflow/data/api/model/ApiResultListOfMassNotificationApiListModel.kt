/*
 * Holds a result's "Items" list, which starts empty until one is assigned.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class ApiResultListOfMassNotificationApiListModel {
    @SerializedName("Items")
    var list: List<MassNotificationApiListModel> = emptyList()
}
