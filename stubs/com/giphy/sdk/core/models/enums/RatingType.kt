// Stand-in for the Giphy SDK (not served): the content ratings of GIFs.
package com.giphy.sdk.core.models.enums

@Suppress("EnumEntryName")
enum class RatingType { y, g, pg, pg13, r, unrated, nsfw }
