/*
 * Keeps the latest weather result as a JSON-serialized preference under a fixed key and exposes it
 * for writing and observing.
 */
package com.solviria.eventsthatflow.data.repository.preference

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.solviria.eventsthatflow.data.entity.WeatherDarkSkyEntity

class WeatherDarkSkyEntityPreference(
        rxSharedPreferences: RxSharedPreferences,
        converter: WeatherDarkSkyEntityConverter
) {

    /**
     * Until a value is saved, reads and the first emission of asObservable yield this placeholder
     * with null fields and empty lists.
     */
    val weatherDarkSkyPrefs = rxSharedPreferences
            .getObject(
                    "weather_dark_sky",
                    WeatherDarkSkyEntity(null, null, emptyList(), emptyList()),
                    converter)

    fun set(value: WeatherDarkSkyEntity) = weatherDarkSkyPrefs.set(value)

    fun asObservable() = weatherDarkSkyPrefs.asObservable()!!

    /**
     * Symmetric Gson round trip: no field is transformed on the way in or out.
     */
    class WeatherDarkSkyEntityConverter(private val gson: Gson
    ) : Preference.Converter<WeatherDarkSkyEntity> {
        override fun serialize(value: WeatherDarkSkyEntity): String =
                gson.toJson(value)

        override fun deserialize(serialized: String): WeatherDarkSkyEntity =
                gson.fromJson<WeatherDarkSkyEntity>(serialized, WeatherDarkSkyEntity::class.java)
    }
}
