/*
 * Turns a push message handed to WorkManager as input data into a system notification, or into a
 * refresh of the app's own data. The companion's getData builds that input either from a remote
 * message's "notification" and "customItems" entries or from a plain body string, and doWork reads
 * the same keys back to choose between perform and a plain notification. perform parses the
 * notification JSON with the injected Gson and picks a handler by its type; most types go through
 * processDeepLink, which parses the payload, resolves a DeepLink, wraps the target activity in a
 * PushNotificationProxy intent and posts the result. Every posted notification ends in the same
 * "cadence" channel, which is created on demand on Android O and later, and several paths then
 * enqueue LoadNotificationWork.
 */
package com.solviria.eventsthatflow.push_notificaion

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BPLifecycleHandler
import com.solviria.eventsthatflow.buildsettings.AppBuildConfig
import com.solviria.eventsthatflow.deeplink.ARSQuestionSetDeepLink
import com.solviria.eventsthatflow.deeplink.DeepLink
import com.solviria.eventsthatflow.deeplink.DeepLinkHandler
import com.solviria.eventsthatflow.deeplink.LivePresentationDeepLink
import com.solviria.eventsthatflow.domain.repository.EventRepository
import com.solviria.eventsthatflow.notification.LoadNotificationWork
import com.solviria.eventsthatflow.notification_in_app.NotificationInAppManager
import com.solviria.eventsthatflow.notification_in_app.model.InAppNotification
import com.solviria.eventsthatflow.notification_in_app.model.InAppNotificationData
import com.solviria.eventsthatflow.push_notificaion.model.PushConversationJson
import com.solviria.eventsthatflow.push_notificaion.model.PushNotificationDeepLinkARSQuestionSet
import com.solviria.eventsthatflow.push_notificaion.model.PushNotificationDeepLinkCustom
import com.solviria.eventsthatflow.push_notificaion.model.PushNotificationJson
import com.solviria.eventsthatflow.ui.component.live_presentation.LivePresentationActivity
import com.solviria.eventsthatflow.ui.component.material.livepolling.LivePollingAssessmentActivity
import com.solviria.eventsthatflow.ui.main.MainDrawerActivity
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.extention.Internal

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Random

import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Runs as a WorkManager Worker and gets its collaborators from Koin, so it needs no constructor
 * wiring beyond the context and worker parameters that WorkManager supplies.
 */
