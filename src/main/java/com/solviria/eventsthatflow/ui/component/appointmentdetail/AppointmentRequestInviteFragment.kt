/*
 * Lets the user pick the people to invite to an appointment request. The fragment reads its setup
 * from the arguments that newInstance packs and builds a SelectUserAdapter over those invited
 * users. It then pulls users page by page through the presenter, which answers through the view
 * callbacks below. The isLoading flag keeps loads from overlapping and also stops paging once the
 * last page is reached. "Next" opens the reason screen, and a confirmed availability screen ends
 * the activity with the chosen users, the detail and the required ids.
 */
package com.solviria.eventsthatflow.ui.component.appointmentdetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.recycleView.WrapContentLinearLayoutManager
import com.solviria.eventsthatflow.components.recycleView.decorator.DividerItemDecoration
import com.solviria.eventsthatflow.components.recycleView.listener.PagingScrollListener
import com.solviria.eventsthatflow.databinding.FragmentAppointmentRequestInviteBinding
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.AppBottomSheetDialogFragment
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Detail
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Location
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.PersonWithAvailabilityData
import com.solviria.eventsthatflow.ui.component.appoinment_create.people.ViewPeopleAvailabilityActivity
import com.solviria.eventsthatflow.ui.component.appointmentdetail.adapter.SelectUserAdapter
import com.solviria.eventsthatflow.ui.component.appointmentdetail.presenter.AppointmentRequestInvitePresenter
import com.solviria.eventsthatflow.ui.component.appointmentdetail.view.AppointmentRequestInviteView
import com.solviria.eventsthatflow.ui.component.attendee_create.NewAttendeeActivity
import com.solviria.eventsthatflow.ui.component.customercreate.NewCustomerActivity
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.utils.HtmlUtils
import com.solviria.eventsthatflow.utils.extention.show
import jp.wasabeef.recyclerview.animators.FadeInAnimator

class AppointmentRequestInviteFragment : MainNavigationFragment(), AppointmentRequestInviteView, SelectUserAdapter.AppointmentAttendeeLoader {
    /**
     * Assigned in onCreateView, so every other method must run after the view exists.
     */
    private lateinit var binding: FragmentAppointmentRequestInviteBinding

    private lateinit var adapter: SelectUserAdapter
    /**
     * Built on first use, so no presenter exists before the first load or click reaches it.
     */
    private val presenter by lazy { AppointmentRequestInvitePresenter(this) }

    /**
     * Set before each request and cleared when a page arrives. It also stays true after
     * hasNoMoreUsers, which blocks all later paging until a create-person result resets it.
     */
    private var isLoading = false

    /**
     * Created once on the first page in setUsers. Setting it to null makes the next setUsers
     * attach a fresh listener.
     */
    private var scrollListener: PagingScrollListener<SelectUserAdapter>? = null

    /**
     * Filled only from the availability screen's result, and sent back as RESULT_DETAIL.
     */
    private var updatedDetail: Detail? = null

    /**
     * Read once when the fragment object is constructed, not on each view creation.
     */
    val appearanceColor = AppearanceHandler.getAppearance("BOOK_ROOM_IPHONE").mainColor

    /**
     * The last search text. The scroll listener reloads with it, so later pages match the current
     * filter.
     */
    private var query = ""

    /**
     * Lazy because getString needs the fragment attached to a context.
     */
    private val DIALOG_CREATE_PERSON_USER by lazy { getString(R.string.new_user) }
    private val DIALOG_CREATE_PERSON_CUSTOMER by lazy { getString(R.string.new_customer) }
    /**
     * Order matters here: the dialog click handler matches the clicked index against positions in
     * this list.
     */
    private val DIALOG_CREATE_PERSON_ITEMS by lazy {
        listOf(
            DIALOG_CREATE_PERSON_USER,
            DIALOG_CREATE_PERSON_CUSTOMER
        )
    }

