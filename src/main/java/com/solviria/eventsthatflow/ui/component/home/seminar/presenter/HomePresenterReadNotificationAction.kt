/*
 * A no-op RxJava Action: run performs no work at all.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar.presenter

import io.reactivex.functions.Action

internal object HomePresenterReadNotificationAction : Action {
    override fun run(){}
}
