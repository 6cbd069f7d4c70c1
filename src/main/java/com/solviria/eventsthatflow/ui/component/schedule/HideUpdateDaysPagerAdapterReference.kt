/*
 * Wraps a ScheduleFragment's daysPagerAdapter as a readable and writable property reference, so
 * holders of this object get and set the fragment's adapter through it rather than through the
 * property itself.
 */
package com.solviria.eventsthatflow.ui.component.schedule

import com.solviria.eventsthatflow.ui.component.schedule.adapter.SchedulePagerAdapter
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

internal class HideUpdateDaysPagerAdapterReference(fragment: ScheduleFragment) :
    MutablePropertyReference0(fragment) {
    override fun get() = (receiver as ScheduleFragment).daysPagerAdapter

    /**
     * Passing null or anything other than a SchedulePagerAdapter makes this cast throw.
     */
    override fun set(value: Any?) {
        (receiver as ScheduleFragment).daysPagerAdapter = value as SchedulePagerAdapter
    }

    override val name get() = "daysPagerAdapter"

    override fun getOwner(): KDeclarationContainer = ScheduleFragment::class

    override fun getSignature() =
        "getDaysPagerAdapter()Lcom/solviria/eventsthatflow/ui/component/schedule/adapter/SchedulePagerAdapter;"
}
