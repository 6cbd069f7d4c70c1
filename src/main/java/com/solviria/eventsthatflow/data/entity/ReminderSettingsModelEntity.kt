/*
 * Holds a reminder type and an optional minutes-before override.
 */
package com.solviria.eventsthatflow.data.entity

data class ReminderSettingsModelEntity(
    val reminderType: String?,
    val reminderOverrideMinutesBefore: Long?
)
