/*
 * Splits recent activity counts into seminar and company category lists, each entry pairing a
 * category ID with its count.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class SeminarRecentCountersByCategoriesResultModel(
    @SerializedName("SeminarCategories")
    val evetnCategories: List<SeminarRecentCountersByCategoryItemModel>,
    @SerializedName("CompanyCategories")
    val companyCategories: List<SeminarRecentCountersByCategoryItemModel>
)
