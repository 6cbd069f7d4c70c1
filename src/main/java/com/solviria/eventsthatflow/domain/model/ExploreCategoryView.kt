/*
 * Tracks one category's load state: isLoading starts true and data starts null.
 */
package com.solviria.eventsthatflow.domain.model

class ExploreCategoryView(val exploreCategory: ExploreCategory) {
    public var isLoading: Boolean = true
    public var exploreCategoryData: ExploreCategoryData? = null
}
