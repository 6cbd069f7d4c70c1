package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * One Dark Sky data point (the current weather, an hour or a day). Times are Unix seconds; keys are
 * lowercase like DataBlockModelApi's. Any key may be missing, so every field is nullable.
 */
data class DataPointModelApi(
    @SerializedName("time") val time: Long?,
    @SerializedName("summary") val summary: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("sunriseTime") val sunriseTime: Long?,
    @SerializedName("sunsetTime") val sunsetTime: Long?,
    @SerializedName("precipIntensity") val precipIntensity: Float?,
    @SerializedName("precipProbability") val precipProbability: Float?,
    @SerializedName("precipType") val precipType: String?,
    @SerializedName("temperature") val temperature: Float?,
    @SerializedName("temperatureMin") val temperatureMin: Float?,
    @SerializedName("temperatureMax") val temperatureMax: Float?,
    @SerializedName("apparentTemperature") val apparentTemperature: Float?,
    @SerializedName("dewPoint") val dewPoint: Float?,
    @SerializedName("humidity") val humidity: Float?,
    @SerializedName("pressure") val pressure: Float?,
    @SerializedName("windSpeed") val windSpeed: Float?,
    @SerializedName("windBearing") val windBearing: Float?,
    @SerializedName("cloudCover") val cloudCover: Float?,
    @SerializedName("visibility") val visibility: Float?,
    @SerializedName("ozone") val ozone: Float?
) {
    /** The point's time as a Date. */
    val dateTime: Date?
        get() = time?.let { Date(it * 1000) }
}
