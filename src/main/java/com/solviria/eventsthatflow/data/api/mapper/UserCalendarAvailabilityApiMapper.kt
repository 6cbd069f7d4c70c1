/*
 * Converts a calendar availability result from the API into the domain UserCalendarAvailability.
 * map handles the top-level lists and passes each per-user entry to
 * mapUserCalendarAvailabilityItem. That function converts the user's calendar entries and, through
 * the UserApi.mapUser extension, their creator, hosts and users. Some null lists and descriptions
 * are replaced with empty defaults. A reminder type with no matching enum constant makes the whole
 * conversion throw.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.UserApi
import com.solviria.eventsthatflow.data.api.model.UserCalendarAvailabilityModel
import com.solviria.eventsthatflow.data.api.model.UserCalendarAvailabilityResultModel
import com.solviria.eventsthatflow.domain.model.ReminderSettings
import com.solviria.eventsthatflow.domain.model.TimeForAll
import com.solviria.eventsthatflow.domain.model.User
import com.solviria.eventsthatflow.domain.model.UserCalendar
import com.solviria.eventsthatflow.domain.model.UserCalendarAvailability
import com.solviria.eventsthatflow.domain.model.UserCalendarAvailabilityItem
import com.solviria.eventsthatflow.domain.model.UserCalendarSuggestion
import com.solviria.eventsthatflow.domain.model.type.CalendarItemReminder
import java.util.Locale

object UserCalendarAvailabilityApiMapper {
    /**
     * items defaults to an empty list when null, while timeForAll, suggestions and
     * suggestionsReasons are read without a null check. Both timeForAll and suggestions keep only
     * each entry's startDateTime, wrapped in TimeForAll. Each suggestion reason becomes a
     * UserCalendarSuggestion made of its user id and start date.
     */
    fun map(api: UserCalendarAvailabilityResultModel) = UserCalendarAvailability(
        items = api.items?.map {
            // Each entry becomes one UserCalendarAvailabilityItem, in the API's order.
            mapUserCalendarAvailabilityItem(it)
    } ?: listOf(),
        conflictsAvailable = api.conflictsAvailable,
        timeForAll = api.timeForAll.map { TimeForAll(it.startDateTime) },
        suggestions = api.suggestions.map { TimeForAll(it.startDateTime) } ,
        suggestionsReasons = api.suggestionsReasons.map { UserCalendarSuggestion(it.userID, it.startDate) }
    )


    /**
     * Builds one user's availability by copying the three conflict flags and turning each calendar
     * entry into a UserCalendar. For example, an entry with a null description and no
     * reminderSettingsModel yields description "" and reminderSettingsModel null. A null
     * userCalendarItems yields an empty list.
     */
    private fun mapUserCalendarAvailabilityItem(api: UserCalendarAvailabilityModel): UserCalendarAvailabilityItem{
        // Creator, hosts and users all go through mapUser, and a null creator stays null. Reminder
        // minutes are converted with toLong.
        return UserCalendarAvailabilityItem(
            userID = api.userID,
            conflictsAvailable = api.conflictsAvailable,
            conflictIsHardStop = api.conflictIsHardStop,
            conflictIsExchange = api.conflictIsExchange,
            userCalendarItems = api.userCalendarItems?.map { calendar ->
                UserCalendar(
                    contentID = calendar.contentID,
                    contentForeignID = calendar.contentForeignID,
                    contentType = calendar.contentType,
                    allDayEvent = calendar.allDayEvent,
                    name = calendar.name,
                    description = calendar.description ?: "",
                    showAttachmentIndicator = calendar.showAttachmentIndicator,
                    showTimeAsAvailable = calendar.showTimeAsAvailable,
                    status = calendar.status,
                    reminderSettingsModel = calendar.reminderSettingsModel?.let
                    {
                        // The reminderType is uppercased with the root locale and then passed
                        // to valueOf. A name with no matching CalendarItemReminder constant throws
                        // IllegalArgumentException, which aborts the whole map call.
                        ReminderSettings(
                            reminderType = CalendarItemReminder.valueOf(it.reminderType.uppercase(Locale.ROOT)),
                            reminderOverrideMinutesBefore = it.reminderOverrideMinutesBefore.toLong()
                        )
                    },
                    isSupportVideoCall = calendar.isSupportVideoCall,
                    imagePath = calendar.imagePath,
                    contentLocation = calendar.contentLocation,
                    startDateTime = calendar.startDateTime,
                    endDateTime = calendar.endDateTime,
                    startDateUTC = calendar.startDateUTC,
                    endDateUTC = calendar.endDateUTC,
                    contentDisplayID = calendar.contentDisplayID,
                    creator = calendar.creator?.mapUser(),
                    contentHostsList = calendar.contentHostsList?.map { it.mapUser() },
                    contentUsersList = calendar.contentUsersList?.map { it.mapUser() }
                )
            } ?: listOf()
        )
    }

    /**
     * Shared by creator, hosts and users. company is always null here. Null host or
     * user lists stay null, unlike userCalendarItems, which defaults to empty.
     */
    private fun UserApi.mapUser() =
        User(
            id = userId,
            firstName = firstName,
            lastName = lastName,
            email = email,
            iconPath = iconPath,
            position = position,
            company = null,
            fullName = fullName
        )
}
