/*
 * A no-op RxJava Action: run returns Unit and does no work.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar.presenter

import io.reactivex.functions.Action

internal object HomePresenterUnreadCountAction : Action {
    override fun run() = Unit
}
