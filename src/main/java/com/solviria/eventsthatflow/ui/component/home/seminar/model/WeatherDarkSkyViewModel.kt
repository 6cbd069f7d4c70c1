/*
 * Pairs a WeatherDarkSkyIcon with an optional label, and both stay reassignable.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar.model

import com.solviria.eventsthatflow.ui.component.home.seminar.WeatherDarkSkyIcon

class WeatherDarkSkyViewModel(
        var icon: WeatherDarkSkyIcon,
        var label : String?
)
