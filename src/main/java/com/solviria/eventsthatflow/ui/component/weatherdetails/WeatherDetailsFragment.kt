/*
 * Shows the current weather, an hourly and a daily forecast, and a background picture for a
 * seminar location. onCreateView inflates the layout, sets up a transparent toolbar with a close
 * item, and gives both RecyclerViews their layout managers and dividers. onViewCreated then asks
 * the presenter to load the details and the picture. The view-interface setters fill the
 * current-weather fields, format the toolbar date in the given time zone, and attach fresh
 * adapters to the lists. The setters rely on binding, so they must not run before onCreateView.
 */
package com.solviria.eventsthatflow.ui.component.weatherdetails

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivityWeatherDetailBinding
import com.solviria.eventsthatflow.domain.model.DailyWeather
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.ui.component.home.seminar.WeatherDarkSkyIcon
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.utils.extention.getResDrawable
import com.solviria.eventsthatflow.utils.extention.setWeather
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.TreeMap

class WeatherDetailsFragment : MainNavigationFragment(), WeatherDetailsView {
    /**
     * Built lazily from this fragment as its view, so it is first created in onViewCreated or when
     * a setter reads resProvider.
     */
    private val weatherPresenter: WeatherDetailsPresenter by lazy {
        WeatherDetailsPresenter(this)
    }

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityWeatherDetailBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_weather_detail,
            container,
            false
        )

        // Elevation and translationZ are also zeroed below, so the app bar casts no shadow over
        // the background image.
        binding.includeAppBar.appBar.setBackgroundColor(DefaultAppearance.Color.transparent)
        binding.includeAppBar.toolbar.inflateMenu(R.menu.weather_menu)
        // Only the close item is handled; any other menu id is ignored.
        binding.includeAppBar.toolbar.setOnToolbarMenuItemSelectedListener { _, item ->
            when (item.itemId) {
                R.id.weather_menu_item_close -> closeFragment()
            }
        }
        binding.includeAppBar.appBar.elevation = 0f
        binding.includeAppBar.appBar.translationZ = 0f

        setNavigationClick(binding.includeAppBar.toolbar)

        // The lists get layout managers here, before onViewCreated starts loading, so adapters set
        // later always land on configured lists.
        initHourlyList()
        initDailyList()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        weatherPresenter.loadWeatherDetails()
        weatherPresenter.loadSeminarPicture()
    }

    private fun initHourlyList() {
        val dividerItemDecorationHorizontal = DividerItemDecoration(
            requireContext(),
            DividerItemDecoration.HORIZONTAL
        )
        // If the drawable is null, the decoration keeps its default divider.
        getResDrawable(R.drawable.weather_details_hourly_item_divider)?.let {
            dividerItemDecorationHorizontal.setDrawable(it)
        }

        binding.weatherDetailForecastLayout.forecastHourly.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        }
        binding.weatherDetailForecastLayout.forecastHourly.addItemDecoration(
            dividerItemDecorationHorizontal
        )
    }

    private fun initDailyList() {
        val dividerItemDecorationVertical = DividerItemDecoration(
            requireContext(),
            DividerItemDecoration.VERTICAL
        )
        getResDrawable(R.drawable.weather_details_daily_item_divider)?.let {
            dividerItemDecorationVertical.setDrawable(it)
        }

        binding.weatherDetailDailyLayout.forecastDaily.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }
        binding.weatherDetailDailyLayout.forecastDaily.addItemDecoration(
            dividerItemDecorationVertical
        )
    }

    override fun setBackground(background: BitmapDrawable) {
        // Goes through view rather than binding, so it does nothing if the view is gone or has no
        // such ImageView.
        view?.findViewById<ImageView>(R.id.weather_details_background)?.setImageDrawable(background)
    }

    override fun setCurrentWeather(
        icon: WeatherDarkSkyIcon,
        temperature: Float?,
        humidity: Float?,
        windSpeed: Float?,
        precipIntensity: Float?,
        timeZone: TimeZone
    ) {
        binding.weatherDetailCurrentlyLayout.currentlyIcon.setWeather(icon)

        val tempFormatter = weatherPresenter.resProvider.res.getString(
            R.string.weather_details_temperature_formatter
        )

        // Locale.US keeps day and month names in English on any device. The time zone makes the
        // title show today's date at the forecast location rather than on the device.
        val dateFormat = SimpleDateFormat(
            getString(R.string.weather_details_today_formatter),
            Locale.US
        )
        dateFormat.timeZone = timeZone

        binding.includeAppBar.toolbar.title = dateFormat.format(
            Date()
        )
        // The format string comes from resProvider here but from getString in setHourlyWeather.
        binding.weatherDetailCurrentlyLayout.currentlyTemperature.text = String.format(
            tempFormatter,
            temperature
        )
        // If humidity is null, the formatter gets a null argument. The value is treated as a 0–1
        // fraction, so 0.43 becomes "43 %".
        binding.weatherDetailCurrentlyLayout.currentlyHumidity.text = String.format(
            "%.0f %%",
            humidity?.times(100)
        )
        // Units are fixed labels, so the values must already be in mph and in/h. String.format
        // uses the default locale, so 7.6 becomes "8 mph" and 0.0349 becomes "0.03 in/h", with a
        // comma as the separator in some locales.
        binding.weatherDetailCurrentlyLayout.currentlyWind.text = String.format(
            "%.0f %s",
            windSpeed,
            "mph"
        )
        binding.weatherDetailCurrentlyLayout.currentlyPrecipitation.text = String.format(
            "%.2f %s",
            precipIntensity,
            "in/h"
        )
    }

    override fun setHourlyWeather(
        timeLine: TreeMap<Long, Any>,
        maxTemp: Float?,
        minTemp: Float?,
        timeZone: TimeZone
    ) {
        // Each call builds a new adapter that replaces the previous one, rather than updating the
        // existing list.
        val adapter =
            WeatherDetailsHourlyAdapter(
                timeLine,
                weatherPresenter.resProvider,
                timeZone
            )
        // The max and min labels use the same temperature format as the current reading.
        binding.weatherDetailForecastLayout.forecastMaxTemp.text =
            String.format(
                getString(R.string.weather_details_temperature_formatter),
                maxTemp
            )
        binding.weatherDetailForecastLayout.forecastMinTemp.text =
            String.format(
                getString(R.string.weather_details_temperature_formatter),
                minTemp
            )
        binding.weatherDetailForecastLayout.forecastHourly.adapter = adapter
    }

    override fun setDailyWeather(model: List<DailyWeather>, timeZone: TimeZone) {
        // The daily list is likewise rebuilt whole from the model, formatted in the given time
        // zone.
        val adapter =
            WeatherDetailsDailyAdapter(
                model,
                weatherPresenter.resProvider,
                timeZone
            )
        binding.weatherDetailDailyLayout.forecastDaily.adapter = adapter
    }
}
