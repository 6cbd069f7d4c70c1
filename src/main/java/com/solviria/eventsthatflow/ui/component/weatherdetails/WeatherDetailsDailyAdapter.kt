/*
 * Shows a list of DailyWeather entries in a RecyclerView, one row each. onCreateViewHolder
 * inflates a data-bound row and wraps its root in a holder, and onBindViewHolder hands the item at
 * that position to the holder's bind. bind writes the day label, icon and max and min temperatures
 * into the row. The adapter keeps the most recently inflated binding in a shared field, which bind
 * reads only as a fallback.
 */
package com.solviria.eventsthatflow.ui.component.weatherdetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ListItemWeatherDetailsDailyBinding
import com.solviria.eventsthatflow.domain.model.DailyWeather
import com.solviria.eventsthatflow.resources.ResProvider
import com.solviria.eventsthatflow.utils.extention.setWeather
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class WeatherDetailsDailyAdapter(
    val items: List<DailyWeather>,
    val resProvider: ResProvider,
    val timeZone: TimeZone
) : RecyclerView.Adapter<WeatherDetailsDailyAdapter.WeatherDailyVH>() {

    /**
     * Overwritten on every onCreateViewHolder call, so it holds only the newest row's binding;
     * reading it before any row is inflated throws.
     */
    private lateinit var binding: ListItemWeatherDetailsDailyBinding

    inner class WeatherDailyVH(item: View) : RecyclerView.ViewHolder(item) {

        fun bind(dailyWeather: DailyWeather) {
            // The formatter is rebuilt on each bind from a resource pattern with Locale.US. Its
            // time zone is set so the day label follows the given zone, not the device's.
            val format =
                SimpleDateFormat(resProvider.res.getString(R.string.weather_details_daily_day_formatter), Locale.US).also {
                    it.timeZone = timeZone
                }
            // Use the binding of this holder's own view, not the one inflated last
            val itemBinding = DataBindingUtil.getBinding<ListItemWeatherDetailsDailyBinding>(itemView) ?: binding
            itemBinding.weatherDetailsDailyDay.text = format.format(dailyWeather.time)
            itemBinding.weatherDetailsDailyIcon.setWeather(dailyWeather.icon)
            // Max and min share one resource pattern, so both temperatures are formatted the same
            // way.
            itemBinding.weatherDetailsDailyMaxTemp.text =
                String.format(resProvider.res.getString(R.string.weather_details_temperature_formatter), dailyWeather.temperatureMax)
            itemBinding.weatherDetailsDailyMinTemp.text =
                String.format(resProvider.res.getString(R.string.weather_details_temperature_formatter), dailyWeather.temperatureMin)
        }
    }

    override fun onBindViewHolder(holder: WeatherDailyVH, position: Int) {
        // The position must lie within items, or the list lookup throws.
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeatherDailyVH {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.list_item_weather_details_daily,
            parent,
            false
        )
        return WeatherDailyVH(binding.root)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
