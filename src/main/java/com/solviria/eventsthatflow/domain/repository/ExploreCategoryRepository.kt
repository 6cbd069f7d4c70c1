/*
 * Declares a paged explore category lookup. pageToken and textQuery may be null, while the
 * category, location and price strings are required.
 */
package com.solviria.eventsthatflow.domain.repository

import com.solviria.eventsthatflow.domain.model.ExploreCategoryData
import io.reactivex.Observable

interface ExploreCategoryRepository {
    fun getExploreCategory(
        categoryName: String,
        currentLocation: String,
        pageToken: String?,
        price: String,
        textQuery: String?
    ): Observable<ExploreCategoryData>
}
