/*
 * Runs the screen for composing a new mass notification or editing an existing one. The form's
 * state lives in CreateNotificationAdapter's Result, and loading, sending and updating go through
 * CreateNotificationPresenter, which answers through the CreateNotificationView callbacks.
 * Attendee, group and deep-link pickers are started for a result. Their selections go into the
 * adapter and into local lists, so they survive recreation and can reopen the pickers preselected.
 * In edit mode the intent carries the notification id, and onPostCreate builds the adapter,
 * applies any saved state, then asks the presenter to load that notification.
 */
package com.solviria.eventsthatflow.ui.component.notification

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannedString
import androidx.databinding.DataBindingUtil
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivityCreateNotificationBinding
import com.solviria.eventsthatflow.domain.model.AttendeeTeam
import com.solviria.eventsthatflow.domain.model.MassNotification
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.ui.common.WellDoneFragment
import com.solviria.eventsthatflow.ui.common.filter.simple.SimpleUserFilterActivity
import com.solviria.eventsthatflow.ui.common.filter.simple.SimpleUserFilterSetup
import com.solviria.eventsthatflow.ui.component.deep_link.SelectDeepLinkActivity
import com.solviria.eventsthatflow.ui.component.notification.adapter.CreateNotificationAdapter
import com.solviria.eventsthatflow.ui.component.notification.presenter.CreateNotificationPresenter
import com.solviria.eventsthatflow.ui.component.notification.view.CreateNotificationView
import com.solviria.eventsthatflow.ui.component.selectperson.model.Person
import com.solviria.eventsthatflow.ui.component.selectperson.model.toPerson
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.alertInternetError
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showTryAgainDialog

