/*
 * Lets an admin pick people for an appointment, in one of two modes chosen by an intent extra: a
 * single host, or several attendees with optional required flags. The companion getIntent
 * overloads build the launching intent, and every setting is read back from those extras. onCreate
 * builds the UI and adapter, and onPostCreate seeds the preselected people and starts the first
 * load. loadUsers picks a presenter call by mode, and the presenter answers through setUsers or
 * setHosts, which attach a paging scroll listener once per adapter. The isLoading flag gates every
 * load request, and finishActivityWithResult packs the selection under the RESULT_* keys.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.people

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.recycleView.WrapContentLinearLayoutManager
import com.solviria.eventsthatflow.components.recycleView.decorator.DividerItemDecoration
import com.solviria.eventsthatflow.components.recycleView.listener.PagingScrollListener
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.customer.Customer
import com.solviria.eventsthatflow.ui.appearance.AppearanceAdminDelegate
import com.solviria.eventsthatflow.ui.common.AppBottomSheetDialogFragment
import com.solviria.eventsthatflow.ui.component.appoinment_create.conflict.AppointmentConflictDialogFragment
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.ConflictUserModel
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Detail
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Location
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.PersonWithAvailabilityData
import com.solviria.eventsthatflow.ui.component.appoinment_create.people.adapter.SelectUserAdapter
import com.solviria.eventsthatflow.ui.component.appoinment_create.people.presenter.NewAppointmentSelectUserPresenter
import com.solviria.eventsthatflow.ui.component.appoinment_create.people.view.NewAppointmentSelectUserView
import com.solviria.eventsthatflow.ui.component.attendee_create.NewAttendeeActivity
import com.solviria.eventsthatflow.ui.component.customercreate.NewCustomerActivity
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.utils.HtmlUtils
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.show
import java.util.ArrayList
import jp.wasabeef.recyclerview.animators.FadeInAnimator

class NewAppointmentSelectUserActivity : AdminActivity(), NewAppointmentSelectUserView, SelectUserAdapter.AppointmentAttendeeLoader {

    /**
     * Lazy view lookups resolve on first access, which must come after setContentView in onCreate.
     */
    private val list by lazy { findViewById<RecyclerView>(R.id.list) }
    private val progress by lazy { findViewById<View>(R.id.progress) }
    private val toolbar by lazy { findViewById<AppToolbar>(R.id.toolbar) }
    private val appBar by lazy { findViewById<AppBarLayout>(R.id.app_bar) }
    /**
     * Assigned in createAdapter and replaced whenever a new person is created, so code must not
     * keep an old reference across onActivityResult.
     */
    private lateinit var adapter: SelectUserAdapter

    /**
     * Current search text, reused by the paging refresh so later pages match the same filter;
     * reset to empty after a person is created.
     */
    private var query = ""
    /**
     * Guard against overlapping loads: set before each presenter request, cleared by setUsers,
     * setHosts and loadingFalse, and left set by hasNoMoreUsers.
     */
    private var isLoading = false
    /**
     * Created on the first page of results and nulled when the adapter is rebuilt, so setUsers or
     * setHosts builds a new listener bound to the new adapter.
     */
    private var scrollListener: PagingScrollListener<SelectUserAdapter>? = null
    /**
     * Detail handed back to the caller; stays null unless the availability screen or the conflict
     * dialog supplies one.
     */
    private var updatedDetail: Detail? = null

    private val DIALOG_CREATE_PERSON_USER: String by lazy { getString(R.string.new_user) }
    private val DIALOG_CREATE_PERSON_CUSTOMER: String by lazy { getString(R.string.new_customer) }
    /**
     * The create-person click handler maps the tapped index back through indexOf on this list, so
     * this order decides the mapping: index 0 creates a user, index 1 a customer.
     */
    private val DIALOG_CREATE_PERSON_ITEMS: List<String> by lazy { listOf(DIALOG_CREATE_PERSON_USER, DIALOG_CREATE_PERSON_CUSTOMER) }

    /**
     * Its mainColor tints the app bar and the adapter, and is passed to the new-attendee screen.
     */
    private val appearance by AppearanceAdminDelegate { "BOOK_ROOM_IPHONE" }
    private val presenter by lazy { NewAppointmentSelectUserPresenter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_appointment_select_user)
        val mainContent = findViewById<View>(R.id.main_content)
        mainContent.applyEdgeToEdge()
        this.changeStatusBarIconToLight()
        appBar.setBackgroundColor(appearance.mainColor)
        // The top padding of the app bar comes from the system window insets only.
        appBar.setPadding(appBar.paddingLeft, 0, appBar.paddingRight, appBar.paddingBottom)
        appBar.applyOnlyPaddingSystemWindows(top = true)
        // With clipping off, rows can scroll into the bottom inset padding instead of stopping
        // short of it.
        list.clipToPadding = false
        list.applyOnlyPaddingSystemWindows(bottom = true)

        val extras = intent.extras
        // The title is null when the extra is absent.
        toolbar.setTitle(extras?.getString(EXTRA_TITLE))
        toolbar.setOkButton(R.string.done) { onDoneClick() }
        toolbar.showArrow()
        toolbar.setNavigationOnClickListener { onBackPressed() }

        list.itemAnimator = FadeInAnimator()
        // The adapter gets its required ids here, but the preselected people are only set in
        // onPostCreate.
        createAdapter()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed child screens are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {

            REQUEST_CODE_VIEW_AVAILABILITY -> if (data != null) {
                // The as? cast yields null when the key is missing or holds another type. The
                // screen then finishes at once, without waiting for Done.
                updatedDetail = data.extras?.getSerializable("com.solviria.eventsthatflow.USERS_APPOINTMENT_DETAIL") as? Detail
                finishActivityWithResult()
            }
            REQUEST_CODE_NEW_CUSTOMER -> {
                val customer: Customer? = NewCustomerActivity.getResult(data)
                if (customer != null) {
                    // Selection and required ids are read before createAdapter, because the new
                    // adapter starts empty and takes its required ids from the launch extras,
                    // which would drop any toggles made on this screen.
                    val selectedUsers = adapter.getSelectedUsers()
                    val requiredUsersIds = adapter.requiredUserIds
                    createAdapter()
                    // The new customer joins the earlier selection, and paging restarts from the
                    // first page with an empty query.
                    adapter.setInvitedUsers(selectedUsers + SeminarUser.CREATOR.from(customer))
                    // Copied into a fresh list so the new adapter does not share the old adapter's
                    // list.
                    adapter.requiredUserIds = ArrayList(requiredUsersIds)
                    presenter.resetPageCounter()
                    query = ""
                    isLoading = false
                    scrollListener = null
                    loadUsers(query)
                }
            }
            REQUEST_CODE_NEW_USER -> {
                val user = NewAttendeeActivity.getResult(data)
                if (user != null) {
                    // Same rebuild as for a new customer: keep the selection and required ids,
                    // rebuild, append the new user, then reload from page one.
                    val selectedUsers = adapter.getSelectedUsers()
                    val requiredUsersIds = adapter.requiredUserIds
                    createAdapter()
                    adapter.setInvitedUsers(selectedUsers + user)
                    adapter.requiredUserIds = ArrayList(requiredUsersIds)
                    presenter.resetPageCounter()
                    query = ""
                    isLoading = false
                    scrollListener = null
                    loadUsers(query)
                }
            }

        }
    }

    private fun createAdapter() {
        adapter = SelectUserAdapter(this, this, appearance.mainColor)
        // The availability button is shown when the extra is absent.
        adapter.viewAvailabilityVisible = intent.getBooleanExtra(EXTRA_SHOW_VIEW_AVAILABILITY, true)
        // Required ids come from the launch extras on every call, giving an empty list when the
        // extra is missing.
        adapter.requiredUserIds = intent.getLongArrayExtra(EXTRA_REQUIRED_USERS_IDS)?.toMutableList() ?: ArrayList<Long>()
        val layoutManager = WrapContentLinearLayoutManager(this)
        list.layoutManager = layoutManager
        list.adapter = adapter
        getDrawable(R.drawable.divider_appointment_attendee)?.let {
            // The divider decoration receives the adapter's first user position.
            list.addItemDecoration(DividerItemDecoration(it, SelectUserAdapter.FIRST_USER_POSITION))
        }
        adapter.viewAvailabilityClick = { presenter.viewAvailabilityClicked() }
        adapter.createPersonClick = { presenter.createPersonClicked() }
        // The tooltip appears on each required-flag tap until the user picks "do not show" in it.
        adapter.requiredAttendeeClick = {
            if (!isRequiredAttendeeTooltipShown()) {
                showRequiredAttendeeTooltip()
            }
        }
    }

    private fun isRequiredAttendeeTooltipShown(): Boolean {
        // Returns false until setRequiredAttendeeTooltipShown has stored true under the same file
        // and key.
        return getSharedPreferences(
            "com.solviria.eventsthatflow.prefs",
            Context.MODE_PRIVATE
        )
            .getBoolean("com.solviria.eventsthatflow#APPOINTMENT_REQUIRED_PEOPLE_TOOLTIP_KEY", false)
    }

    private fun setRequiredAttendeeTooltipShown() {
        val preferences =
            getSharedPreferences("com.solviria.eventsthatflow.prefs", Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putBoolean("com.solviria.eventsthatflow#APPOINTMENT_REQUIRED_PEOPLE_TOOLTIP_KEY", true)
        // apply saves in the background; the in-memory preferences see the new value right away.
        editor.apply()
    }

    /**
     * A full-screen popup centred over the list: close only dismisses it, while "do not show"
     * saves the flag first so later taps skip it.
     */
    private fun showRequiredAttendeeTooltip() {
        val popupView = layoutInflater.inflate(R.layout.popup_appointment_required_people, null, false)
        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        popupView.findViewById<View>(R.id.close).setOnClickListener { popupWindow.dismiss() }
        popupView.findViewById<TextView>(R.id.do_not_show).apply {
            text = HtmlUtils.fromHtml(getString(R.string.do_not_show_this_message_again_button))
            setOnClickListener {
                setRequiredAttendeeTooltipShown()
                popupWindow.dismiss()
            }
        }
        popupWindow.showAtLocation(list, Gravity.CENTER, 0, 0)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after onCreate, so the adapter exists. orEmpty covers intents that lack this extra.
        val invitedAttendees = intent.getParcelableArrayListExtra<SeminarUser>(EXTRA_INVITE_USER_IDS)
        adapter.setInvitedUsers(invitedAttendees.orEmpty())
        loadUsers(query)
    }

    override fun loadingFalse() {
        // Releases the load guard without changing the list, so the next load request can run.
        isLoading = false
    }

    private fun loadUsers(query: String) {
        if (isLoading) return
        isLoading = true
        // getIntExtra defaults to 0, which equals SINGLE_CHOICE, so an intent without a mode extra
        // is treated as host selection.
        if (intent.getIntExtra(EXTRA_CHOICE_MODE, 0) == SINGLE_CHOICE) {
            val info = intent.getSerializableExtra(EXTRA_INVITE_DETAILS) as Detail?
            val loc = intent.getParcelableExtra<Location>(EXTRA_INVITE_LOCATION)
            // Host loading ignores the query and uses only the appointment detail and location,
            // both of which may be null.
            presenter.loadUsersForHost(info, loc)
        } else {
            // Multi-choice mode also turns on the required-attendee toggles. The extra below then
            // chooses between the book-a-room source and the invited-users source, and both take
            // the query.
            adapter.choiceMode = SelectUserAdapter.MULTI_CHOICE_MODE
            adapter.enableRequired = true
            if (intent.getBooleanExtra(EXTRA_USER_MULTI_CHOICE_ENABLED, false)) {
                adapter.userMultiChoiceEnabled = true
                presenter.loadUsersForBookARoom(query)
            } else {
                presenter.loadInvitedUsers(query)
            }
        }
    }

    override fun onDestroy() {
        // The presenter is released before the activity tears down.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun setUsers(users: List<SeminarUser>) {
        adapter.setUsers(users)

        // Because isLastPage returns false, refresh keeps calling loadUsers, and in this class
        // only isLoading stops it.
        if (scrollListener == null) {
            val manager = list.layoutManager as LinearLayoutManager
            scrollListener = object : PagingScrollListener<SelectUserAdapter>(adapter, manager) {
                override fun refresh() {
                    loadUsers(query)
                }

                override fun isLastPage(): Boolean {
                    return false
                }
            }
            list.addOnScrollListener(scrollListener!!)
        }
        isLoading = false
    }

    override fun setHosts(hosts: List<SeminarUser>) {
        val currentHostUser = intent.getParcelableExtra<PersonWithAvailabilityData>(EXTRA_HOST_USER)
        // Marks the host passed at launch, so it shows as current before the new hosts are
        // applied.
        if (currentHostUser != null) {
            adapter.setCurrentHost(currentHostUser.id)
        }
        // List equality compares element by element: if a refresh returns the same hosts the
        // adapter already holds, the list stops paging and the guard stays set.
        if (hosts == adapter.originalUsers) {
            hasNoMoreUsers()
            return
        }
        adapter.setHosts(hosts)
        if (scrollListener == null) {
            val manager = list.layoutManager as LinearLayoutManager
            scrollListener = object : PagingScrollListener<SelectUserAdapter>(adapter, manager) {
                override fun refresh() {
                    loadUsers(query)
                }

                override fun isLastPage(): Boolean {
                    return false
                }
            }
            list.addOnScrollListener(scrollListener!!)
        }
        isLoading = false
    }

    /**
     * Uses the invited people both as the selection and as the displayed list; does nothing when
     * the extra is absent.
     */
    private fun enableMultiHostChoiceIfNeeded() {
        val invitedAttendees = intent.getParcelableArrayListExtra<SeminarUser>(EXTRA_INVITE_USER_IDS)
        if (invitedAttendees != null) {
            adapter.setInvitedUsers(invitedAttendees)
            adapter.setUsers(invitedAttendees)
        }
    }

    override fun viewAvailability() {
        // Only users with both an id and a name can be shown in the availability screen.
        val view = adapter.getSelectedUsers()
            .filter { it.userId != null && it.fullName != null }
            .map { PersonWithAvailabilityData(it.userId!!, it.fullName!!, it.position, it.company) }
            .toMutableList()
        // The host is added only if its id is not already among the attendees. For example, a host
        // with id 7 who is also a selected attendee appears once.
        PersonWithAvailabilityData.convert(adapter.getSelectedHostUser())?.let {
            if (view.none { attendee -> attendee.id == it.id }) {
                view.add(it)
            }
        }
        val location = intent.getParcelableExtra<Location>(EXTRA_INVITE_LOCATION)
        val detail = intent.getSerializableExtra(EXTRA_INVITE_DETAILS) as Detail?
        startActivityForResult(
            ViewPeopleAvailabilityActivity.getIntent(this, view, location, detail, intent.extras?.getLong(EXTRA_ROOM_RESERVATION_USER_ID)),
            REQUEST_CODE_VIEW_AVAILABILITY
        )
    }

    override fun viewCretePersonDialog() {
        AppBottomSheetDialogFragment().Builder()
            .setItems(DIALOG_CREATE_PERSON_ITEMS.map { AppBottomSheetDialogFragment.Item(it) })
            .setClickListener {
                // The tapped index is compared with each label's position; any other index does
                // nothing.
                if (it == DIALOG_CREATE_PERSON_ITEMS.indexOf(DIALOG_CREATE_PERSON_USER)) {
                    presenter.createNewUserSelected()
                } else if (it == DIALOG_CREATE_PERSON_ITEMS.indexOf(DIALOG_CREATE_PERSON_CUSTOMER)) {
                    presenter.createNewCustomerSelected()
                }
            }
            .build()
            .show(supportFragmentManager, "create_person_dialog")
    }

    override fun showProgress(isShow: Boolean) {
        progress.show(isShow)
    }

    private fun onDoneClick() {
        // Done returns the current selection with no conflict check.
        finishActivityWithResult()
    }

    override fun showConflictDialog(availableTimes: List<Long>, conflictUsersList: List<ConflictUserModel>) {
        val dialogFragment = AppointmentConflictDialogFragment.getInstance(availableTimes, conflictUsersList)
        // Resolving starts from the launch detail, not from updatedDetail, and swaps in the chosen
        // time before finishing.
        dialogFragment.onConflictResolved = { dateTime ->
            updatedDetail = intent.getSerializableExtra(EXTRA_INVITE_DETAILS) as Detail
            updatedDetail!!.time = dateTime
            finishActivityWithResult()
        }
        // Ignoring the conflict returns whatever updatedDetail already holds, which may be null.
        dialogFragment.onConflictIgnored = { finishActivityWithResult() }
        dialogFragment.show(supportFragmentManager, "com.solviria.eventsthatflow.AppointmentConflictDialogFragment")
    }

    override fun finishActivityWithNoConflicts() {
        finishActivityWithResult()
    }

    override fun hasNoMoreUsers() {
        // Keeps the paging listener from requesting further pages.
        isLoading = true
        adapter.hasNoMoreUsers()
    }

    /**
     * Search entry point: stores the query for later pages, clears the list and asks for the first
     * page again.
     */
    override fun loadAttendee(query: String) {
        if (isLoading) return
        isLoading = true
        this.query = query
        adapter.clearUsers()
        presenter.loadInvitedUsers(query, resetPage = true)
    }

    /**
     * Same flow as loadAttendee, but against the book-a-room source.
     */
    override fun loadFilteredUsers(query: String) {
        if (isLoading) return
        isLoading = true
        this.query = query
        adapter.clearUsers()
        presenter.loadUsersForBookARoom(query, resetPage = true)
    }

    override fun goToCreateCustomerActivity() {
        // The result is handled under REQUEST_CODE_NEW_CUSTOMER in onActivityResult.
        startActivityForResult(NewCustomerActivity.getIntent(this, null), REQUEST_CODE_NEW_CUSTOMER)
    }

    override fun goToCreateUserActivity() {
        startActivityForResult(
            NewAttendeeActivity.getIntent(this, appearance.mainColor),
            REQUEST_CODE_NEW_USER
        )
    }

    private fun finishActivityWithResult() {
        val intent = Intent()
        if (this.intent.getIntExtra(EXTRA_CHOICE_MODE, 0) == SINGLE_CHOICE) {
            // The cast picks the Parcelable overload of putExtra; the host may be null when none
            // is selected.
            intent.putExtra(RESULT_HOST_USER, adapter.getSelectedHostUser() as Parcelable?)
            intent.putExtra(RESULT_DETAIL, updatedDetail)
        } else {
            // Copied into an ArrayList so the list can be stored as an intent extra.
            intent.putExtra(RESULT_USERS, ArrayList(adapter.getSelectedUsers()))
            intent.putExtra(RESULT_DETAIL, updatedDetail)
            // Required ids are returned only in multi-choice mode, as a long array.
            intent.putExtra(RESULT_REQUIRED_ATTENDEE, adapter.requiredUserIds.toLongArray())
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Result keys are public so callers can read the returned intent, while the extra keys stay
     * private, so the getIntent builders are the only way to set them.
     */
    companion object {

        val RESULT_HOST_USER = "NewAppointmentPersonalMessageActivity#host_user_result"
        val RESULT_USERS = "NewAppointmentPersonalMessageActivity#users_result"
        val RESULT_DETAIL = "NewAppointmentPersonalMessageActivity#detail_result"
        val RESULT_REQUIRED_ATTENDEE = "NewAppointmentPersonalMessageActivity#required_attendee"
        private const val EXTRA_HOST_USER = "NewAppointmentPersonalMessageActivity#host_user"
        private const val EXTRA_CHOICE_MODE = "NewAppointmentPersonalMessageActivity#extra_choice_mode"
        private const val EXTRA_TITLE = "NewAppointmentPersonalMessageActivity#activity_title_extra"
        private const val EXTRA_INVITE_DETAILS = "NewAppointmentPersonalMessageActivity#appointment_details"
        private const val EXTRA_INVITE_LOCATION = "NewAppointmentPersonalMessageActivity#appointment_location"
        private const val EXTRA_USER_MULTI_CHOICE_ENABLED = "NewAppointmentPersonalMessageActivity#extra_user_multi_choice_enabled"
        private const val EXTRA_INVITE_USER_IDS = "NewAppointmentPersonalMessageActivity#invite_user_ids"
        private const val EXTRA_REQUIRED_USERS_IDS = "NewAppointmentPersonalMessageActivity#required_users_ids"
        private const val EXTRA_ROOM_RESERVATION_USER_ID = "NewAppointmentPersonalMessageActivity#room_reservation_user_id"
        private const val EXTRA_SHOW_VIEW_AVAILABILITY = "NewAppointmentPersonalMessageActivity#show_view_availability"

        /**
         * SINGLE_CHOICE must stay 0 to match the default that loadUsers and
         * finishActivityWithResult pass to getIntExtra.
         */
        private const val SINGLE_CHOICE = 0
        private const val MULTI_CHOICE = 1

        /**
         * These codes must differ from each other so onActivityResult can route each child result.
         */
        private const val REQUEST_CODE_VIEW_AVAILABILITY = 64
        private const val REQUEST_CODE_NEW_CUSTOMER = 125
        private const val REQUEST_CODE_NEW_USER = 126

        /**
         * Public so callers can use them as request codes when launching this screen.
         */
        const val REQUEST_CODE_SINGLE_CHOICE = 5
        const val REQUEST_CODE_MULTI_CHOICE = 6

        /**
         * Builds a multi-choice launch with preselected people and required ids, which
         * onPostCreate and createAdapter read back.
         */
        fun getIntent(
            activity: Activity,
            users: List<SeminarUser>,
            location: Location?,
            detail: Detail?,
            hostUser: PersonWithAvailabilityData?,
            roomReservationUserId: Long?,
            activityTitle: String,
            requiredUsersIds: List<Long>
        ): Intent {
            return Intent(activity, NewAppointmentSelectUserActivity::class.java)
                .putExtra(EXTRA_CHOICE_MODE, MULTI_CHOICE)
                .putExtra(EXTRA_INVITE_USER_IDS, ArrayList(users))
                .putExtra(EXTRA_INVITE_LOCATION, location)
                .putExtra(EXTRA_HOST_USER, hostUser)
                .putExtra(EXTRA_INVITE_DETAILS, detail)
                .putExtra(EXTRA_ROOM_RESERVATION_USER_ID, roomReservationUserId)
                .putExtra(EXTRA_TITLE, activityTitle)
                .putExtra(EXTRA_REQUIRED_USERS_IDS, requiredUsersIds.toLongArray())
        }

        /**
         * Builds a single-choice launch. Its invited list is empty, so onPostCreate preselects
         * nobody.
         */
        fun getIntent(activity: Activity, location: Location?, detail: Detail?, hostUser: PersonWithAvailabilityData?, roomReservationUserId: Long?, activityTitle: String) =
            Intent(activity, NewAppointmentSelectUserActivity::class.java)
                .putExtra(EXTRA_CHOICE_MODE, SINGLE_CHOICE)
                .putExtra(EXTRA_INVITE_LOCATION, location)
                .putExtra(EXTRA_INVITE_DETAILS, detail)
                .putExtra(EXTRA_HOST_USER, hostUser)
                .putExtra(EXTRA_ROOM_RESERVATION_USER_ID, roomReservationUserId)
                .putExtra(EXTRA_TITLE, activityTitle)
                .putExtra(EXTRA_INVITE_USER_IDS, ArrayList<SeminarUser>())
    }

}
