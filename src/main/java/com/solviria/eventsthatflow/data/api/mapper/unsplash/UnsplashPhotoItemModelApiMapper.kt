/*
 * Converts an Unsplash photo from the API model into the domain model. It hands the urls and user
 * parts to their own mappers and copies the id, width and height unchanged.
 */
package com.solviria.eventsthatflow.data.api.mapper.unsplash

import com.solviria.eventsthatflow.data.api.model.unsplash.UnsplashPhotoItemModelApi
import com.solviria.eventsthatflow.domain.model.unsplash.UnsplashPhotoItemModel

object UnsplashPhotoItemModelApiMapper {
    fun mapToDomain(apiModel: UnsplashPhotoItemModelApi): UnsplashPhotoItemModel = UnsplashPhotoItemModel(
        id = apiModel.id,
        urls = UnsplashPhotoItemUrlsModelApiMapper.mapToDomain(apiModel.urls),
        user = UnsplashPhotoItemUserModelApiMapper.mapToDomain(apiModel.user),
        width = apiModel.width,
        height = apiModel.height
    )
}
