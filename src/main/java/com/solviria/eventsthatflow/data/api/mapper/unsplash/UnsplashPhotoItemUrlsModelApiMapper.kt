/*
 * Copies the five size-variant URLs of an Unsplash photo from the API model into the domain model
 * one for one, without changing any value.
 */
package com.solviria.eventsthatflow.data.api.mapper.unsplash

import com.solviria.eventsthatflow.data.api.model.unsplash.UnsplashPhotoItemUrlsModelApi
import com.solviria.eventsthatflow.domain.model.unsplash.UnsplashPhotoItemUrlsModel

object UnsplashPhotoItemUrlsModelApiMapper {
    fun mapToDomain(apiModel: UnsplashPhotoItemUrlsModelApi): UnsplashPhotoItemUrlsModel = UnsplashPhotoItemUrlsModel(
        raw = apiModel.raw,
        full = apiModel.full,
        regular = apiModel.regular,
        small = apiModel.small,
        thumb = apiModel.thumb
    )
}
