/*
 * Loads a weather forecast through the use case, converts it to the app locale, and pushes three
 * sections to the view: the current hour, an hourly timeline that mixes hour entries with sunrise
 * and sunset points, and the first days. It also loads a background bitmap with Glide. The
 * forecast handler builds the current entry first, because the hourly step reads the stored
 * currentlyWeather that it sets. The subscription is added to disposables, and errors are only
 * logged.
 */
package com.solviria.eventsthatflow.ui.component.weatherdetails

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.transition.Transition
import com.solviria.eventsthatflow.BaseApp
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.interactor.GetWeatherDarkSkyUseCase
import com.solviria.eventsthatflow.domain.model.CurrentlyWeather
import com.solviria.eventsthatflow.domain.model.DailyWeather
import com.solviria.eventsthatflow.domain.model.HourlyWeather
import com.solviria.eventsthatflow.domain.model.WeatherDarkSky
import com.solviria.eventsthatflow.resources.ResProviderImpl
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.common.SimpleTarget
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.weather.WeatherToLocalUtil

import io.reactivex.rxkotlin.plusAssign

import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.TreeMap

import org.koin.core.inject

class WeatherDetailsPresenter(view: WeatherDetailsView) : BasePresenter<WeatherDetailsView>(view) {

	private val context: Context by inject()
	private val weatherUseCase: GetWeatherDarkSkyUseCase by inject()
	val resProvider: ResProviderImpl by inject()

	private val preferableHourlyCount = 25
	private val preferableDailyCount = 7

	private lateinit var currentlyWeather: CurrentlyWeather

	/**
	 * Each call starts a new subscription. Results arrive in processingWeather and failures go
	 * only to the log.
	 */
	fun loadWeatherDetails() {
		weatherUseCase
				.react(Unit)
				.map { WeatherToLocalUtil(BaseApp.locale).getLocalWeatherModel(it) }
				.subscribe(
						{ processingWeather(it) },
						{ processingError(it) }
				)
				.let { disposables += it }
	}

	fun loadSeminarPicture() {
		prepareBackground(SeminarUtils.backgroundPath)
	}

