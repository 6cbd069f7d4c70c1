/*
 * Converts mass notifications in two steps: the API list model becomes a storage entity, and the
 * entity becomes the domain model. Dates go from API strings to a SQLite value and then to Joda
 * DateTime. The three id lists are stored as JSON strings through Gson and read back as Long
 * lists.
 */
package com.solviria.eventsthatflow.data.mapper.notification

import com.google.gson.Gson
import com.solviria.eventsthatflow.data.api.model.MassNotificationApiListModel
import com.solviria.eventsthatflow.data.entity.MassNotificationEntity
import com.solviria.eventsthatflow.data.util.fromDateToSQLite
import com.solviria.eventsthatflow.data.util.fromSQLiteToDate
import com.solviria.eventsthatflow.domain.model.MassNotification
import com.solviria.eventsthatflow.utils.extention.fromJsonToLongList
import com.solviria.eventsthatflow.utils.extention.toDate
import com.solviria.eventsthatflow.utils.extention.toJson
import org.joda.time.DateTime
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Used for both date fields in toEntity. The pattern has no time zone or fraction of a second, so
 * parsed times are read in the default zone, and Locale.ENGLISH keeps parsing independent of the
 * device locale.
 */
private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",
    Locale.ENGLISH)

/**
 * The caller supplies the Gson instance. A null schedule or notification date stays null because
 * of the safe calls.
 */
fun MassNotificationApiListModel.toEntity(gson: Gson): MassNotificationEntity =
    MassNotificationEntity(massNotificationID,
        subject,
        notificationBody,
        seminarID,
        scheduleDate?.toDate(dateFormat)?.fromDateToSQLite(),
        notificationDate?.toDate(dateFormat)?.fromDateToSQLite(),
        notificationStatus,
        usersIds.toJson(gson),
        teamsIds.toJson(gson),
        eventIds.toJson(gson),
        isForAll,
        sendAsPush,
        sendAsEmail)

/**
 * Reverses toEntity: a date becomes a DateTime only when a stored value is present.
 */
fun MassNotificationEntity.toDomain(): MassNotification =
    MassNotification(massNotificationID,
        subject,
        notificationBody,
        seminarID,
        scheduleDate?.fromSQLiteToDate()?.let { DateTime(it) },
        notificationDate?.fromSQLiteToDate()?.let { DateTime(it) },
        notificationStatus,
        usersIds.fromJsonToLongList(),
        teamsIds.fromJsonToLongList(),
        eventsIds.fromJsonToLongList(),
        isForAll,
        sendAsPush,
        sendAsEmail)
