/*
 * Rebuilds a weather model so that its temperatures suit the device locale. Incoming values are
 * treated as Fahrenheit and turned into Celsius unless the locale's country is Liberia, Burma or
 * the USA. New current, daily and hourly objects are built with every other field copied
 * unchanged. Only current temperature, daily max and min, and hourly temperature and apparent
 * temperature pass through convertTemperatureToLocal, and null temperatures stay null.
 */
package com.solviria.eventsthatflow.utils.weather

import com.solviria.eventsthatflow.domain.model.CurrentlyWeather
import com.solviria.eventsthatflow.domain.model.DailyWeather
import com.solviria.eventsthatflow.domain.model.HourlyWeather
import com.solviria.eventsthatflow.domain.model.WeatherDarkSky
import com.solviria.eventsthatflow.ui.component.home.seminar.WeatherDarkSkyIcon
import java.util.Locale

/**
 * A null locale has no country, so with it every temperature is converted to Celsius.
 */
class WeatherToLocalUtil(private val currentLocale: Locale?) {

    private companion object {
        const val COUNTRY_CODE_LIBERIA = "LR"
        const val COUNTRY_CODE_BURMA = "MM"
        const val COUNTRY_CODE_USA = "US"
    }

    /**
     * Keeps the timezone and maps each daily and hourly entry in order, so the list sizes and
     * ordering match the input.
     */
    fun getLocalWeatherModel(model: WeatherDarkSky): WeatherDarkSky {
        return WeatherDarkSky(
            model.timezone, convertToLocal(
                model.currently
            ),
            model.daily.map { it -> convertToLocal(it) },
            model.hourly.map { it -> convertToLocal(it) }
        )
    }

    private fun convertToLocal(model: CurrentlyWeather?): CurrentlyWeather? {
        // A missing current block passes through as null instead of failing.
        if (model == null) {
            return null
        }

        return CurrentlyWeather(
            model.icon,
            model.summary,
            model.temperature?.let { convertTemperatureToLocal(it) },
            model.dateTime,
            model.sunriseTime,
            model.sunsetTime,
            model.humidity,
            model.precipIntensity,
            model.windSpeed
        )
    }

    private fun convertToLocal(model: DailyWeather): DailyWeather {
        return DailyWeather(
            model.icon,
            model.time,
            model.temperatureMax?.let { convertTemperatureToLocal(it) },
            model.temperatureMin?.let { convertTemperatureToLocal(it) },
            model.sunriseTime,
            model.sunsetTime,
            model.precipProbability
        )
    }

    private fun convertToLocal(model: HourlyWeather): HourlyWeather {
        return HourlyWeather(
            model.apparentTemperature?.let { convertTemperatureToLocal(it) },
            model.cloudCover,
            model.dewPoint,
            model.humidity,
            model.icon,
            model.ozone,
            model.precipIntensity,
            model.precipType,
            model.pressure,
            model.summary,
            model.temperature?.let { convertTemperatureToLocal(it) },
            model.time,
            model.visibility,
            model.windBearing,
            model.windSpeed
        )
    }

    private fun convertTemperatureToLocal(temperature: Float): Float {
        // Only these three country codes keep the value as it is; any other country, an empty
        // country or a null locale falls through to Celsius.
        when (currentLocale?.country) {
            COUNTRY_CODE_LIBERIA -> return temperature
            COUNTRY_CODE_BURMA -> return temperature
            COUNTRY_CODE_USA -> return temperature
        }
        return convertToCelsius(temperature)
    }

    private fun convertToCelsius(temperatureInFahrenheit: Float): Float {
        // For example, 68 °F gives (68 - 32) * 5 / 9 = 20 °C. The Float arithmetic keeps
        // fractions, so 33 °F gives about 0.56 °C.
        return (temperatureInFahrenheit - 32) * 5 / 9
    }
}
