/*
 * Maps stored reminder settings to the domain ReminderSettings, converting the reminder type
 * string into a CalendarItemReminder.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.ReminderSettingsModelEntity
import com.solviria.eventsthatflow.domain.model.ReminderSettings
import com.solviria.eventsthatflow.domain.model.type.CalendarItemReminder

object ReminderSettingsModelDataMapper {
    fun map(entity: ReminderSettingsModelEntity?): ReminderSettings? {
        return entity?.run {
            ReminderSettings(
                parseReminderType(reminderType),
                reminderOverrideMinutesBefore
            )
        }
    }

    /**
     * Unlike the other type parsers here, this one has no UNKNOWN fallback. Null or any
     * unrecognised string, for example "default" in lower case, yields null, and map passes that
     * on as the reminder type.
     */
    private fun parseReminderType(type: String?): CalendarItemReminder? =
        when (type) {
            "Default" -> CalendarItemReminder.DEFAULT
            "Disabled" -> CalendarItemReminder.DISABLED
            "Override" -> CalendarItemReminder.OVERRIDE
            else -> null
        }
}
