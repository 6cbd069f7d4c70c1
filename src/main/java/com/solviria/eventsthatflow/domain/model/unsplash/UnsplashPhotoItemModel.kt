package com.solviria.eventsthatflow.domain.model.unsplash

data class UnsplashPhotoItemModel(
    val id: String?,
    val urls: UnsplashPhotoItemUrlsModel,
    val user: UnsplashPhotoItemUserModel,
    val width: Int?,
    val height: Int?
)