	/**
	 * DiskCacheStrategy.DATA keeps the fetched source data on disk. When the bitmap is ready, the
	 * view gets it wrapped with the app resources.
	 */
	private fun prepareBackground(path: String) {
		GlideApp.with(context).asBitmap().load(path).diskCacheStrategy(DiskCacheStrategy.DATA).into(object :
				SimpleTarget<Bitmap>() {
			override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
				view?.setBackground(BitmapDrawable(resProvider.res, resource))
			}
		})
	}

	/**
	 * A null model is ignored, so no section of the view is updated.
	 */
	private fun processingWeather(weatherDarkSky: WeatherDarkSky?) {
		weatherDarkSky?.let {

			val timeZone = TimeZone.getTimeZone(it.timezone) ?: kotlin.run { return }

			prepareCurrent(it, timeZone)
			prepareHourly(it, timeZone)
			prepareDaily(it, timeZone)
		}
	}

	/**
	 * Picks the hourly entry whose hour and day of year match now, comparing both in the device's
	 * default time zone rather than the forecast's. If several match, the last one wins. With no
	 * match the first hourly entry is used, which needs a non-empty hourly list.
	 */
	private fun prepareCurrent(weatherDarkSky: WeatherDarkSky, timeZone: TimeZone) {
		val current = Calendar.getInstance()
		val select = Calendar.getInstance()
		var currentHourly: HourlyWeather? = null
		weatherDarkSky
				.hourly
				.forEach {
					it.time?.let { weatherTime ->
						select.timeInMillis = weatherTime * 1000
						if (isSameHour(current, select)) currentHourly = it
					}
				}

		val weather = currentHourly ?: weatherDarkSky.hourly[0]

		// The date keeps the hourly time in seconds, so it lines up with the hourly keys of the timeline
		currentlyWeather = CurrentlyWeather(
				weather.icon,
				null,
				weather.temperature,
				Date(weather.time!!),
				sunriseTime = null,
				sunsetTime = null,
				humidity = weather.humidity,
				precipIntensity = weather.precipIntensity,
				windSpeed = weather.windSpeed
		)

		view?.setCurrentWeather(
				currentlyWeather.icon,
				currentlyWeather.temperature,
				currentlyWeather.humidity,
				currentlyWeather.windSpeed,
				currentlyWeather.precipIntensity,
				timeZone
		)
	}

	private fun isSameHour(currentCalendar: Calendar, comparedCalendar: Calendar) =
			comparedCalendar[Calendar.HOUR_OF_DAY] == currentCalendar[Calendar.HOUR_OF_DAY] &&
					comparedCalendar[Calendar.DAY_OF_YEAR] == currentCalendar[Calendar.DAY_OF_YEAR]

	/**
	 * Keeps future hours only, at most 25. It then adds the daily sunrise and sunset times that
	 * fall between the first and last kept hour, inclusive and in seconds.
	 */
	private fun prepareHourly(weatherDarkSky: WeatherDarkSky, timeZone: TimeZone) {
		val hourlyWeatherList = weatherDarkSky
				.hourly
				.filter { filterHourlyWeather(it.time) }
				.take(preferableHourlyCount)

		val startTime = hourlyWeatherList.first().time ?: return
		val endTime = hourlyWeatherList.last().time ?: return

		val rangeFilter: (time: Long?) -> Boolean = { range ->
			startTime <= range!! && range <= endTime
		}

		val sunsetWeather = weatherDarkSky.daily.filter { it.sunsetTime != null && it.sunriseTime != null }

		// When either time of a day is in range, both of that day's times are put into the
		// timeline below, so one of them may lie outside the hour range.
		val sunsetSunriseWeather: List<DailyWeather> = sunsetWeather.filter {
			rangeFilter(it.sunsetTime) || rangeFilter(it.sunriseTime)
		}
				.filter {
					it.sunriseTime != null || it.sunsetTime != null
				}


		val timeline: TreeMap<Long, Any> = TreeMap<Long, Any>().apply {
			hourlyWeatherList.forEach {
				it.time?.let { time ->
					this[time] = it
				}
			}

			sunsetSunriseWeather.forEach {
				it.sunriseTime?.let { sunriseTime ->
					it.sunsetTime?.let { sunsetTime ->
						put(sunriseTime, it)
						put(sunsetTime, it)
					}
				}
			}
		}

		// The current entry goes in at its own hour key. It usually sorts before all kept hours
		// because that hour began before now and was filtered out: at 10:20 the 10:00 entry lands
		// ahead of 11:00. A key that already holds an hour is overwritten.
		timeline[currentlyWeather.dateTime!!.time] = currentlyWeather

		// Sunrise/sunset entries are not kept at the edges of the timeline
		val firstValue = timeline.entries.first()
		// Only one entry is checked and dropped at each end, so a second sun entry behind it
		// stays.
		if (firstValue.value is DailyWeather) {
			timeline.remove(firstValue.key)
		}

		val lastValue = timeline.entries.last()
		if (lastValue.value is DailyWeather) {
			timeline.remove(lastValue.key)
		}

		// The current temperature joins the hourly ones so the range also covers it. The list is
		// never empty, so max and min are not null here, but a null hourly temperature throws.
		val temperatures = arrayListOf<Float>().apply {
			addAll(hourlyWeatherList.map { it.temperature!! })
			add(currentlyWeather.temperature!!)
		}

		view?.setHourlyWeather(
				timeline,
				temperatures.max(),
				temperatures.min(),
				timeZone
		)
	}

	/**
	 * Passes the first seven daily entries in forecast order, without filtering.
	 */
	private fun prepareDaily(weatherDarkSky: WeatherDarkSky, timeZone: TimeZone) {
		view?.setDailyWeather(weatherDarkSky
				.daily
				.take(preferableDailyCount), timeZone)
	}

	/**
	 * True only for times after now. A null time counts as 0 and is dropped.
	 */
	private fun filterHourlyWeather(hourlyWeatherTime: Long?) = Date().time < (hourlyWeatherTime ?: 0) * 1000

	private fun processingError(throwable: Throwable) {
		L.e(throwable)
	}
}