    companion object {
        private const val REQUEST_CODE_SEND_INVITES = 1020
        private const val REQUEST_CODE_NEW_CUSTOMER = 1000
        private const val REQUEST_CODE_NEW_USER = 1010

        /**
         * Keys under which finishActivityWithResult returns users, detail and required ids to the
         * caller.
         */
        val RESULT_USERS =
            "NewAppointmentPersonalMessageActivity#users_result"
        val RESULT_DETAIL =
            "NewAppointmentPersonalMessageActivity#detail_result"
        val RESULT_REQUIRED_ATTENDEE =
            "NewAppointmentPersonalMessageActivity#required_attendee"

        private val EXTRA_INVITE_USERS: String =
            AppointmentRequestInviteFragment::class.java.name + "#invite_users"
        private val EXTRA_INVITE_LOCATION: String =
            AppointmentRequestInviteFragment::class.java.name + "#appointment_location"
        private val EXTRA_HOST_USER: String =
            AppointmentRequestInviteFragment::class.java.name + "#host_user"
        private val EXTRA_INVITE_DETAILS: String =
            AppointmentRequestInviteFragment::class.java.name + "#appointment_details"
        private val EXTRA_ROOM_RESERVATION_USER_ID: String =
            AppointmentRequestInviteFragment::class.java.name + "#room_reservation_user_id"
        private val EXTRA_TITLE: String =
            AppointmentRequestInviteFragment::class.java.name + "#activity_title_extra"
        private val EXTRA_UNREMOVABLE_USERS: String =
            AppointmentRequestInviteFragment::class.java.name + "#unremovable_users"
        private val EXTRA_REQUIRED_USERS_IDS: String =
            AppointmentRequestInviteFragment::class.java.name + "#required_users_ids"
        private val EXTRA_SHOW_VIEW_AVAILABILITY: String =
            AppointmentRequestInviteFragment::class.java.name + "#show_view_availability"

        /**
         * Packs every setup value into the arguments Bundle, so it survives fragment recreation.
         * Required ids travel as a long array, and unRemovableUsers defaults to empty.
         */
        fun newInstance(
            users: List<SeminarUser>,
            location: Location?,
            detail: Detail?,
            hostUser: PersonWithAvailabilityData?,
            roomReservationUserId: Long,
            activityTitle: String?,
            requiredUsersIds: List<Long>,
            unRemovableUsers: List<SeminarUser> = emptyList()
        ): AppointmentRequestInviteFragment {
            return AppointmentRequestInviteFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(EXTRA_INVITE_USERS, ArrayList(users))
                    putParcelable(EXTRA_INVITE_LOCATION, location)
                    putParcelable(EXTRA_HOST_USER, hostUser)
                    putSerializable(EXTRA_INVITE_DETAILS, detail)
                    putLong(EXTRA_ROOM_RESERVATION_USER_ID, roomReservationUserId)
                    putString(EXTRA_TITLE, activityTitle)
                    putLongArray(EXTRA_REQUIRED_USERS_IDS, requiredUsersIds.toLongArray())
                    putParcelableArrayList(EXTRA_UNREMOVABLE_USERS, ArrayList(unRemovableUsers))
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_appointment_request_invite,
            container,
            false
        )

        applyAppearance(appearanceColor)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setNavigationClick(binding.appBar.toolbar)

        // Falls back to the default request-invite title when no title argument was given.
        binding.appBar.toolbar.title =
            arguments?.getString(EXTRA_TITLE) ?: requireContext().getString(R.string.request_invite)

        binding.appBar.toolbar.showArrow()
        // Sends only the ids of people being added. Selected users without an id are skipped, and
        // one occurrence of each unremovable id is removed. For example, selected ids [5, 7, 9]
        // with unremovable [7] give [5, 9].
        binding.appBar.toolbar.setOkButton(R.string.next) {
            arguments?.let { args ->
                val roomReservationUserId = args.getLong(EXTRA_ROOM_RESERVATION_USER_ID)
                val userIds = ArrayList<Long>()
                for (user in adapter.getSelectedUsers()) {
                    user.userId?.let {
                        userIds.add(it)
                    }
                }
                val unremovableUsers = arguments?.getParcelableArrayList<SeminarUser>(EXTRA_UNREMOVABLE_USERS) ?: listOf<SeminarUser>()
                for (user in unremovableUsers) {
                    user.userId?.let {
                        userIds.remove(it)
                    }
                }
                openScreen(AppointmentRequestInviteReasonFragment.newInstance(roomReservationUserId, userIds), REQUEST_CODE_SEND_INVITES)
            }
        }

        binding.rvList.itemAnimator = FadeInAnimator()
        createAdapter()
        val invitedUsers = arguments?.getParcelableArrayList<SeminarUser>(EXTRA_INVITE_USERS) ?: listOf<SeminarUser>()
        adapter.setInvitedUsers(invitedUsers)
        val unremovableUsers = arguments?.getParcelableArrayList<SeminarUser>(EXTRA_UNREMOVABLE_USERS) ?: listOf<SeminarUser>()
        // When the unremovable list has as many entries as the invited list, there is nothing new
        // to send, so Next starts disabled.
        if (unremovableUsers.size == invitedUsers.size) {
            binding.appBar.toolbar.disableOkButton()
        }

        // The first load uses the empty initial query.
        loadUsers(query)
    }

