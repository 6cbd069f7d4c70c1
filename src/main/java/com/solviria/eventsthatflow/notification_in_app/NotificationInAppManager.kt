/*
 * Queues in-app notifications and shows them as popups over the resumed activity.
 * displayNotification adds an item keyed by the notification's hashCode. While shownNotificationId
 * is null, tryToShowNotification picks the first queued item that the current activity and top
 * fragment allow, and posts showNotification to the activity's root view. showNotification builds
 * a view holder chosen by the notification type, wraps it in InAppNotificationPopupHolder and
 * records it. Closing or opening the popup removes its item, clears shownNotificationId and tries
 * the next item, while the lifecycle callbacks keep topActivityRef pointing at the resumed
 * activity.
 */
package com.solviria.eventsthatflow.notification_in_app

import android.app.Activity
import android.view.ViewGroup
import com.solviria.eventsthatflow.notification.provideNotificationColor
import com.solviria.eventsthatflow.notification.provideNotificationIcon
import com.solviria.eventsthatflow.notification_in_app.model.InAppNotification
import com.solviria.eventsthatflow.notification_in_app.view.InAppNotificationPopupHolder
import com.solviria.eventsthatflow.notification_in_app.view.viewHolder.BaseInAppNotificationViewHolder
import com.solviria.eventsthatflow.notification_in_app.view.viewHolder.InAppNotificationSimpleViewHolder
import com.solviria.eventsthatflow.notification_in_app.view.viewHolder.appupdate.InAppNotificationAppUpdateViewHolder
import com.solviria.eventsthatflow.notification_in_app.view.viewHolder.deeplink.BaseInAppNotificationDeepLinkViewHolder
import com.solviria.eventsthatflow.notification_in_app.view.viewHolder.deeplink.InAppNotificationDeepLinkAppointmentViewHolder
import com.solviria.eventsthatflow.notification_in_app.view.viewHolder.deeplink.InAppNotificationDeepLinkArsViewHolder
import com.solviria.eventsthatflow.notification_in_app.view.viewHolder.deeplink.InAppNotificationDeepLinkAskQuestionViewHolder
import com.solviria.eventsthatflow.notification_in_app.view.viewHolder.deeplink.InAppNotificationDeepLinkCommonViewHolder
import com.solviria.eventsthatflow.notification_in_app.view.viewHolder.deeplink.InAppNotificationDeepLinkEventViewHolder
import com.solviria.eventsthatflow.notification_in_app.view.viewHolder.deeplink.InAppNotificationDeepLinkLifeFeedViewHolder
import com.solviria.eventsthatflow.notification_in_app.view.viewHolder.deeplink.InAppNotificationDeepLinkMaterialViewHolder
import com.solviria.eventsthatflow.notification_in_app.view.viewHolder.deeplink.InAppNotificationDeepLinkMessageViewHolder
import com.solviria.eventsthatflow.notification_in_app.view.viewHolder.deeplink.InAppNotificationDeepLinkQuestionSetViewHolder
import com.solviria.eventsthatflow.notification_in_app.view.viewHolder.deeplink.InAppNotificationDeepLinkUserViewHolder
import com.solviria.eventsthatflow.ui.component.appoinment_create.main.NewAppointmentActivity
import com.solviria.eventsthatflow.ui.component.eventfeed.CreateFeedPostActivity
import com.solviria.eventsthatflow.ui.component.home.seminar.HomeFragment
import com.solviria.eventsthatflow.ui.component.material.assessment.AssessmentFragment
import com.solviria.eventsthatflow.ui.component.material.livepolling.LivePollingAssessmentActivity
import com.solviria.eventsthatflow.ui.component.notification.CreateNotificationActivity
import com.solviria.eventsthatflow.ui.component.notification.NotificationFragment
import com.solviria.eventsthatflow.ui.component.session_create.NewSessionActivity
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.ui.main.MainDrawerActivity
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils
import java.lang.ref.WeakReference
import java.util.LinkedList

object NotificationInAppManager : NotificationInAppActivityLifecycleCallbacks() {

    /**
     * Id (the notification's hashCode) of the popup that is shown or already posted to show; while
     * it is non-null, displayNotification, updateNotificationState and onActivityResumed do not
     * start another attempt.
     */
    private var shownNotificationId: Int? = null
    /**
     * Kept in insertion order, but the item shown is the first one the current screen allows,
     * which need not be the head; items stay here while shown and leave only through
     * deleteNotification.
     */
    private val notificationsQueue = LinkedList<NotificationQueueItem>()

