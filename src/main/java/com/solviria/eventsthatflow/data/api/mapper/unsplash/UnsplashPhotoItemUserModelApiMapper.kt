/*
 * Converts an API photo user into the domain model by copying its name; no other field is read.
 */
package com.solviria.eventsthatflow.data.api.mapper.unsplash

import com.solviria.eventsthatflow.data.api.model.unsplash.UnsplashPhotoItemUserModelApi
import com.solviria.eventsthatflow.domain.model.unsplash.UnsplashPhotoItemUserModel

object UnsplashPhotoItemUserModelApiMapper {
    fun mapToDomain(apiModel: UnsplashPhotoItemUserModelApi): UnsplashPhotoItemUserModel = UnsplashPhotoItemUserModel(
        name = apiModel.name
    )
}
