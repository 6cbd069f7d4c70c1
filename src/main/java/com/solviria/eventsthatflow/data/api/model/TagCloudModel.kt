/*
 * Wraps the single tag cloud entry found under the JSON key TagCloud.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class TagCloudModel(
    @SerializedName("TagCloud")
    val tagCloud: TagCloudModelApi
)