    /**
     * Weak so the popup is not kept alive past its activity; the cancel listeners and
     * onActivityPaused reach the popup through it and skip silently once it is cleared.
     */
    @Volatile
    private var currentPopupRef: WeakReference<InAppNotificationPopupHolder>? = null

    /**
     * Set on every resume and cleared only when that same activity pauses, so it is null between a
     * pause and the next resume and nothing is shown then.
     */
    @Volatile
    private var topActivityRef: WeakReference<Activity>? = null

    /**
     * notificationId is the notificationData hashCode at the time of queuing, and
     * deleteNotification finds items by comparing it with the current hashCode.
     */
    internal data class NotificationQueueItem(
        val notificationId: Int,
        val notificationData: InAppNotification
    )

    @Synchronized
    fun updateNotificationState(showContextFragment: String) {
        // A fragment that became the top one may let a waiting notification show, or drop it.
        if (shownNotificationId == null) tryToShowNotification(showContextFragment)
    }

    /**
     * A null fragmentNameContext makes MainDrawerActivity fall back to its own
     * activityTopFragmentName.
     */
    private fun tryToShowNotification(
        fragmentNameContext: String? = null
    ) {
        // Nothing queued means nothing to pick, and shownNotificationId is left as it was.
        if (notificationsQueue.isEmpty()) {
            return
        }
        val showNotificationItem = getNotificationFor(topActivityRef?.get(), fragmentNameContext)

        // Re-checks the slot, because isNotificationAllowToShow can call deleteNotification, and
        // that runs its own show attempt while getNotificationFor is still searching.
        if (showNotificationItem != null && shownNotificationId == null) {
            topActivityRef?.get()?.let { activity ->
                if (activity.isDestroyed) {
                    return
                }
                // If the content frame has no child yet, nothing is posted and shownNotificationId
                // stays null, so a later resume or fragment update retries.
                activity.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
                    ?.let { rootView ->
                        // Show the popup on a later pass of the UI message queue
                        shownNotificationId = showNotificationItem.notificationId
                        // shownNotificationId was set before posting, so calls made before this
                        // runnable executes do not post the same or another item a second time.
                        rootView.post {
                            showNotification(activity, showNotificationItem)
                        }
                    }
            }
        }
    }

    private fun getNotificationFor(
        activityContext: Activity?,
        fragmentNameContext: String? = null
    ): NotificationQueueItem? {
        if (activityContext == null) {
            return null
        }
        // Iterates over a copy because isNotificationAllowToShow may remove items from the live
        // queue through deleteNotification during the loop.
        for (item in notificationsQueue.toList()) {
            val allowToShow =
                isNotificationAllowToShow(item, activityContext, fragmentNameContext)
            if (allowToShow) {
                return item
            }
        }
        return null
    }

    /**
     * Also sets shownNotificationId itself, so a direct call does not depend on
     * tryToShowNotification having set it.
     */
    internal fun showNotification(
        activity: Activity,
        notificationQueueItem: NotificationQueueItem
    ) {
        // The holder's own cancel view and the popup's close and click callbacks all lead to the
        // same handlers below, so every way out removes the item from the queue.
        val notificationBodyView = createNotificationView(activity, notificationQueueItem.notificationData)
        val notificationView = InAppNotificationPopupHolder(
            activity,
            notificationBodyView,
            notificationQueueItem.notificationData.isAutoClosable(),
            onCloseListener = {
                onNotificationCloseClick(notificationQueueItem.notificationData)
            },
            onClickListener = {
                onNotificationOpenClick(notificationQueueItem.notificationData)
            }
        )
        // Must be stored before any click can happen, because the holders' cancel listeners built
        // in createNotificationView dismiss the popup through this reference.
        currentPopupRef = WeakReference(notificationView)
        L.d("InAppDebug: Try to show notification in ${activity.localClassName}")
        shownNotificationId = notificationQueueItem.notificationId
        notificationView.show()
        L.d("InAppDebug:  notification shown")
    }