class ProcessPushMessageWork(private val context: Context, workerParams: WorkerParameters):
    Worker(context, workerParams), KoinComponent {
    /**
     * Resolved lazily through Koin on first access, so the Koin graph must be started before this
     * worker touches any of these three fields.
     */
    private val eventRepository: EventRepository by inject()
    private val deepLinkHandler: DeepLinkHandler by inject()
    private val gson: Gson by inject()

    /**
     * Always returns success, even when nothing is shown or perform logs an exception, so
     * WorkManager never retries a push message.
     */
    override fun doWork(): Result {
        val notification = inputData.getString(EXTRA_REMOTE_NOTIFICATION)
        val remoteData = inputData.getString(EXTRA_REMOTE_DATA)
        // The elvis operators make a null string count as empty, and both strings must be present.
        // For example, input built by getData(body) has only EXTRA_MESSAGE, so it takes the else
        // branch.
        if(notification?.isNotEmpty()?:false && remoteData?.isNotEmpty()?:false) {
            perform(notification!!, remoteData!!)

        } else {
            val message = inputData.getString(EXTRA_MESSAGE)
            if(message?.isNotEmpty()?:false){
                val title: String = applicationContext.getString(R.string.app_name)
                // The title is the app name, and a random id means each plain message gets its own
                // notification instead of replacing an earlier one.
                showNotification(title, message!!, Random().nextInt())
            }
        }
        return Result.success()
    }

    /**
     * Any exception from parsing or from a handler is logged and swallowed here. Each matched type
     * returns from its branch, so only unmatched types, including a null type, reach the
     * foreground check below.
     */
    private fun perform(notification: String, remoteData: String) {
        try {
            val notificationModel = gson.fromJson(notification, PushNotificationJson::class.java)

            when(notificationModel.type){
                "NewConversationMessage" -> {
                    processConversationMessageTypeDeepLink(
                        notificationModel,
                        remoteData,
                        { _, _ -> }
                    )
                    return
                }
                "EventReminder" -> {
                    // The widget refresh broadcast goes out before the notification is built, so
                    // it happens even if the payload later fails to parse.
                    LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("ACTION_REFRESH_EVENT_WIDGET"))
                    processCustomTypeDeepLink(
                        notificationModel,
                        remoteData,
                        { _, _ -> }
                    )
                    return
                }
                "ArsQuestionSet" -> {
                    LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("ACTION_RELOAD_HOME_SECTIONS"))
                    // Uses its own payload class and builds ARSQuestionSetDeepLink directly
                    // instead of going through deepLinkHandler. No id extractor is passed, so the
                    // proxy receives a null notification id.
                    processDeepLink(
                        remoteData,
                        notificationModel,
                        PushNotificationDeepLinkARSQuestionSet::class.java,
                        { it.deepLink },
                        { _, uri -> ARSQuestionSetDeepLink(context, uri, null) },
                        { _, _ -> }
                    )
                    return
                }
                "EventAskQuestionAllowed" -> {
                    // preload the event before it gets opened
                    processCustomTypeDeepLink(
                        notificationModel,
                        remoteData,
                        { _, payloadModel -> preloadEventModelForOpen(payloadModel?.eventId, { }) }
                    )
                    return
                }
                "StartPresentation" -> {
                    // When live presentations are disabled in the build config, this type returns
                    // without posting any notification.
                    if(AppBuildConfig.get().ENABLE_LIVE_PRESENTATION) {
                        processCustomTypeDeepLink(
                            notificationModel,
                            remoteData,
                            { _, _ -> }
                        )
                    }
                    return
                }
                "FromAdminMaterial",
                "FromAdminUser",
                "EventInstanceMaterial",
                "MaterialQuestionSet",
                "FromAdminCompanyWheel",
                "FromAdminRoomReservation",
                "FromAdminSeminarWheel",
                "FromAdminCustom",
                "FromAdminEventChat",
                "FromAdminSeminarActivityFeedThread",
                "SeminarActivityFeedThread",
                "FromAdminEvent" -> {
                    processCustomTypeDeepLink(notificationModel, remoteData, { _, _ -> })
                    return
                }
            }

            // For unmatched types: in the background a plain notification opens the main screen;
            // in the foreground no system notification is shown, and the notification list and
            // home sections are refreshed instead.
            if (!BPLifecycleHandler.isApplicationInForeground()) {
                showNotification(notificationModel.title, notificationModel.body, Random().nextInt())
            } else {
                loadNotifications()
                val intent = Intent("ACTION_RELOAD_HOME_SECTIONS")
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            }
        } catch (e: Exception) {
            L.log(e)
        }
    }

    /**
     * Shared pipeline for deep-link notifications. The caller's lambdas pull the link string and
     * the optional id out of the payload model and turn the parsed Uri into a DeepLink. The
     * payload is parsed first, so when parsing fails the user still gets a plain notification with
     * the corrected title.
     */
    private fun <Json> processDeepLink(
        payloadData: String,
        notificationModel: PushNotificationJson,
        payloadDataClazz: Class<Json>,
        extractDeepLinkData: (Json) -> String?,
        createDeepLinkObject: (Json, Uri) -> DeepLink?,
        inAppCallback: ((String, Json) -> Unit)? = null,
        extractNotificationId: ((Json) -> Long?)? = null
    ) {
        val notificationPayloadData = parsePayloadDataToModel(payloadData, payloadDataClazz)
        val correctedNotificationTitle = getCorrectedNotificationTitle(notificationModel)

        if(notificationPayloadData == null) {
            showNotification(correctedNotificationTitle, notificationModel.body, Random().nextInt())
            return
        }

        val deepLinkString = extractDeepLinkData.invoke(notificationPayloadData)
        var deepLink: DeepLink? = null
        if(deepLinkString != null) {
            val deepLinkUri = Uri.parse(deepLinkString)
            deepLink = createDeepLinkObject.invoke(notificationPayloadData, deepLinkUri)
            // A link that fails isValid is discarded, which sends the notification down the plain
            // app-start path below.
            deepLink = if(deepLink?.isValid() == true) deepLink else null
        }

        val notificationId = extractNotificationId?.invoke(notificationPayloadData)

        var proxyIntent: Intent?
        if(deepLink != null) {
            val startAppIntent: PendingIntent
            // Live presentations open their activity directly in standalone mode, and question
            // sets open the polling activity with ids taken from the link. Every other link is
            // handed as a string to MainDrawerActivity to execute.
            if(deepLink is LivePresentationDeepLink) {
                startAppIntent = PendingIntent.getActivity(
                    context,
                    Random().nextInt(),
                    LivePresentationActivity.getStarterIntent(
                        context,
                        presentationId = deepLink.presentationId,
                        isReview = deepLink.isPresentationReview,
                        isStandalone = true),
                    PendingIntent.FLAG_ONE_SHOT
                )
            } else if(deepLink is ARSQuestionSetDeepLink) {
                startAppIntent = PendingIntent.getActivity(
                    context,
                    Random().nextInt(),
                    LivePollingAssessmentActivity.getStarterIntent(
                        context,
                        seminarId = deepLink.seminarId,
                        questionSetId = deepLink._questionId,
                        arsInstanceId = deepLink._seminarARSInstanceId,
                        eventId = deepLink._eventId,
                        arsName = deepLink.title
                    ),
                    PendingIntent.FLAG_ONE_SHOT
                )
            } else {
                startAppIntent = PendingIntent.getActivity(
                    context,
                    Random().nextInt(),
                    MainDrawerActivity.getExecuteDeepLink(context, deepLink.deepLink.toString()),
                    PendingIntent.FLAG_ONE_SHOT
                )
            }
            // If the proxy cannot be built with the link's seminar id and Uri, it is built again
            // with only the app-start intent, so the tap still opens the app.
            proxyIntent = PushNotificationProxy.create(context, notificationId, startAppIntent, deepLink.seminarId, deepLink.deepLink)
            if(proxyIntent == null) proxyIntent = PushNotificationProxy.create(context, notificationId, getAppStartPendingIntent())
        } else {
            proxyIntent = PushNotificationProxy.create(context, notificationId, getAppStartPendingIntent())
        }

        // The tap goes first to the service behind the proxy intent, which holds the real activity
        // PendingIntent. Random request codes keep the one-shot PendingIntents of different
        // notifications from matching each other.
        val notificationBuilder = buildNotification(correctedNotificationTitle, notificationModel.body)
            .setContentIntent(PendingIntent.getService(context, Random().nextInt(), proxyIntent, PendingIntent.FLAG_ONE_SHOT))

        // A random id lets deep-link notifications stack instead of replacing each other.
        showNotification(Random().nextInt(), notificationBuilder.build())

        // Runs whether the app is in the foreground or not, after the notification is posted.
        loadNotifications()
    }

    /**
     * Resolves the link through deepLinkHandler, passing true as the third argument when the
     * payload has no seminarId. The notification id comes from the payload's id string, and a
     * non-numeric id such as "abc" becomes null.
     */
    private fun processCustomTypeDeepLink(
        notificationModel: PushNotificationJson,
        payloadData: String,
        inAppCallback: (String, PushNotificationDeepLinkCustom) -> Unit
    ) {
        processDeepLink(payloadData,
            notificationModel,
            PushNotificationDeepLinkCustom::class.java,
            { it.deepLink },
            { payloadModel, deepLinkDataUri ->
                deepLinkHandler.getDeepLink(
                    deepLinkDataUri,
                    null,
                    payloadModel.seminarId == null
                )
            },
            inAppCallback,
            { it.id?.toLongOrNull() })
    }

    /**
     * In the background this posts a notification that opens the conversation named by
     * conversionKey, using the current seminar id from SeminarUtils. In the foreground it only
     * invokes the callback, which perform passes as a no-op.
     */
    private fun processConversationMessageTypeDeepLink(notificationModel: PushNotificationJson, payloadData: String, inAppCallback: (String, PushConversationJson) -> Unit){
        val notificationPayloadData = parsePayloadDataToModel(payloadData, PushConversationJson::class.java)
        if(notificationPayloadData == null) {
            showNotification(notificationModel.title, notificationModel.body, Random().nextInt())
            return
        }

        if (!BPLifecycleHandler.isApplicationInForeground()) {
            val notificationBuilder = buildNotification(notificationModel.title, notificationModel.body)
            val openConversationIntent = MainDrawerActivity.getIntentOpenConversation(context, notificationPayloadData.conversionKey, notificationModel.title, true)

            val notificationId = notificationPayloadData.id?.toLongOrNull()
            val proxyIntent = PushNotificationProxy.create(context, notificationId, PendingIntent.getActivity(
                context, Random().nextInt(),
                openConversationIntent, PendingIntent.FLAG_ONE_SHOT), SeminarUtils.getSeminarId())

            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent slot and replaces
            // its extras with the newest message.
            notificationBuilder.setContentIntent(PendingIntent.getService(context, 0, proxyIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT))

            // fixed id, so a newer conversation notification replaces the shown one
            showNotification(-1674160028, notificationBuilder.build())
        } else {
            inAppCallback.invoke(payloadData, notificationPayloadData)
        }
    }

    /**
     * Any exception thrown while parsing is logged and turned into null. Callers treat null as the
     * signal to fall back to a plain notification.
     */
    private fun <T> parsePayloadDataToModel(data: String, clazz: Class<T>): T? {
        return try {
            gson.fromJson(data, clazz)
        } catch (e: Exception) {
            L.e(e)
            null
        }
    }

    /**
     * A null id reports null at once. Otherwise the callback gets the name from the repository's
     * first emission, delivered on the main thread. An error, or a stream that ends without
     * emitting (firstOrError fails on it), also reports null.
     */
    private fun preloadEventModelForOpen(eventId : Long?, onLoadingFinish: (String?) -> Unit) {
        if(eventId == null) onLoadingFinish.invoke(null)
        else eventRepository
            .getEvent(eventId)
            .firstOrError()
            .map { it.name }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ loadedEventName -> onLoadingFinish.invoke(loadedEventName) },
                { onLoadingFinish.invoke(null) })
    }

    private fun displayInAppNotification(deepLink: String, notificationId: Long?, notificationType: String,
                                         notificationBody: String, notificationTitle: String, seminarId : Long? = null) {
        // The in-app data is supplied as a lambda that builds InAppNotificationData from the deep
        // link and id, and it is handed to NotificationInAppManager along with the optional
        // seminar id.
        val inAppNotification = InAppNotification(notificationType, notificationBody, notificationTitle, inAppNotificationData = {
            InAppNotificationData(
                deepLink = deepLink,
                notificationId = notificationId
            )
        }, seminarId = seminarId)

        NotificationInAppManager.displayNotification(inAppNotification)
    }

    private fun buildNotification(title: String, message: String): NotificationCompat.Builder {
        val pushSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // The channel id must match the one showNotification creates. Auto-cancel removes the
        // notification when it is tapped, and it uses the device's default notification sound.
        return NotificationCompat.Builder(context, "cadence")
            .setSmallIcon(R.drawable.ic_push_notification)
            .setColor(ContextCompat.getColor(context, R.color.seafoam_blue))
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setSound(pushSound)
    }

    /**
     * Opens the main screen; CLEAR_TOP brings an existing MainDrawerActivity instance forward and
     * removes the activities above it.
     */
    private fun showNotification(title: String, messageBody: String, notificationId: Int) {
        val intent = Intent(context, MainDrawerActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        val startAppIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT)

        val notification = buildNotification(title, messageBody)
            .setContentIntent(startAppIntent)
            .build()

        showNotification(notificationId, notification)
    }

    /**
     * Final step for every notification. On O and later a notification posted to a missing channel
     * is not shown, so the channel is looked up first and created when it is missing.
     */
    private fun showNotification(notificationId: Int, notification: android.app.Notification) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var channel: NotificationChannel? = null
            // A failed lookup is logged and treated like a missing channel, so the channel is then
            // created.
            try {
                channel = notificationManager.getNotificationChannel("cadence")
            } catch (e: Exception) {
                L.e(e)
            }

            if (channel == null) {
                // The app name is used as the user-visible channel name, with default importance,
                // blue lights and vibration.
                channel = NotificationChannel("cadence", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
                channel.description = ""
                channel.enableLights(true)
                channel.lightColor = Color.BLUE
                channel.enableVibration(true)
                notificationManager.createNotificationChannel(channel)
            }
        }
        notificationManager.notify(notificationId, notification)
    }

    private fun getAppStartPendingIntent(): PendingIntent {
        // Launches MainDrawerActivity through Internal.createIntent with an empty argument array.
        // The random request code keeps each call's one-shot PendingIntent separate.
        return PendingIntent.getActivity(
            context,
            Random().nextInt(),
            Internal.createIntent(context, MainDrawerActivity::class.java, arrayOf()),
            PendingIntent.FLAG_ONE_SHOT
        )
    }

    private fun loadNotifications() {
        // The LoadNotificationWork request runs only once a network connection is available. It is
        // enqueued without a unique name, so repeated calls can queue several requests.
        val requiredNetwork = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val request = OneTimeWorkRequest.Builder(LoadNotificationWork::class.java)
            .setConstraints(requiredNetwork)
            .build()
        WorkManager.getInstance(context).enqueue(request)
    }

    /**
     * Only these two types get a localized title. Every other type keeps the server title, and the
     * conversation and plain fallback paths never call this method.
     */
    private fun getCorrectedNotificationTitle(notificationJson: PushNotificationJson): String {
        return when(notificationJson.type) {
            "StartPresentation" -> context.getString(R.string.notification_live_presentation_corrected_title)
            "ArsQuestionSet" -> context.getString(R.string.notification_ars_question_set_corrected_title)
            else -> notificationJson.title
        }
    }

    /**
     * The keys are private, so input data only matches what doWork reads when it is built through
     * getData.
     */
    companion object {
        private const val EXTRA_REMOTE_NOTIFICATION = "com.solviria.eventsthatflow.push_notificaion.ProcessPushMessageJob#remote_notification"
        private const val EXTRA_REMOTE_DATA = "com.solviria.eventsthatflow.push_notificaion.ProcessPushMessageJob#remode_data"
        private const val EXTRA_MESSAGE = "com.solviria.eventsthatflow.push_notificaion.ProcessPushMessageJob#message"

        /**
         * A missing entry becomes a null value. If either entry is null, doWork looks for
         * EXTRA_MESSAGE, which this map never holds, so no notification is shown.
         */
        fun getData(remoteMessage: RemoteMessage): Map<String, Any?> {
            return mapOf(
                EXTRA_REMOTE_NOTIFICATION to remoteMessage.data.get("notification"),
                EXTRA_REMOTE_DATA to remoteMessage.data.get("customItems")
            )
        }

        /**
         * Produces input for the plain path: doWork shows the body with the app name as the title.
         */
        fun getData(body: String): Map<String, Any?> {
            return mapOf(
                EXTRA_MESSAGE to body
            )
        }
    }
}
