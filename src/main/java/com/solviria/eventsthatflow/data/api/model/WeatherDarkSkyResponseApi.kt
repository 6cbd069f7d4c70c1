/*
 * Holds a weather forecast response parsed by Gson, with location, time zone, a current data
 * point, minute, hour and day blocks, alerts and flags.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null, and
 * callers must check each block before use.
 */
class WeatherDarkSkyResponseApi(
        @SerializedName("latitude") val latitude: Float?,
        @SerializedName("longitude") val longitude: Float?,
        @SerializedName("timezone") val timezone: String?,
        @SerializedName("offset") val offset: Float?,
        @SerializedName("currently") val currently: DataPointModelApi?,
        @SerializedName("minutely") val minutely: DataBlockModelApi?,
        @SerializedName("hourly") val hourly: DataBlockModelApi?,
        @SerializedName("daily") val daily: DataBlockModelApi?,
        @SerializedName("alerts") val alerts: List<AlertModelApi>?,
        @SerializedName("flags") val flags: FlagsModelApi?
)
