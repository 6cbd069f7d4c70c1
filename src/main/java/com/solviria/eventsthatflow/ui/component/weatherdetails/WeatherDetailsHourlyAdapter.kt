/*
 * Shows a time-ordered weather timeline in a RecyclerView, mixing current and hourly weather rows
 * with sunrise and sunset rows. The TreeMap is flattened into an entry list keyed by epoch
 * seconds. Each entry's value type picks the view type, which picks the holder and layout, and
 * then which bind overload runs. Times are formatted in the supplied time zone using format
 * strings read through ResProvider.
 */
package com.solviria.eventsthatflow.ui.component.weatherdetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.CurrentlyWeather
import com.solviria.eventsthatflow.domain.model.DailyWeather
import com.solviria.eventsthatflow.domain.model.HourlyWeather
import com.solviria.eventsthatflow.resources.ResProvider
import com.solviria.eventsthatflow.ui.component.home.seminar.WeatherDarkSkyIcon
import com.solviria.eventsthatflow.utils.extention.setWeather

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.TreeMap

class WeatherDetailsHourlyAdapter(
    timeLine : TreeMap<Long, Any>,
    val resProvider: ResProvider,
    val timeZone: TimeZone
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A new list built from the map's entries in ascending key order; adapter positions index
     * straight into it.
     */
    var timeLineData: List<Map.Entry<Long, Any>> = timeLine.entries.toList()

    val viewTypeSunRiseSet = 1

    var viewTypeWeather = 0
        private set

    override fun getItemViewType(position: Int): Int {
        // Any value that is not CurrentlyWeather or HourlyWeather, such as a DailyWeather, becomes
        // a sunrise or sunset row.
        return when(timeLineData[position].value){
            is CurrentlyWeather -> viewTypeWeather
            is HourlyWeather -> viewTypeWeather
            else -> viewTypeSunRiseSet
        }
    }

    inner class DetailHourlyVH(itemView: View) : RecyclerView.ViewHolder(itemView){
        val timeTextView = itemView.findViewById<TextView>(R.id.weather_details_hourly_time)
        val weatherIcon = itemView.findViewById<LottieAnimationView>(R.id.weather_details_icon)
        val temperatureTextView = itemView.findViewById<TextView>(R.id.weather_details_hourly_temperature)

        fun bind(item : HourlyWeather){
            // A formatter is built on every bind. Keys and times are in seconds, so they are
            // multiplied by 1000 to get Date milliseconds, and a null time leaves the label null.
            SimpleDateFormat(
                resProvider.res.getString(R.string.weather_details_hours_formatter),
                Locale.US
            ).apply {
                timeZone = this@WeatherDetailsHourlyAdapter.timeZone
            }.apply {
                // Inside apply, this call resolves to the holder's three-argument bind, because
                // SimpleDateFormat has no bind method.
                bind(
                    item.time?.let { format(Date(it * 1000)) },
                    item.icon,
                    item.temperature
                )
            }
        }

        fun bind(item: CurrentlyWeather){
            val label = resProvider.res.getString(R.string.weather_details_now)
            bind(label, item.icon, item.temperature)
        }

        /**
         * Shared by both weather overloads. The views come from nullable lookups, so a layout
         * without one of the ids just skips that view.
         */
        fun bind(time: String?, icon: WeatherDarkSkyIcon, temperature: Float?){
            timeTextView?.text = time
            weatherIcon?.setWeather(icon, false)
            val temperatureFormatter = resProvider.res.getString(R.string.weather_details_temperature_formatter)
            temperatureTextView?.text = String.format(temperatureFormatter, temperature)
        }
    }

    inner class SunsetRiseVM(itemView: View) : RecyclerView.ViewHolder(itemView){
        val timeTextView = itemView.findViewById<TextView>(R.id.weather_details_sunset_sunrise_time)
        val icon = itemView.findViewById<ImageView>(R.id.weather_details_sunset_sunrise_icon)
        val labelTextView = itemView.findViewById<TextView>(R.id.weather_details_sunset_sunrise_label)

        fun bind(time: Long, isSunset: Boolean){
            val timeString = SimpleDateFormat(
                resProvider.res.getString(R.string.weather_details_sunset_rise_time_formatter), Locale.US
            ).apply {
                timeZone = this@WeatherDetailsHourlyAdapter.timeZone
            }.format(Date(time * 1000))
            timeTextView?.text = timeString

            icon?.setImageResource(
                if(isSunset) R.drawable.weather_sunset else R.drawable.weather_sunrise
            )

            // getText rather than getString keeps any styling in the string resource.
            labelTextView?.text = resProvider.res.getText(
                if (isSunset) R.string.weather_details_sunset else R.string.weather_details_sunrise
            )
        }
    }

    /**
     * True when the entry and the present moment round to the same hour, and false for a null
     * time. For example, at 14:40 now becomes 15:00, and an entry at 14:55 also becomes 15:00, so
     * it matches. Both Calendars use the default time zone, not the adapter's timeZone.
     */
    private fun isCurrent(hourlyWeather: HourlyWeather) = hourlyWeather.time?.let {
        val r1 = Calendar.getInstance().roundToHour()

        val time = Calendar.getInstance().apply {
            timeInMillis = it * 1000
        }
        val r2 = time.roundToHour()

        r1 == r2
    } ?: false

    // Rounds to the nearest full hour: minutes at or above the threshold go up
    private fun Calendar.roundToHour(round: Int = 30) : Calendar {
        // Mutates the receiver and returns it: 10:30 becomes 11:00, while 10:29 becomes 10:00.
        if (get(Calendar.MINUTE) >= round)
            add(Calendar.HOUR_OF_DAY, 1)
        this[Calendar.MINUTE] = 0
        this[Calendar.SECOND] = 0
        this[Calendar.MILLISECOND] = 0
        return this
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        // Any view type other than viewTypeWeather gets the sunrise/sunset layout.
        return if (viewType == viewTypeWeather) {
            val view = inflater.inflate(R.layout.list_item_weather_details_hourly, parent, false)
            DetailHourlyVH(view)
        }else{
            val view = inflater.inflate(R.layout.list_item_weather_details_hourly_sunset_sunrise, parent, false)
            SunsetRiseVM(view)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SunsetRiseVM) {
            val item = timeLineData[position].value as? DailyWeather
            // The key tells sunset from sunrise for the DailyWeather value. If the value is not a
            // DailyWeather, item is null, the comparison is false, and the row shows as sunrise.
            val isSunset = timeLineData[position].key == item?.sunsetTime
            holder.bind(timeLineData[position].key, isSunset)
        }else if(holder is DetailHourlyVH){
            // getItemViewType sends only CurrentlyWeather and HourlyWeather values to this holder,
            // so the else branch has nothing to bind.
            when(val item = timeLineData[position].value){
                is CurrentlyWeather -> holder.bind(item)
                is HourlyWeather -> holder.bind(item)
                else -> {}
            }
        }
    }

    override fun getItemCount(): Int = timeLineData.size

}
