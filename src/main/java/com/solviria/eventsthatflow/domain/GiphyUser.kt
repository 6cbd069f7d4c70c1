/*
 * Holds five nullable text fields for a user; data class equality compares all five.
 */
package com.solviria.eventsthatflow.domain

data class GiphyUser(
    val avatarUrl: String?,
    val bannerUrl: String?,
    val profileUrl: String?,
    val username: String?,
    val displayName: String?
)
