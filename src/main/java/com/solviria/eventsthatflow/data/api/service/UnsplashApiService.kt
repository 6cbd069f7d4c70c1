/*
 * Builds Unsplash photo-listing and search requests against an absolute URL, which bypasses the
 * app's Retrofit base URL.
 */
package com.solviria.eventsthatflow.data.api.service

import com.solviria.eventsthatflow.data.api.model.unsplash.UnsplashPhotoItemModelApi
import com.solviria.eventsthatflow.data.api.model.unsplash.UnsplashSearchResultModelApi

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface UnsplashApiService {

    /**
     * Read through System.getProperty on each access, falling back to the public Unsplash host
     * when app.endpoint.unsplash is unset.
     */
    private val UNSPLASH_BASE_URL: String
        get() = System.getProperty("app.endpoint.unsplash", "https://api.unsplash.com/")

    /**
     * Retrofit uses the absolute default url as it stands and appends the query values. For
     * example, page 2 with 30 items gives photos?page=2&per_page=30 plus client_id.
     */
    @GET
    fun getPhotos(@Url url: String = UNSPLASH_BASE_URL + "photos",
                  @Query("page") page: Int,
                  @Query("per_page") itemsPerPage: Int,
                  @Query("client_id") apiKey: String): Single<List<UnsplashPhotoItemModelApi>>

    @GET
    fun getPhotosByQuery(@Url url: String = UNSPLASH_BASE_URL + "search/photos",
                         @Query("query") query: String,
                         @Query("page") page: Int,
                         @Query("per_page") itemsPerPage: Int,
                         @Query("client_id") apiKey: String): Single<UnsplashSearchResultModelApi>
}
