/*
 * One page of photo search results, with the overall hit and page counts.
 */
package com.solviria.eventsthatflow.domain.model.unsplash

data class UnsplashSearchResultModel(
    val total: Int?,
    val totalPages: Int?,
    val results: List<UnsplashPhotoItemModel>
)
