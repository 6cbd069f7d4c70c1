/*
 * Firebase messaging service that sends refreshed push tokens to Intercom and, when credentials
 * are stored, to the backend. Incoming messages are handled only for a logged-in user who allows
 * notifications: Intercom pushes go to the Intercom client, and others are packed into WorkManager
 * Data and processed in the background by ProcessPushMessageWork.
 */
package com.solviria.eventsthatflow.service

import android.text.TextUtils

import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.solviria.eventsthatflow.data.api.request.RegisterDeviceArgs
import com.solviria.eventsthatflow.data.api.service.IpadDataApiService
import com.solviria.eventsthatflow.push_notificaion.ProcessPushMessageWork
import com.solviria.eventsthatflow.user.UserSessionHelper
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.sharedpreference.AppPrefUtils
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils

import io.intercom.android.sdk.push.IntercomPushClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.koin.android.ext.android.inject

class AppFirebaseMessagingService : FirebaseMessagingService() {
    private val intercomPushClient = IntercomPushClient()
    /**
     * Injected lazily by Koin, so it is resolved at first use in onNewToken.
     */
    private val ipadDataApiService: IpadDataApiService by inject()

    override fun onNewToken(token: String) {
        L.d(this.javaClass.simpleName, "Refreshed token: $token")
        intercomPushClient.sendTokenToIntercom(application, token)
        val credentials = AuthUtils.getCredentials()
        // Intercom always receives the token, but backend registration is skipped when no
        // credentials are stored, so a token refreshed before login is not sent to the backend.
        if (TextUtils.isEmpty(credentials)) return
        // The call runs on the io scheduler and its result is logged on the main thread; failures
        // are only logged and are not retried.
        ipadDataApiService.registerDevice(credentials,
                RegisterDeviceArgs(token, "mobile.appUDnIDUnMCq"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ L.d("push token=[$token] have been sent to server") },
                        { L.log(it) })
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        remoteMessage.from?.let { L.d("From: $it") }

        L.d(this.javaClass.simpleName, "Notification content: title = ${remoteMessage.notification?.title}, body = ${remoteMessage.notification?.body}")
        L.d(this.javaClass.simpleName, "Notification data payload: ${remoteMessage.data}")
        if (UserSessionHelper.isUserLogin && AppPrefUtils.isNotificationAllow(applicationContext)) {
            if (intercomPushClient.isIntercomPush(remoteMessage.data)) {
                intercomPushClient.handlePush(application, remoteMessage.data)
            } else {
                processNotification(remoteMessage)
            }
        }
    }

    private fun processNotification(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        // The data payload takes precedence; a notification-only message is reduced to its body
        // text, or to an empty string if the body is null.
        val input = if (!data.isNullOrEmpty()) {
            Data.Builder()
                    .putAll(ProcessPushMessageWork.getData(remoteMessage))
                    .build()
        } else if (remoteMessage.notification != null) {
            Data.Builder()
                    .putAll(ProcessPushMessageWork.getData(remoteMessage.notification?.body
                            ?: ""))
                    .build()
        } else {
            // A message with neither data nor a notification enqueues no work.
            return
        }

        val processPushMessageWorkRequest = OneTimeWorkRequestBuilder<ProcessPushMessageWork>()
                .setInputData(input)
                .build()
        WorkManager.getInstance(this).enqueue(processPushMessageWorkRequest)
    }

}
