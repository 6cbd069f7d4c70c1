/*
 * Exposes the daysPagerAdapter of the ScheduleFragment passed in as a mutable property reference,
 * so holders of it read and replace that fragment's adapter through get and set.
 */
package com.solviria.eventsthatflow.ui.component.schedule

import com.solviria.eventsthatflow.ui.component.schedule.adapter.SchedulePagerAdapter
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

internal class ShowUpdateDaysPagerAdapterReference(fragment: ScheduleFragment) :
    MutablePropertyReference0(fragment) {
    /**
     * The receiver is always the fragment given to the constructor, so this cast holds.
     */
    override fun get() = (receiver as ScheduleFragment).daysPagerAdapter

    override fun set(value: Any?) {
        (receiver as ScheduleFragment).daysPagerAdapter = value as SchedulePagerAdapter
    }

    override val name get() = "daysPagerAdapter"

    override fun getOwner(): KDeclarationContainer = ScheduleFragment::class

    override fun getSignature() =
        "getDaysPagerAdapter()Lcom/solviria/eventsthatflow/ui/component/schedule/adapter/SchedulePagerAdapter;"
}
