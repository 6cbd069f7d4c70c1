/*
 * Paging request body where either value may be null, which default Gson settings leave out.
 */
package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName

data class PagingArgs(
    @SerializedName("Page")
    val page: Int?,
    @SerializedName("PageSize")
    val pageSize: Int?
)
