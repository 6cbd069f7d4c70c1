/*
 * Adapts a Kotlin function taking a SeminarUser to RxJava's Consumer interface, calling it once
 * for each emitted user.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar.presenter

import com.solviria.eventsthatflow.domain.model.SeminarUser
import io.reactivex.functions.Consumer

internal class SeminarUserConsumer(private val function: (SeminarUser) -> Unit) :
    Consumer<SeminarUser> {
    override fun accept(user: SeminarUser) {
        function(user)
    }
}
