/*
 * Reads and saves a Joda DateTime for the last cancelled notification, each call as a one-shot
 * Single.
 */
package com.solviria.eventsthatflow.domain.repository

import io.reactivex.Single

import org.joda.time.DateTime

interface UpgradeNotificationRepository {
    fun getLastCancelNotificationDateTime(): Single<DateTime>
    fun saveLastCancelNotificationDateTime(dateTime: DateTime): Single<Unit>
}
