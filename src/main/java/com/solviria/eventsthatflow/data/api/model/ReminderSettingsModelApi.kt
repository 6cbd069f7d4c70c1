/*
 * Nullable counterpart of ReminderSettingsModel, using Long minutes, so absent JSON keys come
 * through as null.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class ReminderSettingsModelApi(
    @SerializedName("ReminderType")
    val reminderType: String?,
    @SerializedName("ReminderOverrideMinutesBefore")
    val reminderOverrideMinutesBefore: Long?
)