    override fun onDestroyView() {
        // Clears the listener reference along with the presenter so a recreated view attaches a
        // new listener.
        presenter.onDestroy()
        scrollListener = null
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any non-OK result is ignored, including a cancelled availability screen.
        if (resultCode != Activity.RESULT_OK)
            return

        when (requestCode) {
            REQUEST_CODE_SEND_INVITES -> {
                // The invites were sent, so OK is passed on and this screen closes.
                setResult(Activity.RESULT_OK)
                closeFragment()
            }

            REQUEST_CODE_NEW_CUSTOMER -> {
                // The selection and required ids are saved before createAdapter replaces the
                // adapter. The new customer is then appended to the saved selection. Paging state,
                // query and listener are reset, and the list restarts from the first page with no
                // filter.
                NewCustomerActivity.getResult(data)?.let { customer ->
                    val selectedUsers = adapter.getSelectedUsers()
                    val requiredAttendee = adapter.requiredUserIds
                    createAdapter()
                    adapter.setInvitedUsers(selectedUsers + listOf(SeminarUser.CREATOR.from(customer)))
                    // Copied into a new mutable list, because createAdapter has just set its own
                    // required ids from the arguments.
                    adapter.requiredUserIds = requiredAttendee.toMutableList()
                    presenter.resetPageCounter()
                    query = ""
                    // Cleared so that loadUsers is not blocked by a load that targeted the
                    // discarded adapter.
                    isLoading = false
                    scrollListener = null
                    loadUsers("")
                }
            }

            REQUEST_CODE_NEW_USER -> {
                // Same rebuild as the customer case, except the created attendee is appended
                // directly.
                NewAttendeeActivity.getResult(data)?.let { attendee ->
                    val selectedUsers = adapter.getSelectedUsers()
                    val requiredAttendee = adapter.requiredUserIds
                    createAdapter()
                    adapter.setInvitedUsers(selectedUsers + listOf(attendee))
                    adapter.requiredUserIds = requiredAttendee.toMutableList()
                    presenter.resetPageCounter()
                    query = ""
                    isLoading = false
                    scrollListener = null
                    loadUsers("")
                }
            }

            // Result of the people availability screen
            ViewPeopleAvailabilityActivity.REQUEST_CODE -> {
                if (data != null) {
                    // A missing or wrong-typed extra leaves updatedDetail null. The activity is
                    // finished with a result either way.
                    updatedDetail = data.extras?.getSerializable("com.solviria.eventsthatflow.USERS_APPOINTMENT_DETAIL") as? Detail
                }
                finishActivityWithResult()
            }
        }
    }

    override fun setUsers(users: List<SeminarUser>) {
        // Called by the presenter with each loaded page.
        adapter.setUsers(users.toMutableList())

        if (scrollListener == null) {
            // isLastPage always returns false, so paging stops only through the isLoading flag set
            // in hasNoMoreUsers.
            scrollListener = object : PagingScrollListener<SelectUserAdapter>(adapter, (binding.rvList.layoutManager as LinearLayoutManager)) {
                override fun isLastPage() = false
                override fun refresh() {
                    loadUsers(query)
                }
            }
            binding.rvList.addOnScrollListener(scrollListener!!)
        }

        isLoading = false
    }

