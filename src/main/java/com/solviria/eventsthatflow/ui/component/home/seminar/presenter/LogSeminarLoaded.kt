/*
 * RxJava Consumer that sends L.d a message built from each received Seminar's name, ignoring its
 * other fields.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar.presenter

import com.solviria.eventsthatflow.domain.model.Seminar
import com.solviria.eventsthatflow.utils.L
import io.reactivex.functions.Consumer

internal object LogSeminarLoaded : Consumer<Seminar> {
    override fun accept(seminar: Seminar) {
        L.d("Seminar loaded ${seminar.name}")
    }
}