    private fun createNotificationView(
        activity: Activity,
        notificationData: InAppNotification
    ): BaseInAppNotificationViewHolder {
        // The type string selects the holder, so "FromAdmin" and "FromAdminCustom" both get the
        // common deep-link holder, "AppUpdateNotification" gets the app-update holder without
        // color or icon, and an unknown type such as "Other" falls back to the simple holder.
        val viewHolder: BaseInAppNotificationViewHolder =
            when (notificationData.type) {
                "FromAdminUser" -> InAppNotificationDeepLinkUserViewHolder(
                    activity,
                    provideNotificationColor(notificationData),
                    provideNotificationIcon(notificationData)
                )

                "FromAdminCustom" -> InAppNotificationDeepLinkCommonViewHolder(
                    activity,
                    provideNotificationColor(notificationData),
                    provideNotificationIcon(notificationData)
                )

                "FromAdmin" -> InAppNotificationDeepLinkCommonViewHolder(
                    activity,
                    provideNotificationColor(notificationData),
                    provideNotificationIcon(notificationData)
                )

                "FromAdminEvent" -> InAppNotificationDeepLinkEventViewHolder(
                    activity,
                    provideNotificationColor(notificationData),
                    provideNotificationIcon(notificationData)
                )

                "FromAdminMaterial" -> InAppNotificationDeepLinkMaterialViewHolder(
                    activity,
                    provideNotificationColor(notificationData),
                    provideNotificationIcon(notificationData)
                )

                "AppUpdateNotification" -> InAppNotificationAppUpdateViewHolder(
                    activity
                )

                "EventInstanceMaterial" -> InAppNotificationDeepLinkMaterialViewHolder(
                    activity,
                    provideNotificationColor(notificationData),
                    provideNotificationIcon(notificationData)
                )

                "ArsQuestionSet" -> InAppNotificationDeepLinkArsViewHolder(
                    activity,
                    provideNotificationColor(notificationData),
                    provideNotificationIcon(notificationData)
                )

                "MaterialQuestionSet" -> InAppNotificationDeepLinkQuestionSetViewHolder(
                    activity,
                    provideNotificationColor(notificationData),
                    provideNotificationIcon(notificationData)
                )

                "NewConversationMessage" -> InAppNotificationDeepLinkMessageViewHolder(
                    activity,
                    provideNotificationColor(notificationData),
                    provideNotificationIcon(notificationData)
                )

                "FromAdminRoomReservation" -> InAppNotificationDeepLinkAppointmentViewHolder(
                    activity,
                    provideNotificationColor(notificationData),
                    provideNotificationIcon(notificationData)
                )

                "SeminarActivityFeedThread" ->
                    InAppNotificationDeepLinkLifeFeedViewHolder(
                        activity,
                        provideNotificationColor(notificationData),
                        provideNotificationIcon(notificationData)
                    )

                "FromAdminSeminarActivityFeedThread" ->
                    InAppNotificationDeepLinkLifeFeedViewHolder(
                        activity,
                        provideNotificationColor(notificationData),
                        provideNotificationIcon(notificationData)
                    )

                "EventAskQuestionAllowed" -> InAppNotificationDeepLinkAskQuestionViewHolder(
                    activity,
                    provideNotificationColor(notificationData),
                    provideNotificationIcon(notificationData)
                )
                else -> InAppNotificationSimpleViewHolder(activity)
            }
        // Binding and the cancel listener are set only for these three holder kinds; a holder that
        // matches none of them is returned unbound.
        when (viewHolder) {
            is BaseInAppNotificationDeepLinkViewHolder -> {
                // A null title becomes an empty string for deep-link holders, whereas the simple
                // holder below receives the title unchanged.
                viewHolder.bind(
                    title = notificationData.title ?: "",
                    message = notificationData.body
                )
                // Runs the close handling first, which removes the item, clears
                // shownNotificationId and may already queue the next popup, and only then
                // dismisses the current one.
                viewHolder.cancelViewClickListener = {
                    onNotificationCloseClick(notificationData)
                    currentPopupRef?.get()?.dismiss()
                }
            }

            is InAppNotificationAppUpdateViewHolder -> {
                viewHolder.bind(
                    message = notificationData.body,
                    picture_url = notificationData.imageUrl
                )
                viewHolder.cancelViewClickListener = {
                    onNotificationCloseClick(notificationData)
                    currentPopupRef?.get()?.dismiss()
                }
            }

            is InAppNotificationSimpleViewHolder -> {
                viewHolder.bind(
                    title = notificationData.title,
                    body = notificationData.body
                )
                viewHolder.cancelViewClickListener = {
                    onNotificationCloseClick(notificationData)
                    currentPopupRef?.get()?.dismiss()
                }
            }
        }
        return viewHolder
    }

