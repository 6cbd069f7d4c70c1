/*
 * Wraps the "ActivityItem" JSON object; the property stays null when that key is absent.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class ActivityItemModel {
    @SerializedName("ActivityItem")
    var activityItem: ActivityItemApi? = null
        private set
}
