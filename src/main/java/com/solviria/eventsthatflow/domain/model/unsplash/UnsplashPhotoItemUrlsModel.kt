/*
 * Holds one photo's image addresses in five sizes, each possibly null.
 */
package com.solviria.eventsthatflow.domain.model.unsplash

data class UnsplashPhotoItemUrlsModel(
    val raw: String?,
    val full: String?,
    val regular: String?,
    val small: String?,
    val thumb: String?
)
