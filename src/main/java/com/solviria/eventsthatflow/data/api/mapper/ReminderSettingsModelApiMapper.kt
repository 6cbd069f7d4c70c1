/*
 * Copies reminder settings from API form to entity form, field by field.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.ReminderSettingsModelApi
import com.solviria.eventsthatflow.data.entity.ReminderSettingsModelEntity

object ReminderSettingsModelApiMapper {

    fun map(api: ReminderSettingsModelApi?): ReminderSettingsModelEntity? {
        // A null input gives null, so callers can pass an optional field straight through.
        if (api == null) {
            return null
        }

        return ReminderSettingsModelEntity(
            reminderType = api.reminderType,
            reminderOverrideMinutesBefore = api.reminderOverrideMinutesBefore
        )
    }

}
