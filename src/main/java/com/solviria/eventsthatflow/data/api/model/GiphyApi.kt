package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/** Giphy search or trending response: the gifs, paging and meta. */
data class GiphyApi(
    @SerializedName("data") val data: List<GiphyGifApi>,
    @SerializedName("pagination") val pagination: GiphyPagingApi?,
    @SerializedName("meta") val meta: GiphyMetaApi?,
)
