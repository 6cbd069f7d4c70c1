/*
 * Holds the "Materials" and "TagClouds" JSON lists through Gson; private setters keep both
 * read-only to other code, and each stays null when its key is absent.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class ActivityAdditionalInfoModelApi {
    @SerializedName("Materials")
    var materials: List<SeminarModalityModelApi>? = null
        private set

    @SerializedName("TagClouds")
    var tagClouds: List<TagCloudModelApi>? = null
        private set
}
