/*
 * Converts an Unsplash search response into the domain model, keeping both totals and mapping each
 * photo through the photo item mapper, so the order and count of results are preserved.
 */
package com.solviria.eventsthatflow.data.api.mapper.unsplash

import com.solviria.eventsthatflow.data.api.model.unsplash.UnsplashSearchResultModelApi
import com.solviria.eventsthatflow.domain.model.unsplash.UnsplashSearchResultModel

object UnsplashSearchResultModelApiMapper {
    fun mapToDomain(apiModel: UnsplashSearchResultModelApi): UnsplashSearchResultModel = UnsplashSearchResultModel(
        total = apiModel.total,
        totalPages = apiModel.totalPages,
        results = apiModel.results.map(UnsplashPhotoItemModelApiMapper::mapToDomain)
    )
}