    private fun isNotificationAllowToShow(
        notification: NotificationQueueItem,
        activityContext: Activity,
        fragmentNameContext: String? = null
    ): Boolean {
        // Without a user id (-1) nothing is shown, but the item is not deleted and waits for a
        // later attempt.
        val userId = AuthUtils.getUserId()
        if (userId == -1L) {
            return false
        }
        // If current activity in this list - new notification can not be shown
        return when (activityContext) {
            is MainDrawerActivity -> {
                // A fragment name passed from updateNotificationState takes precedence over the
                // one the activity reports.
                val currentTopFragment =
                    fragmentNameContext ?: activityContext.activityTopFragmentName
                // On the home or notification list fragments, any type except
                // "AppUpdateNotification" is dropped from the queue for good, so a "FromAdmin"
                // item seen there never appears later, while an app-update item is still shown.
                if (currentTopFragment == HomeFragment::class.java.name) {
                    if (notification.notificationData.type != "AppUpdateNotification") {
                        deleteNotification(notification.notificationData)
                        return false
                    }
                } else if (currentTopFragment == NotificationFragment::class.java.name) {
                    if (notification.notificationData.type != "AppUpdateNotification") {
                        deleteNotification(notification.notificationData)
                        return false
                    }
                } else if (currentTopFragment == AssessmentFragment::class.java.name) {
                    // Over the assessment fragment the item is only held back and stays queued.
                    return false
                }

                true
            }

            is NewSessionActivity,
            is NewAppointmentActivity,
            is CreateFeedPostActivity,
            is CreateNotificationActivity,
            is LivePollingAssessmentActivity -> {
                // Creation and live-polling screens hold every notification back without deleting
                // it.
                false
            }

            is AdminActivity -> {
                true
            }

            else -> {
                // Any other activity also holds items back, so they wait until MainDrawerActivity
                // or AdminActivity is resumed.
                false
            }
        }
    }

    /**
     * Because deleteNotification runs first, the next queued popup may already be posted before
     * the caller's closeClick callback runs.
     */
    internal fun onNotificationCloseClick(notificationData: InAppNotification) {
        deleteNotification(notificationData)
        notificationData.closeClick?.invoke()
    }

    internal fun onNotificationOpenClick(notificationData: InAppNotification) {
        deleteNotification(notificationData)
        // openClick runs only while an activity is tracked; after a pause it is skipped, though
        // the item is already removed.
        topActivityRef?.get()?.let { activity ->
            notificationData.openClick?.invoke(activity)
        }
    }

    /**
     * Matching is by hashCode, so any equal notification counts as the same item.
     */
    private fun deleteNotification(notificationData: InAppNotification) {
        val index =
            notificationsQueue.indexOfFirst { it.notificationId == notificationData.hashCode() }
        if (index != -1) {
            notificationsQueue.removeAt(index)
            // The slot is freed only when an item was actually removed; a miss leaves
            // shownNotificationId as it was, so the call below does nothing while a popup is still
            // pending.
            shownNotificationId = null
            L.d("InAppDebug: item deleted to queue")
        }
        // Runs even on a miss, and with no fragment context, so MainDrawerActivity is judged by
        // its own top fragment.
        tryToShowNotification()
    }

    @Synchronized
    fun displayNotification(notificationData: InAppNotification) {
        // Equal notifications share an id (see deleteNotification), so a repost is queued once.
        if (notificationsQueue.none { it.notificationId == notificationData.hashCode() }) {
            notificationsQueue.add(NotificationQueueItem(notificationData.hashCode(), notificationData))
        }
        if (shownNotificationId == null) tryToShowNotification()
    }

    /**
     * Not synchronized, unlike displayNotification and updateNotificationState.
     */
    override fun onActivityPaused(activity: Activity?) {
        // The popup belongs to the paused activity's window; its item stays queued and shows again
        // over the next activity that allows it.
        if (topActivityRef?.get() == activity) {
            currentPopupRef?.get()?.dismiss()
            currentPopupRef = null
            shownNotificationId = null
            topActivityRef = null
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // Replaces any previous top activity, since a newly resumed activity is the only one a
        // popup can be attached to.
        topActivityRef = WeakReference(activity)
        if (shownNotificationId == null) tryToShowNotification()
    }
}
