/*
 * Wraps a result's location point under the geometry JSON key.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class ExploreCategoryGoogleModelApiGeometry(
    @SerializedName("location")
    val location: ExploreCategoryGoogleModelApiGeometryLocation?
)
