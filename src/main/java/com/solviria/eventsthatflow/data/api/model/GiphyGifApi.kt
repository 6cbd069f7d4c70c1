package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/** One gif of a Giphy search or trending response. */
data class GiphyGifApi(
    @SerializedName("type") val type: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("embed_url") val embedUrl: String?,
    @SerializedName("slug") val slug: String?,
    @SerializedName("bitly_url") val bitlyUrl: String?,
    @SerializedName("username") val username: String?,
    @SerializedName("source") val source: String?,
    @SerializedName("rating") val rating: String?,
    @SerializedName("content_url") val contentUrl: String?,
    @SerializedName("user") val user: GiphyUserApi?,
    @SerializedName("source_tld") val sourceTld: String?,
    @SerializedName("source_post_url") val sourcePostUrl: String?,
    @SerializedName("update_datetime") val updateDatetime: String?,
    @SerializedName("create_datetime") val createDatetime: String?,
    @SerializedName("import_datetime") val importDatetime: String?,
    @SerializedName("trending_datetime") val trendingDatetime: String?,
    @SerializedName("images") val images: GiphyImageApi?,
    @SerializedName("title") val title: String?,
)
