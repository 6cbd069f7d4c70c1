/*
 * Rx error consumer that passes each throwable to L.e without rethrowing it.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment.presenter

import com.solviria.eventsthatflow.utils.L

import io.reactivex.functions.Consumer

internal object SaveErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        L.e(e)
    }
}
