/*
 * Shows the inbox list fed by NotificationsViewModel's LiveData and hands every row action from
 * NotificationListAdapter back to that view model. The view model is built with isCompanyMode,
 * read from the arguments that openAsSection sets, so one screen serves both the section and the
 * pushed inbox. Observers are bound to the view lifecycle in onViewCreated. One-shot events for
 * deep links, live polling and alerts are popped once, and onResume reloads the list each time the
 * screen is shown again.
 */
package com.solviria.eventsthatflow.ui.component.notification

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivityNotificationsBinding
import com.solviria.eventsthatflow.deeplink.DeepLinkHandler
import com.solviria.eventsthatflow.domain.model.NotificationItem
import com.solviria.eventsthatflow.domain.utils.LivePollingArsManager
import com.solviria.eventsthatflow.ui.component.notification.adapter.NotificationListAdapter
import com.solviria.eventsthatflow.ui.component.notification.viewmodel.NotificationsViewModel
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showTryAgainDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The notification inbox: notifications grouped by day, read as they are shown, with their deep
 * links, connection requests, deleting one or all; admins of the event get the management screen
 * from the options menu. Opened as a section it lists the company's notifications.
 */
class NotificationFragment : MainNavigationFragment(R.layout.activity_notifications),
    NotificationListAdapter.ClickDelegate {

    private lateinit var binding: ActivityNotificationsBinding

    /**
     * Lazy, so the arguments are read only on first use; a missing bundle or flag means the plain
     * inbox.
     */
    private val isCompanyMode by lazy { arguments?.getBoolean(EXTRA_OPEN_AS_SECTION) == true }

    /**
     * isCompanyMode reaches the view model's constructor through Koin parameters.
     */
    private val viewModel: NotificationsViewModel by viewModel { parametersOf(isCompanyMode) }

    private val deepLinkHandler: DeepLinkHandler by inject()

    private val adapter by lazy { NotificationListAdapter(this) }

    /**
     * The drawer item to highlight depends on how the screen was opened.
     */
    override fun getNavDrawerItem() = if (isCompanyMode) "COMPANY_NOTIFICATIONS" else "NOTIFICATIONS"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The superclass inflates the layout passed to its constructor; that view is bound rather
        // than inflated again, and !! fails at once if super gives none.
        binding = ActivityNotificationsBinding.bind(super.onCreateView(inflater, container, savedInstanceState)!!)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.toolbar) {
            title = getString(R.string.notifications)
            // As a section the navigation icon opens the drawer; otherwise a back arrow is shown.
            if (isCompanyMode) setNavigationOnClickListener { navigator?.openMenuDrawer() } else showArrow()
        }
        binding.list.adapter = adapter
        binding.textViewNotificationClear.setOnClickListener { viewModel.clearAllNotifications() }

        viewModel.notificationsGroups.observe(viewLifecycleOwner) {
            adapter.setList(it)
            // The empty view shows exactly when the grouped list is empty.
            binding.emptyView.show(it.isEmpty())
        }
        viewModel.notificationsCount.observe(viewLifecycleOwner) {
            binding.textViewNotificationsCounter.text = it.toString()
        }
        viewModel.isProgress.observe(viewLifecycleOwner) { binding.progress.show(it) }
        viewModel.isShimmering.observe(viewLifecycleOwner) { binding.skeleton.show(it) }
        viewModel.isUserHasAdminPermissions.observe(viewLifecycleOwner) { isAdmin ->
            if (isAdmin) {
                // Only a true value adds the options menu, whose one item opens
                // ManageNotificationActivity.
                binding.toolbar.inflateMenu(R.menu.options)
                binding.toolbar.setOnToolbarMenuItemSelectedListener { _, item ->
                    if (item.itemId == R.id.options_menu_item) {
                        startActivity(Intent(requireContext(), ManageNotificationActivity::class.java))
                    }
                }
            }
        }
        // popContent can give null, and then nothing is opened.
        viewModel.deepLinkToOpen.observe(viewLifecycleOwner) { event ->
            event.popContent()?.let { navigator?.executeDeepLink(it) }
        }
        viewModel.livePollingActivityToOpen.observe(viewLifecycleOwner) { event ->
            event.popContent()?.let { ars ->
                LivePollingArsManager.getInstance()
                    .getAssessmentIntent(ars.questionSetID ?: return@let, ars.eventID, appearance.mainColor)
                    ?.let { openScreen(it) }
            }
        }
        viewModel.alertToOpen.observe(viewLifecycleOwner) { event ->
            when (event.popContent()) {
                NotificationsViewModel.AlertType.TRY_AGAIN -> showTryAgainDialog()
                NotificationsViewModel.AlertType.ARS_EXPIRED ->
                    alert(messageRes = R.string.live_polling_expired_date, titleRes = R.string.error)
                // A null content does nothing, so no dialog shows.
                null -> Unit
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the screen becomes visible again, for example after returning from
        // ManageNotificationActivity.
        viewModel.refreshNotifications()
    }

    override fun executeDeepLink(item: NotificationItem) {
        viewModel.executeNotificationDeepLink(item)
    }

    override fun acceptConnectionRequest(item: NotificationItem) {
        viewModel.acceptConnectionRequest(item)
    }

    override fun declineConnectionRequest(item: NotificationItem) {
        viewModel.declineConnectionRequest(item)
    }

    override fun read(notification: NotificationItem) {
        viewModel.readNotification(notification)
    }

    override fun deleteNotification(item: NotificationItem) {
        viewModel.deleteNotification(item)
    }

    override fun deleteNotifications(items: List<NotificationItem>) {
        viewModel.deleteNotifications(items)
    }

    /**
     * A link counts as valid when DeepLinkHandler maps the parsed URI to a deep link rather than
     * to null.
     */
    override fun isDeepLinkValid(deepLink: String): Boolean =
        deepLinkHandler.getDeepLink(Uri.parse(deepLink)) != null

    companion object {
        private const val EXTRA_OPEN_AS_SECTION = "com.solviria.eventsthatflow.ui.component.notification.NotificationFragment#open_as_section"

        fun openAsSection() = NotificationFragment().apply {
            // The flag set here makes isCompanyMode true for this instance.
            arguments = Bundle().apply { putBoolean(EXTRA_OPEN_AS_SECTION, true) }
        }
    }
}
