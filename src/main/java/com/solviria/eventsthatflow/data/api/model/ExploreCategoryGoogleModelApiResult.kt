/*
 * Gson-mapped entry for one place in a search result, with geometry, opening hours and photos
 * nested in their own model classes. Property names keep the snake_case JSON keys, and
 * @SerializedName repeats each one. Every field is nullable, so an absent key leaves null.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * rating is a Float and price_level an Int. Both are null when the JSON leaves them out, so
 * callers must null-check before use.
 */
class ExploreCategoryGoogleModelApiResult(
    @SerializedName("geometry")
    val geometry: ExploreCategoryGoogleModelApiGeometry?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("opening_hours")
    val opening_hours: ExploreCategoryGoogleModelApiOpeningHours?,
    @SerializedName("permanently_closed")
    val permanently_closed: Boolean?,
    @SerializedName("photos")
    val photos: List<ExploreCategoryGoogleModelApiPhotos>?,
    @SerializedName("place_id")
    val place_id: String?,
    @SerializedName("scope")
    val scope: String?,
    @SerializedName("price_level")
    val price_level: Int?,
    @SerializedName("rating")
    val rating: Float?,
    @SerializedName("reference")
    val reference: String?,
    @SerializedName("types")
    val types: List<String>?,
    @SerializedName("vicinity")
    val vicinity: String?,
    @SerializedName("formatted_address")
    val formatted_address: String?
)
