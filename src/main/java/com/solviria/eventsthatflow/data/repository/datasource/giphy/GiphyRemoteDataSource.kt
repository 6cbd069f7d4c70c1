/*
 * Wraps the Giphy API service so callers can search or list trending GIFs and stickers without
 * passing an API key. Each method forwards its arguments by name to the matching service call,
 * adds the companion object's key, and returns the service's Single unchanged.
 */
package com.solviria.eventsthatflow.data.repository.datasource.giphy

import com.solviria.eventsthatflow.data.api.model.GiphyApi
import com.solviria.eventsthatflow.data.api.service.GiphyApiService

import io.reactivex.Single

class GiphyRemoteDataSource(private val api: GiphyApiService) {
    /**
     * Every filter defaults to null and the query defaults to an empty string; how the service
     * handles a null or empty value is up to the service.
     */
    fun gifsSearch(query: String = "", limit: Int? = null, offset: Int? = null, rating: String? = null, lang: String? = null,
                   randomId: String? = null): Single<GiphyApi> = api.gifsSearch(apiKey = KEY, query = query, limit = limit, offset = offset, rating = rating, lang = lang, randomId = randomId)
    fun stickersSearch(query: String = "", limit: Int? = null, offset: Int? = null, rating: String? = null, lang: String? = null,
                   randomId: String? = null): Single<GiphyApi> = api.stickersSearch(apiKey = KEY, query = query, limit = limit, offset = offset, rating = rating, lang = lang, randomId = randomId)
    /**
     * Trending calls take no query or language; their other parameters match the search calls.
     */
    fun gifsTrending(limit: Int? = null, offset: Int? = null, rating: String? = null, randomId: String? = null): Single<GiphyApi> = api.gifsTrending(apiKey = KEY, limit = limit, offset = offset, rating = rating, randomId = randomId)
    fun stickersTrending(limit: Int? = null, offset: Int? = null, rating: String? = null, randomId: String? = null): Single<GiphyApi> = api.stickersTrending(apiKey = KEY, limit = limit, offset = offset, rating = rating, randomId = randomId)

    companion object {
        // Giphy API key sent with every request
        private const val KEY = "YOUR_GIPHY_API_KEY"
    }
}
