/*
 * Turns a weather icon name into a JSON asset file name and a drawable resource. Each is left
 * empty or 0 when nothing matches.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar

import android.content.Context
import androidx.annotation.DrawableRes

import com.solviria.eventsthatflow.R

class WeatherDarkSkyIcon {

    constructor(context: Context, icon: String?) : this(){
        // For "sunset", json becomes "sunset.json" and is kept only if weather/sunset.json is
        // listed. iconRes becomes R.drawable.weather_sunset. A null icon yields "null.json".
        json = "$icon.json"
        // Only keep the file name if a matching asset exists in "weather"
        json = if (json in context.resources.assets.list("weather")!!) json else ""

        iconRes = when (icon) {
            "sunrise" -> R.drawable.weather_sunrise
            "sunset" -> R.drawable.weather_sunset
            else -> 0
        }
    }
    /**
     * The no-arg constructor leaves json empty and iconRes 0.
     */
    constructor()

    var json = ""

    @DrawableRes
    var iconRes = 0
}
