/*
 * Shows an admin screen listing mass notifications, with actions to create a new one or edit an
 * existing one. onCreate inflates the shared list layout, applies system-window insets and styles
 * the toolbar; onPostCreate wires the RecyclerView and adapter, then asks the presenter to load.
 * The presenter reports back through the view methods showLoading and setNotifications, which
 * toggle the progress bar, the empty view and the adapter data. Editing is started for a result,
 * and an OK result makes the presenter refresh the list; creating is started without a result
 * request, so returning from it does not reach onActivityResult.
 */
package com.solviria.eventsthatflow.ui.component.notification

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivityWithListBinding
import com.solviria.eventsthatflow.domain.model.MassNotification
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.ui.component.notification.adapter.ManageNotificationAdapter
import com.solviria.eventsthatflow.ui.component.notification.presenter.ManageNotificationPresenter
import com.solviria.eventsthatflow.ui.component.notification.view.ManageNotificationView
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.ui.widget.HeaderItemDecoration
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show

/**
 * Notification management page.
 */
class ManageNotificationActivity : AdminActivity(),
    ManageNotificationView {
    companion object{
        /**
         * Identifies the edit screen's result in onActivityResult; the value only has to differ
         * from other request codes this activity uses.
         */
        private const val REQUEST_CODE_EDIT_NOTIFICATION = 10
    }
    private lateinit var binding: ActivityWithListBinding
    private val presenter: ManageNotificationPresenter by lazy { ManageNotificationPresenter(this) }
    private val adapter: ManageNotificationAdapter = ManageNotificationAdapter()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or otherwise non-OK results are dropped before the request code is even
        // checked, so the list is refreshed only after a successful edit.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            REQUEST_CODE_EDIT_NOTIFICATION -> updateNotifications()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_with_list)
        binding.root.applyEdgeToEdge()
        // Clears only the app bar's top padding, keeping left, right and bottom, so the top
        // system-window padding applied next is not stacked on the layout's own top padding.
        binding.includeAppBar.appBar
            .setPadding(
                binding.includeAppBar.appBar.paddingLeft,
                0,
                binding.includeAppBar.appBar.paddingRight,
                binding.includeAppBar.appBar.paddingBottom
            )
        binding.includeAppBar.appBar.applyOnlyPaddingSystemWindows(top = true)
        // With clipping off, rows can scroll through the bottom inset padding instead of being cut
        // off above it.
        binding.recyclerView.clipToPadding = false
        binding.recyclerView.applyOnlyPaddingSystemWindows(bottom = true)
        setupToolbar()
    }
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView
            .addItemDecoration(
                // view type 0 marks a header row
                HeaderItemDecoration(binding.recyclerView, false) {
                    // Rejects negative positions before asking the adapter for a view type, so
                    // only real adapter rows of type 0 are treated as sticky headers.
                    it >= 0 && adapter.getItemViewType(it) == 0
                }
            )
        // Loading starts only after the adapter is attached, so the list that comes back through
        // setNotifications goes into a wired RecyclerView.
        presenter.loadNotifications()
        adapter.setOnClickListener {
            // Items without a massNotificationID are ignored on click.
            it.massNotificationID?.let {
                editNotification(it)
            }
        }
        binding.emptyView.setAction(R.string.create_notification)
        binding.emptyView.setOnActionClickListener {
            createNotification()
        }
    }
    override fun onDestroy() {
        // Releases the presenter before the activity is torn down.
        presenter.onDestroy()
        super.onDestroy()
    }
    /**
     * set the Loading Panel Ui Flow.
     */
    override fun showLoading(isShow: Boolean) = binding.progress.show(isShow)
    /**
     * set the list of the mass notification to be shown.
     */
    override fun setNotifications(list: List<MassNotification>) {
        // On an empty list only the empty view is shown; the adapter keeps whatever data it held
        // before.
        if (list.isEmpty()) {
            binding.emptyView.show()
        } else {
            binding.emptyView.gone()
            adapter.setData(list)
        }
    }
    /**
     * setup the toolbar color, text colour and the menu.
     */
    private fun setupToolbar() {
        binding.includeAppBar.appBar.setBackgroundColor(DefaultAppearance.Color.messagingSectionColor)
        binding.includeAppBar.toolbar
            .setOkButton(R.string.create) { createNotification() }
        binding.includeAppBar.toolbar.showArrow()
        binding.includeAppBar.toolbar.setTitle(R.string.new_notification_management)
        binding.includeAppBar.toolbar.setTextViewsColor(DefaultAppearance.Color.notificationsBlack)
        binding.includeAppBar.toolbar.setMenuItemsTint(DefaultAppearance.Color.notificationsBlack)
        binding.includeAppBar.toolbar.setNavigationOnClickListener { onBackPressed() }
    }
    /**
     * update the Notifications.
     */
    private fun updateNotifications() {
        presenter.updateNotifications()
    }
    /**
     * Edit the existing notification.
     */
    private fun editNotification(notificationId: Long) {
        // Started for a result so that a successful edit comes back as
        // REQUEST_CODE_EDIT_NOTIFICATION and triggers a refresh.
        startActivityForResult(
            CreateNotificationActivity.getIntentEditNotification(this, notificationId),
            REQUEST_CODE_EDIT_NOTIFICATION
        )
    }
    /**
     * create the new notification.
     */
    private fun createNotification() {
        startActivity(Intent(this, CreateNotificationActivity::class.java))
    }
}
