/*
 * Provides explore-category results from the remote data store, choosing between two remote calls
 * depending on whether a text query is given. Either response is mapped to the domain
 * ExploreCategoryData along with the current location, so callers get the same type from both
 * paths.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.api.mapper.ExploreCategoryApiMapper
import com.solviria.eventsthatflow.data.api.mapper.ExploreCategoryTextSearchApiMapper
import com.solviria.eventsthatflow.data.repository.datasource.explorecategory.ExploreCategoryRemoteDataStore
import com.solviria.eventsthatflow.domain.model.ExploreCategoryData
import com.solviria.eventsthatflow.domain.repository.ExploreCategoryRepository

import io.reactivex.Observable

class ExploreCategoryDataRepository(private val remoteDataStore: ExploreCategoryRemoteDataStore) : ExploreCategoryRepository{

    override fun getExploreCategory(categoryName: String, currentLocation: String, pageToken: String?, price: String, textQuery: String?): Observable<ExploreCategoryData> {
        // Null and empty queries both take the category call, so textQuery "" lists by category
        // while "jazz" runs the text search.
        if(textQuery.isNullOrEmpty())
            return remoteDataStore.exploreCategory(categoryName = categoryName, currentLocation = currentLocation, pageToken = pageToken).map { ExploreCategoryApiMapper.map(it, currentLocation) }
        else
            return remoteDataStore.exploreTextQuery(categoryName = categoryName, currentLocation = currentLocation, pageToken = pageToken, textQuery = textQuery).map {
                ExploreCategoryTextSearchApiMapper.map(it, currentLocation)
            }
    }
}
