package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/** Giphy paging api model */
data class GiphyPagingApi(
    @SerializedName("offset") val offset: Int?,
    @SerializedName("total_count") val totalCount: Int?,
    @SerializedName("count") val count: Int?,
)
