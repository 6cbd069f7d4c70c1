/*
 * Wraps the UserProfile JSON object in a mutable, nullable property.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class UserProfileModelApi(
        @SerializedName("UserProfile")
        var userProfileEntity: UserProfileApi?
)