    override fun showProgress(isShow: Boolean) {
        binding.apbProgress.show(isShow)
    }

    override fun viewAvailability() {
        // Only selected users with both an id and a name can be shown. The host is appended unless
        // someone with the same id is already in the list. For example, selected ids 3 and 8 with
        // host 8 give two people, while host 12 gives three.
        val data = adapter.getSelectedUsers().filter { i ->
            i.userId != null && i.fullName != null
        }.map { i ->
            PersonWithAvailabilityData(
                id = i.userId as Long,
                fullname = i.fullName as String,
                position = i.position,
                company = i.company
            )
        }.toMutableList().apply {
            PersonWithAvailabilityData.convert(
                adapter.getSelectedHostUser()
            )?.let { host ->
                if (!any { it.id == host.id }) add(host)
            }
        }

        val location = arguments?.getParcelable<Location>(EXTRA_INVITE_LOCATION)
        // The resource id is null only when arguments are missing; otherwise getLong yields 0 for
        // an absent key.
        val details = arguments?.getSerializable(EXTRA_INVITE_DETAILS) as Detail?
        val resource =
            arguments?.getLong(EXTRA_ROOM_RESERVATION_USER_ID)

        startActivityForResult(
            ViewPeopleAvailabilityActivity
                .getIntent(requireActivity(), data, location, details, resource),
            ViewPeopleAvailabilityActivity.REQUEST_CODE
        )
    }

    override fun hasNoMoreUsers() {
        // Setting isLoading to true here blocks further page requests from scrolling.
        isLoading = true
        adapter.hasNoMoreUsers()
    }

    override fun loadingFalse() {
        isLoading = false
    }

    override fun viewCretePersonDialog() {
        // Builds a bottom sheet from the two create-person labels and turns the clicked index into
        // the matching presenter call. If there is no fragment manager, nothing is shown.
        AppBottomSheetDialogFragment().Builder()
            .setItems(DIALOG_CREATE_PERSON_ITEMS.map {
                AppBottomSheetDialogFragment.Item(it)
            })
            .setClickListener { i ->
                when {
                    i == DIALOG_CREATE_PERSON_ITEMS.indexOf(DIALOG_CREATE_PERSON_USER) -> {
                        presenter.createNewUserSelected()
                    }
                    i == DIALOG_CREATE_PERSON_ITEMS.indexOf(DIALOG_CREATE_PERSON_CUSTOMER) -> {
                        presenter.createNewCustomerSelected()
                    }
                }
            }
            .build()
            .show(fragmentManager ?: return, "create_person_dialog")
    }

    override fun goToCreateCustomerActivity() {
        startActivityForResult(
            NewCustomerActivity.getIntent(requireActivity(), null),
            REQUEST_CODE_NEW_CUSTOMER
        )
    }

    override fun goToCreateUserActivity() {
        startActivityForResult(
            NewAttendeeActivity.getIntent(requireActivity(), appearance.mainColor),
            REQUEST_CODE_NEW_USER
        )
    }

    /**
     * Lets the presenter enable or disable the Next button.
     */
    override fun toggleNextButton(isClickable: Boolean) {
        if (isClickable) {
            binding.appBar.toolbar.enableOkButton()
        } else {
            binding.appBar.toolbar.disableOkButton()
        }
    }

    /**
     * Starts a new search: it stores the query, empties the list and asks the presenter for
     * results. A call made while a load is running is dropped, and its query is not stored.
     */
    override fun loadAttendee(query: String) {
        if (!isLoading) {
            isLoading = true
            this.query = query
            adapter.clearUsers()
            presenter.loadUsers(query, true)
        }
    }

    /**
     * Has the same body as loadAttendee, so both adapter callbacks restart the list the same way.
     */
    override fun loadFilteredUsers(query: String) {
        if (!isLoading) {
            isLoading = true
            this.query = query
            adapter.clearUsers()
            presenter.loadUsers(query, true)
        }
    }

    private fun applyAppearance(appearanceColor: Int) {
        binding.appBar.appBar.setBackgroundColor(appearanceColor)
    }

