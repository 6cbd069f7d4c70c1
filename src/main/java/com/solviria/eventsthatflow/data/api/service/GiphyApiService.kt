/*
 * Retrofit builds the Giphy requests from these declarations; each call returns a Single carrying
 * the parsed GiphyApi response, and every call needs the api_key.
 */
package com.solviria.eventsthatflow.data.api.service

import com.solviria.eventsthatflow.data.api.model.GiphyApi

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Giphy search and trending endpoints for gifs and stickers. Null parameters are left out of the
 * request.
 */
interface GiphyApiService {

    /**
     * limit and offset page the search: limit 25 with offset 50 asks for results 51 to 75, the
     * third page of 25.
     */
    @GET("gifs/search")
    fun gifsSearch(@Query("api_key") apiKey: String,
                   @Query("q") query: String,
                   @Query("limit") limit: Int?,
                   @Query("offset") offset: Int?,
                   @Query("rating") rating: String?,
                   @Query("lang") lang: String?,
                   @Query("random_id") randomId: String?): Single<GiphyApi>

    /**
     * Same parameters and paging as gifsSearch, sent to the sticker search path instead.
     */
    @GET("stickers/search")
    fun stickersSearch(@Query("api_key") apiKey: String,
                       @Query("q") query: String,
                       @Query("limit") limit: Int?,
                       @Query("offset") offset: Int?,
                       @Query("rating") rating: String?,
                       @Query("lang") lang: String?,
                       @Query("random_id") randomId: String?): Single<GiphyApi>

    /**
     * Trending takes no query and no lang; limit, offset, rating and randomId work as in the
     * search calls.
     */
    @GET("gifs/trending")
    fun gifsTrending(@Query("api_key") apiKey: String,
                     @Query("limit") limit: Int?,
                     @Query("offset") offset: Int?,
                     @Query("rating") rating: String?,
                     @Query("random_id") randomId: String?): Single<GiphyApi>

    /**
     * Sticker counterpart of gifsTrending, with identical parameters.
     */
    @GET("stickers/trending")
    fun stickersTrending(@Query("api_key") apiKey: String,
                         @Query("limit") limit: Int?,
                         @Query("offset") offset: Int?,
                         @Query("rating") rating: String?,
                         @Query("random_id") randomId: String?): Single<GiphyApi>
}
