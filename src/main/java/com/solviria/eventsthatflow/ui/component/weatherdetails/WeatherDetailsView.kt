/*
 * Callbacks the weather details presenter invokes on the screen, each forecast section passed with
 * the forecast's time zone.
 */
package com.solviria.eventsthatflow.ui.component.weatherdetails

import android.graphics.drawable.BitmapDrawable

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.DailyWeather
import com.solviria.eventsthatflow.ui.component.home.seminar.WeatherDarkSkyIcon

import java.util.TimeZone
import java.util.TreeMap

interface WeatherDetailsView : BaseView {
	fun setBackground(background: BitmapDrawable)
	fun setCurrentWeather(
			icon: WeatherDarkSkyIcon,
			temperature: Float?,
			humidity: Float?,
			windSpeed: Float?,
			precipIntensity: Float?,
			timeZone: TimeZone
	)
	/**
	 * Timeline keys are forecast times in seconds. The values are HourlyWeather, DailyWeather for
	 * sun points, or the one CurrentlyWeather entry, sorted by time.
	 */
	fun setHourlyWeather(timeLine: TreeMap<Long,Any>, maxTemp: Float?, minTemp: Float?, timeZone: TimeZone)
	fun setDailyWeather(model: List<DailyWeather>, timeZone: TimeZone)
}