class CreateNotificationActivity: AdminActivity(),
    CreateNotificationView, CreateNotificationAdapter.ClickListener {

    companion object {
        /**
         * Read with a default of -1L, so a missing extra means create mode and any other value
         * means edit mode; onPostCreate and setupToolbar both rely on this.
         */
        private const val EXTRA_NOTIFICAION_ID = "com.solviria.eventsthatflow.ui.component.notification.CreateNotificationActivity#notificaion_id"
        /**
         * These codes tell onActivityResult which picker has returned.
         */
        private const val REQUEST_CODE_ADD_ATTENDEES = 10
        private const val REQUEST_CODE_ADD_GROUP = 20
        private const val REQUEST_CODE_ADD_DEEP_LINK = 30
        /**
         * Bundle keys written in onSaveInstanceState and read back in onPostCreate.
         */
        private const val STATE_DATA = "com.solviria.eventsthatflow.ui.component.notification.CreateNotificationActivity#data"
        private const val STATE_GROUPS = "com.solviria.eventsthatflow.ui.component.notification.CreateNotificationActivity#groups"
        private const val STATE_ATTENDEES = "com.solviria.eventsthatflow.ui.component.notification.CreateNotificationActivity#attendees"

        /**
         * Starts the screen with no id extra, so it opens in create mode.
         */
        fun getIntent(activity: Activity): Intent {
            return Intent(activity, CreateNotificationActivity::class.java)
        }

        /**
         * Opens the screen in edit mode; an id of -1L would be read as no id and give create mode
         * instead.
         */
        fun getIntentEditNotification(activity: Activity, notificationId: Long): Intent {
            val intent = Intent(activity, CreateNotificationActivity::class.java)
            intent.putExtra(EXTRA_NOTIFICAION_ID, notificationId)
            return intent
        }
    }

    /**
     * Set in onPostCreate rather than onCreate, so code that runs before onPostCreate must not
     * touch it.
     */
    private lateinit var binding: ActivityCreateNotificationBinding
    private lateinit var adapter: CreateNotificationAdapter
    /**
     * Built on first use, which is loadNotification in onPostCreate in edit mode, or the first
     * click that needs it.
     */
    private val presenter: CreateNotificationPresenter by lazy { CreateNotificationPresenter(this) }
    /**
     * Copies of the current selections, kept for the saved state and to preselect the edit
     * pickers.
     */
    private var selectedGroups: ArrayList<AttendeeTeam> = ArrayList()
    private var selectedAttendees: ArrayList<Person> = ArrayList()
    /**
     * Set when a restored draft already carries an id, so that setNotification leaves the form
     * alone.
     */
    private var isDraftRestored = false
    /**
     * Held in a field so the same instance is posted each time; it re-enables test sending after
     * the lock.
     */
    private val unlockTestNotificationSendButtonRunnable = Runnable {
        adapter.lockTestNotification(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled picker leaves the form unchanged.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            REQUEST_CODE_ADD_ATTENDEES -> {
                // The returned list replaces the earlier selection rather than merging with it,
                // and a missing extra changes nothing.
                data?.getParcelableArrayListExtra<Person>(SimpleUserFilterActivity.RESULT_EXTRA_SELECTED_ATTENDEE)?.let { attendees ->
                    selectedAttendees = attendees
                    adapter.setAttendees(attendees)
                }
            }
            REQUEST_CODE_ADD_GROUP -> {
                // Copied into an ArrayList so it can be put into the saved-state bundle.
                val groups = SelectGroupActivity.getResult(data)
                selectedGroups = ArrayList(groups)
                adapter.setGroups(groups)
            }
            REQUEST_CODE_ADD_DEEP_LINK -> {
                // Replaces any previously chosen deep link.
                val deepLinkData =  SelectDeepLinkActivity.getResult(data)
                adapter.setDeepLink(deepLinkData)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_notification)

        binding.root.applyEdgeToEdge()

        binding.includeAppBar.appBar.run {
            // Top padding is cleared first, so only the padding applied by the following call
            // stays on the app bar.
            setPadding(paddingLeft, 0, paddingRight, paddingBottom)
            applyOnlyPaddingSystemWindows(false, true, false, false)
        }

        binding.recyclerViewCreateNotification.run {
            // Items are clipped at the padding and not drawn inside it.
            clipToPadding = true
            applyOnlyPaddingSystemWindows(false, false, false, true)
        }


        // setupToolbar reads the intent extra to choose the title and the OK action.
        setupToolbar()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Restored state is read here rather than in onCreate, because the adapter it fills is
        // only created here.
        adapter = CreateNotificationAdapter(supportFragmentManager)
        adapter.setClickListener(this)
        binding.recyclerViewCreateNotification.adapter = adapter

        // Restored state is applied before the edit load starts; a loaded notification arriving
        // later keeps the restored draft data.
        savedInstanceState?.let { i ->
            (i.getSerializable(STATE_DATA) as? CreateNotificationAdapter.Result)?.let { data ->
                adapter.setData(data)
                // Only a draft that already holds the loaded notification (its id) is kept.
                isDraftRestored = data.id != null
            }

            // Lists are saved only when non-empty, so a missing key leaves the empty default list
            // in place.
            i.getParcelableArrayList<AttendeeTeam>(STATE_GROUPS)?.let { groups ->
                selectedGroups = groups
                adapter.setGroups(groups)
            }

            i.getParcelableArrayList<Person>(STATE_ATTENDEES)?.let { attendees ->
                selectedAttendees = attendees
                adapter.setAttendees(attendees)
            }
        }

        val notificationId = intent.getLongExtra(EXTRA_NOTIFICAION_ID, -1L)

        // Runs after state is restored, so setNotification already sees isDraftRestored when the
        // load answers.
        if (notificationId != -1L) presenter.loadNotification(notificationId)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The whole form Result is saved; putSerializable requires it to be Serializable.
        outState.putSerializable(STATE_DATA, adapter.result)
        if (selectedAttendees.isNotEmpty()) outState.putParcelableArrayList(STATE_ATTENDEES, selectedAttendees)
        if (selectedGroups.isNotEmpty()) outState.putParcelableArrayList(STATE_GROUPS, selectedGroups)
    }

    override fun onDestroy() {
        // Sets the toolbar tint to the notifications section colour and stops the presenter before
        // destruction.
        binding.includeAppBar.toolbar.setMenuItemsTint(DefaultAppearance.Color.notificationsSectionColor)
        presenter.onDestroy()
        super.onDestroy()
    }


    override fun addAttendeesClickListener() {
        // Adding starts the attendee filter with no preselection; the edit click passes
        // selectedAttendees instead.
        startActivityForResult(
            SimpleUserFilterActivity.getIntent(
                activity = this,
                filterCurrentUser = false,
                data = getSelectAttendeesSetupData(),
                selectedPersons = emptyList()
            ),
            REQUEST_CODE_ADD_ATTENDEES
        )
    }

    /**
     * Shared by the add and edit attendee pickers so both look alike.
     */
    private fun getSelectAttendeesSetupData(): SimpleUserFilterSetup {
        return SimpleUserFilterSetup().apply {
            mainColor = DefaultAppearance.Color.messagingSectionColor
            title = getString(R.string.new_notification_attendees)
            textViewsColor = getColor(R.color.greyish_brown)
            menuItemsTint = getColor(R.color.black)
        }
    }

    /**
     * Adding passes an empty id list; the edit click passes the current team ids.
     */
    override fun addGroupClickListener() {
        startActivityForResult(
            SelectGroupActivity.getIntent(
                activity = this,
                selectedGroupIds = ArrayList(),
                toolBarColor = DefaultAppearance.Color.notificationsSectionColor
            ),
            REQUEST_CODE_ADD_GROUP
        )
    }

    override fun addDeepLinkClickListener() {
        // Passes the current deep link so the picker can show it.
        startActivityForResult(SelectDeepLinkActivity.getIntent(this, adapter.result.deepLinkData), REQUEST_CODE_ADD_DEEP_LINK)
    }

    override fun removeDeepLinkClickListener() {
        // Null clears the deep link from the form.
        adapter.setDeepLink(null)
    }

    override fun editAttendeesClickListener() {
        startActivityForResult(
            SimpleUserFilterActivity.getIntent(
                activity = this,
                filterCurrentUser = false,
                data = getSelectAttendeesSetupData(),
                selectedPersons = selectedAttendees),
            REQUEST_CODE_ADD_ATTENDEES
        )
    }

    override fun editGroupClickListener() {
        startActivityForResult(
            SelectGroupActivity.getIntent(
                activity = this,
                selectedGroupIds = ArrayList(selectedGroups.map { it.teamId }),
                toolBarColor = DefaultAppearance.Color.messagingSectionColor
            ),
            REQUEST_CODE_ADD_GROUP
        )
    }

    override fun sendTestNotificationClickListener() {
        // A test send goes through the same checks as a real send.
        if (isValid(adapter.result)) presenter.sendNewTestNotification(adapter.result)
    }

    override fun changeSendButton(isSwitchOnLeft: Boolean) {
        // Switch on the left shows the Send label, otherwise Save.
        if (isSwitchOnLeft) binding.includeAppBar.toolbar.setOkButton(R.string.send) else binding.includeAppBar.toolbar.setOkButton(R.string.save)
    }

    override fun showProgress(isShow: Boolean) {
        binding.progress.show(isShow)
    }

    override fun error(isNoInternetError: Boolean, tryAgainAction: (() -> Unit)?) {
        // A missing connection gets a dialog whose retry calls the presenter's action if one was
        // given; any other error gets a generic try-again dialog.
        if (isNoInternetError) alertInternetError(tryAgainAction = { tryAgainAction?.invoke() })
        else showTryAgainDialog()
    }

    override fun sendSuccess() {
        // Marks the result OK so the caller can react; the activity finishes only when the user
        // confirms in the fragment.
        setResult(Activity.RESULT_OK)

        val wellDoneFragment = WellDoneFragment()
        wellDoneFragment.listener = object : WellDoneFragment.Listener {
            override fun done() { this@CreateNotificationActivity.finish() }
        }

        wellDoneFragment.show(supportFragmentManager)
    }

    /**
     * Unlike a real send, this keeps the screen open: the message is removed after 2000 ms and
     * test sending is locked.
     */
    override fun sendTestSuccess() {
        setResult(Activity.RESULT_OK)

        val message = WellDoneFragment().apply { subtitle = getString(R.string.test_nptification_success) }
        message.show(supportFragmentManager)

        android.os.Handler().postDelayed({
            // commitAllowingStateLoss lets the removal run even if state was saved during the
            // delay.
            supportFragmentManager.beginTransaction().remove(message).commitAllowingStateLoss()
        }, 2000)
        lockTestNotificationSend()
    }

    /**
     * Blocks further test sends for 10000 ms, after which the stored runnable unlocks them.
     */
    private fun lockTestNotificationSend() {
        adapter.lockTestNotification(true)
        android.os.Handler().postDelayed(unlockTestNotificationSendButtonRunnable, 10000)
    }

    override fun editSuccess() {
        setResult(Activity.RESULT_OK)

        val wellDoneFragment = WellDoneFragment()
        wellDoneFragment.listener = object : WellDoneFragment.Listener {
            override fun done() { this@CreateNotificationActivity.finish() }
        }

        wellDoneFragment.show(supportFragmentManager)
    }

    override fun setNotification(notification: MassNotification) {
        // A notification with a notificationDate gets its OK button disabled, even when a draft
        // was restored.
        if (notification.notificationDate != null) binding.includeAppBar.toolbar.disableOkButton()
        // A restored draft wins over the freshly loaded data.
        if (isDraftRestored) return
        // Names are fetched only when ids exist; they arrive later through setTeams and setUsers.
        if (notification.usersIds.isNotEmpty() || notification.teamsIds.isNotEmpty()) presenter.loadUsersAndTeams(notification.usersIds, notification.teamsIds)
        adapter.setData(notification.toResult())
    }

    /**
     * Nulls map to defaults: subject and body become "", isForAll becomes true, and both send
     * flags become false. Date and time are both taken from scheduleDate.
     */
    private fun MassNotification.toResult(): CreateNotificationAdapter.Result {
        return CreateNotificationAdapter.Result().apply {
            id = massNotificationID
            head = subject ?: ""
            notification = notificationBody ?: ""
            groups = ArrayList(teamsIds)
            attendees = ArrayList(usersIds)
            date = scheduleDate
            time = scheduleDate
            isForAll = this@toResult.isForAll ?: true
            sendAsPush = this@toResult.sendAsPush ?: false
            sendAsEmail = this@toResult.sendAsEmail ?: false
        }
    }

    override fun setTeams(teams: List<AttendeeTeam>) {
        // Copied into an ArrayList so it can be saved in the bundle and passed to the picker.
        selectedGroups = ArrayList(teams)
        adapter.setGroups(selectedGroups)
    }

    override fun setUsers(users: List<SeminarUser>) {
        // Converted to Person, the type the attendee picker and the saved state use.
        selectedAttendees = ArrayList(users.map { it.toPerson() })
        adapter.setAttendees(selectedAttendees)
    }

    override fun setNotificationId(notificationId: Long) {
        // The id the presenter reports is stored in the form's Result.
        adapter.setNotificationId(notificationId)
    }

    private fun setupToolbar() {
        binding.includeAppBar.appBar.setBackgroundColor(DefaultAppearance.Color.messagingSectionColor)
        binding.includeAppBar.toolbar.setCancelButton(R.string.cancel) { finish() }
        binding.includeAppBar.toolbar.setTextViewsColor(DefaultAppearance.Color.notificationsBlack)
        binding.includeAppBar.toolbar.setMenuItemsTint(DefaultAppearance.Color.notificationsBlack)

        // Same -1L check as in onPostCreate, which decides between create and edit.
        if (intent.getLongExtra(EXTRA_NOTIFICAION_ID, -1L) == -1L) {
            binding.includeAppBar.toolbar.setOkButton(R.string.send) { sendNotification() }
            binding.includeAppBar.toolbar.setTitle(R.string.create_new_notification_title)
        } else {
            binding.includeAppBar.toolbar.setOkButton(R.string.edit) { editNotification() }
            binding.includeAppBar.toolbar.setTitle(R.string.edit_notification_title)
        }
    }

    private fun editNotification() {
        val result = adapter.result
        // Uses the Result's own isValid, not the alert-showing check below.
        if (result.isValid()) presenter.updateNotification(result)
    }

    private fun sendNotification() {
        val result = adapter.result
        if (isValid(result)) presenter.sendNewNotification(result)
    }

    /**
     * Checks run in order and the first failure shows its warning and returns false; for example,
     * with both head and body empty only the header warning appears.
     */
    private fun isValid(result: CreateNotificationAdapter.Result): Boolean {
        if (result.head.isEmpty()) {
            alert(SpannedString.valueOf(getString(R.string.warning_notification_header)),
                titleRes = R.string.warning)
            return false
        }

        if (result.notification.isEmpty()) {
            alert(SpannedString.valueOf(getString(R.string.warning_notification_field)),
                titleRes = R.string.warning)
            return false
        }

        // At least one channel, push or email, must be chosen.
        if (!result.sendAsEmail && !result.sendAsPush) {
            alert(SpannedString.valueOf(getString(R.string.warning_notification_send)),
                titleRes = R.string.warning)
            return false
        }

        // Recipients are required only when the notification is not for everyone; either attendees
        // or groups will do.
        if (!result.isForAll && result.attendees.isEmpty() && result.groups.isEmpty()) {
            alert(SpannedString.valueOf(getString(R.string.warning_notification_select)),
                titleRes = R.string.warning)
            return false
        }

        return true
    }
}
