/*
 * Holds Link values under the Links key, and Java serialization needs Link to be Serializable too.
 */
package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PostTextData(
    @SerializedName("Links")
    val links: List<Link>
) : Serializable
