/*
 * Holds a Giphy user's profile fields as Gson reads them from JSON; every field is nullable, so
 * absent keys leave null.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class GiphyUserApi(
    @SerializedName("avatar_url") val avatarUrl: String?,
    @SerializedName("banner_url") val bannerUrl: String?,
    @SerializedName("profile_url") val profileUrl: String?,
    @SerializedName("username") val username: String?,
    @SerializedName("display_name") val displayName: String?,
)
