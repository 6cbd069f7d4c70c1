/*
 * Gson-mapped wrapper for a list payload read from the Items key.
 */
package com.solviria.eventsthatflow.data.api

import com.google.gson.annotations.SerializedName

data class ApiResultList<out T>(
    @SerializedName("Items")
    val items: List<T> = emptyList(),
)
