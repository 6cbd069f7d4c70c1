/*
 * Wraps one track under the JSON key Track, so track stays null when that key is missing.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class TrackModel {
    @SerializedName("Track")
    var track: TrackJson? = null
}
