/*
 * Reminder settings with non-null fields: a reminder type name and an Int count of minutes before.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class ReminderSettingsModel(
    @SerializedName("ReminderType")
    val reminderType: String,
    @SerializedName("ReminderOverrideMinutesBefore")
    val reminderOverrideMinutesBefore: Int
)