    /**
     * Replaces the adapter field with a new adapter seeded from the arguments, and wires its
     * clicks to the presenter. The layout manager must stay a LinearLayoutManager, because
     * setUsers casts it to one.
     */
    private fun createAdapter() {
        adapter = SelectUserAdapter(
            context = requireContext(),
            elementsColor = appearanceColor,
            unRemovableUsers = arguments?.getParcelableArrayList<SeminarUser>(EXTRA_UNREMOVABLE_USERS) ?: listOf(),
            loader = this
        )
        // True is used only when the fragment has no arguments at all.
        adapter.viewAvailabilityVisible = arguments?.getBoolean(EXTRA_SHOW_VIEW_AVAILABILITY) ?: true

        adapter.requiredUserIds = arguments?.getLongArray(EXTRA_REQUIRED_USERS_IDS)?.toMutableList() ?: mutableListOf()

        binding.rvList.layoutManager = WrapContentLinearLayoutManager(requireContext())
        binding.rvList.adapter = adapter
        requireActivity().getDrawable(R.drawable.divider_appointment_attendee)?.let {
            // The divider decoration is given the adapter's first user position.
            binding.rvList.addItemDecoration(DividerItemDecoration(it, SelectUserAdapter.FIRST_USER_POSITION))
        }

        adapter.viewAvailabilityClick = {
            presenter.viewAvailabilityClicked()
        }

        adapter.createPersonClick = {
            presenter.createPersonClicked()
        }

        // The tooltip appears on each required-attendee click until the user picks "do not show
        // again".
        adapter.requiredAttendeeClick = {
            if (!isRequiredAttendeeTooltipShown()) {
                showRequiredAttendeeTooltip()
            }
        }
    }

    private fun isRequiredAttendeeTooltipShown(): Boolean {
        // Reads the flag from private shared preferences. It is false until
        // setRequiredAttendeeTooltipShown writes it.
        val sharedPreferences = requireActivity().getSharedPreferences("com.solviria.eventsthatflow.prefs", Context.MODE_PRIVATE)
        return sharedPreferences.getBoolean("com.solviria.eventsthatflow#APPOINTMENT_REQUIRED_PEOPLE_TOOLTIP_KEY", false)
    }

    private fun setRequiredAttendeeTooltipShown() {
        val sharedPreferences = requireActivity().getSharedPreferences("com.solviria.eventsthatflow.prefs", Context.MODE_PRIVATE)
        // apply() writes the flag in the background, and the in-memory value is visible to the
        // next read at once.
        sharedPreferences.edit().apply {
            putBoolean("com.solviria.eventsthatflow#APPOINTMENT_REQUIRED_PEOPLE_TOOLTIP_KEY", true)
            apply()
        }
    }

    private fun showRequiredAttendeeTooltip() {
        val layout = layoutInflater.inflate(R.layout.popup_appointment_required_people, null, false)
        // A full-screen popup over the list. The close button only dismisses it, so it can show
        // again later.
        val popupWindow = PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Close button
        layout.findViewById<View>(R.id.close).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                popupWindow.dismiss()
            }
        })

        // "Do not show again" button
        layout.findViewById<TextView>(R.id.do_not_show).apply {
            setText(HtmlUtils.fromHtml(getString(R.string.do_not_show_this_message_again_button)))
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    // Only this button stores the flag that stops the tooltip from returning.
                    setRequiredAttendeeTooltipShown()
                    popupWindow.dismiss()
                }
            })
        }

        popupWindow.showAtLocation(binding.rvList, Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    /**
     * Requests the next page for the given query without clearing the list. It does nothing while
     * a load is running or after the last page.
     */
    private fun loadUsers(query: String) {
        if (!isLoading) {
            isLoading = true
            presenter.loadUsers(query)
        }
    }

    private fun finishActivityWithResult() {
        // Returns the current selection, any updated detail and the required ids, then leaves
        // through onBackPressed.
        val resultIntent = Intent().apply {
            putExtra(RESULT_USERS, ArrayList(adapter.getSelectedUsers()))
            putExtra(RESULT_DETAIL, updatedDetail)
            putExtra(RESULT_REQUIRED_ATTENDEE, adapter.requiredUserIds.toLongArray())
        }
        setResult(Activity.RESULT_OK, resultIntent)
        onBackPressed()
    }
}
