/*
 * Holds the Id returned by a save response, which reads as null when Id is absent.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class SaveSuccessApi(
        @SerializedName("Id")
        val id: Long?
)
