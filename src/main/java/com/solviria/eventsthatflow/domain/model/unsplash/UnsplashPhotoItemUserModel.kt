/*
 * Holds the photo author's name, which may be null.
 */
package com.solviria.eventsthatflow.domain.model.unsplash

data class UnsplashPhotoItemUserModel(
    val name: String?
)
