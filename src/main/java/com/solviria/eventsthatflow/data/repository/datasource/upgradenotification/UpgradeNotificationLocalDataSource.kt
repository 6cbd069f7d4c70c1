/*
 * Stores and reads, through SharedPreferences, the timestamp at which the upgrade notification was
 * last closed. Both operations are exposed as Single so callers can compose them in Rx chains. A
 * read before any save yields 0.
 */
package com.solviria.eventsthatflow.data.repository.datasource.upgradenotification

import android.content.SharedPreferences

import io.reactivex.Single

class UpgradeNotificationLocalDataSource constructor(
    private val sharedPreferences: SharedPreferences
) {

    companion object {
        private const val KEY_UPGRADE_NOTIFICATION_LAST_CLOSED_DATE_TIME = "com.solviria.eventsthatflow.key_upgrade_notif_last_closed"

        private const val DEF_UPGRADE_NOTIFICATION_LAST_CLOSED_DATE_TIME: Long = 0
    }

    /**
     * An exception from the preferences read is delivered through onError instead of being thrown
     * to the subscriber.
     */
    fun getNotificationClosedTimestamp(): Single<Long> = Single
        .create<Long> {
            try {
                it.onSuccess(
                    sharedPreferences.getLong(
                        KEY_UPGRADE_NOTIFICATION_LAST_CLOSED_DATE_TIME,
                        DEF_UPGRADE_NOTIFICATION_LAST_CLOSED_DATE_TIME
                    )
                )
            } catch (e: Exception) {
                it.onError(e)
            }
        }

    fun saveNotificationClosedDateTime(timestamp: Long): Single<Unit> = Single
        .create<Unit> {
            try {
                // apply() commits to memory at once and writes to disk asynchronously, so success
                // is emitted before the disk write has finished.
                sharedPreferences.edit()
                    .putLong(KEY_UPGRADE_NOTIFICATION_LAST_CLOSED_DATE_TIME, timestamp)
                    .apply()
                it.onSuccess(Unit)
            } catch (e: Exception) {
                it.onError(e)
            }
        }
}
