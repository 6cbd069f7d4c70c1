/*
 * Weather error consumer that passes L.e a single message, a fixed prefix followed by the
 * throwable's string form.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar.presenter

import com.solviria.eventsthatflow.utils.L

import io.reactivex.functions.Consumer

internal object HomePresenterWeatherErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        L.e("weather dark sky error $throwable")
    }
}
