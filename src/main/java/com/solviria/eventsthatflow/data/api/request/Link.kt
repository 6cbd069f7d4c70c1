/*
 * A Serializable key/value pair of strings, mapped by Gson to the JSON keys "Key" and "Value".
 */
package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Link (
    @SerializedName("Key")
    val key: String,

    @SerializedName("Value")
    val value: String
) : Serializable
