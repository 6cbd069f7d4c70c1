/*
 * Writes each emitted Boolean into the shared BooleanRef, so its holder sees the latest admin
 * flag; a null emission throws at the !! unwrap.
 */
package com.solviria.eventsthatflow.ui.component.appointmentdetail.presenter

import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

internal class AdminFlagUpdater(private val isUserAdmin: Ref.BooleanRef) : Consumer<Boolean> {
    override fun accept(t: Boolean?) {
        isUserAdmin.element = t!!
    }
}
