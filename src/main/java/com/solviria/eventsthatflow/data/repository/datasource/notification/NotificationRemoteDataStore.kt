/*
 * Wraps the message and seminar-admin web services into Singles for fetching inbox and mass
 * notifications, marking inbox messages read, and deleting or clearing them. Each method calls one
 * endpoint and maps its response to a plain value; read-status calls turn a failed result code
 * into an error, while delete and clear report it as false.
 */
package com.solviria.eventsthatflow.data.repository.datasource.notification

import com.solviria.eventsthatflow.data.api.WebApiResultCode
import com.solviria.eventsthatflow.data.api.getRequiredData
import com.solviria.eventsthatflow.data.api.model.InboxCompositeModelModelApi
import com.solviria.eventsthatflow.data.api.model.MassNotificationApiListModel
import com.solviria.eventsthatflow.data.api.request.GetMessageParameters
import com.solviria.eventsthatflow.data.api.service.MessageApiService
import com.solviria.eventsthatflow.data.api.service.SeminarAdminApiService
import com.solviria.eventsthatflow.utils.SeminarUtils
import io.reactivex.Single
import org.joda.time.DateTime

class NotificationRemoteDataStore(private val messageApiService: MessageApiService, private val seminarAdminApiService: SeminarAdminApiService) {

    // Inbox of the last month
    fun getNotifications(): Single<InboxCompositeModelModelApi> {

        // DateTime.toString gives the ISO-8601 timestamp of now minus one month as the inbox
        // start.
        return messageApiService.getInbox(DateTime.now().minusMonths(1).toString(), getAll = true)
            .map { it.getRequiredData() }
    }

    fun getMassNotifications(): Single<List<MassNotificationApiListModel>> {

        return seminarAdminApiService.getMassNotifications(SeminarUtils.getSeminarId())
            .map { it.returnValue?.list ?: listOf() }
    }

    fun markNotificationAsRead(notificationKey: String) :  Single<Boolean> {

        return messageApiService.setReadStatus(notificationKey, isRead = true)
            .map {
                // A null code counts as failure too, so the Single errors with the server's error
                // message.
                if (it.resultCode == null || it.resultCode != WebApiResultCode.SUCCESS.value) {
                    throw RuntimeException(it.errorMessage)
                }
                true
            }
    }

    fun markNotificationAsRead(notificationKeys: List<String>) :  Single<Boolean> {

        return messageApiService.setReadStatus(messageIds = notificationKeys, isRead = true)
            .map {
                if (it.resultCode == null || it.resultCode != WebApiResultCode.SUCCESS.value) {
                    throw RuntimeException(it.errorMessage)
                }
                true
            }
    }

    fun deleteInboxNotification(notificationKey: String): Single<Boolean> {

        // Unlike marking read, a non-success code gives false instead of an error.
        return messageApiService.deleteInboxNotification(GetMessageParameters(notificationKey))
            .map { it.resultCode == WebApiResultCode.SUCCESS.value }
    }

    fun clearInboxNotifications(): Single<Boolean> {

        return messageApiService.clearInbox()
            .map { it.resultCode == WebApiResultCode.SUCCESS.value }
    }
}
