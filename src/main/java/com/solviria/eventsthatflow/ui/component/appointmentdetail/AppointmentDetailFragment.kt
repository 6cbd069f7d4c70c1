/*
 * Shows one appointment and turns every user action on it into a call to
 * AppointmentDetailPresenter, which answers through the AppointmentDetailView methods implemented
 * here. onViewCreated wires the three lists and click targets and hides the optional sections,
 * then starts the presenter with the reservation id and DetailConfig from the arguments. Each
 * optional section is shown again only when the presenter pushes data for it. Screens launched for
 * a result come back through onActivityResult and are routed to the matching presenter callback.
 * setRoomReservation caches the loaded reservation in a field that the request-invite and
 * engagement actions later read.
 */
package com.solviria.eventsthatflow.ui.component.appointmentdetail

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.data.api.model.UserCalendarAvailabilityModel
import com.solviria.eventsthatflow.databinding.ActivityAppointmentDetailBinding
import com.solviria.eventsthatflow.domain.model.AttendeeCheckInConfig
import com.solviria.eventsthatflow.domain.model.AttendeeUser
import com.solviria.eventsthatflow.domain.model.CheckInConfig
import com.solviria.eventsthatflow.domain.model.OnlineMeetingData
import com.solviria.eventsthatflow.domain.model.RealLocation
import com.solviria.eventsthatflow.domain.model.RoomReservationType
import com.solviria.eventsthatflow.domain.model.RoomReservationWithEditAllowed
import com.solviria.eventsthatflow.domain.model.RoomWithReservation
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.User
import com.solviria.eventsthatflow.domain.model.appointment.AttendeeRequestInviteUserModel
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationNoteModel
import com.solviria.eventsthatflow.domain.model.customer.UserEngagementModel
import com.solviria.eventsthatflow.domain.model.type.RoomReservationParticipationStatus
import com.solviria.eventsthatflow.domain.model.type.RoomReservationUserStatus
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.AppBottomSheetDialogFragment
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.common.WellDoneFragment
import com.solviria.eventsthatflow.ui.common.customizable_dialog.AppCustomizableDialogFragment
import com.solviria.eventsthatflow.ui.component.AttendeeRequestInviteAdapterActionDelegate
import com.solviria.eventsthatflow.ui.component.appoinment_create.main.NewAppointmentActivity
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Detail
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Location
import com.solviria.eventsthatflow.ui.component.appointment.AttendeeAdapterActionDelegate
import com.solviria.eventsthatflow.ui.component.appointment.accept.AcceptAppointmentDialogFragment
import com.solviria.eventsthatflow.ui.component.appointment.createAppointmentDetails
import com.solviria.eventsthatflow.ui.component.appointment.createAppointmentLocation
import com.solviria.eventsthatflow.ui.component.appointment.createAppointmentUsersList
import com.solviria.eventsthatflow.ui.component.appointment.getFormattedTimePeriod
import com.solviria.eventsthatflow.ui.component.appointment_activity.AppointmentActivityFragment
import com.solviria.eventsthatflow.ui.component.appointment_activity.adapter.AppointmentActivityAdapter
import com.solviria.eventsthatflow.ui.component.appointment_checkin.AppointmentAttendeeCheckInActivity
import com.solviria.eventsthatflow.ui.component.appointment_checkin.AttendeeCheckInType
import com.solviria.eventsthatflow.ui.component.appointmentdetail.adapter.AppointmentAttendeeAdapter
import com.solviria.eventsthatflow.ui.component.appointmentdetail.adapter.AppointmentRequestedInviteAdapter
import com.solviria.eventsthatflow.ui.component.appointmentdetail.model.DetailConfig
import com.solviria.eventsthatflow.ui.component.appointmentdetail.model.MenuItemWithAction
import com.solviria.eventsthatflow.ui.component.appointmentdetail.presenter.AppointmentDetailPresenter
import com.solviria.eventsthatflow.ui.component.appointmentdetail.view.AppointmentDetailView
import com.solviria.eventsthatflow.ui.component.attendees_signin.AttendeeBadgeScannerActivity
import com.solviria.eventsthatflow.ui.component.attendees_signin.SignInAgreementFragment
import com.solviria.eventsthatflow.ui.component.attendees_signin.SignInSignatureFragment
import com.solviria.eventsthatflow.ui.component.customerdetails.CustomerProfileFragment
import com.solviria.eventsthatflow.ui.component.eventlocation.EventLocationActivity
import com.solviria.eventsthatflow.ui.component.profile.ProfileFragment
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.alertInternetError
import com.solviria.eventsthatflow.utils.extention.appDisplayTimeZone
import com.solviria.eventsthatflow.utils.extention.cancelWithReason
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.rxkotlin.plusAssign
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.util.Locale

/**
 * One appointment (room reservation) with its time, place, host, people, requested invites and
 * activity. Opened from the appointments list, the schedule, search, chat, customers and deep
 * links; everything it shows and does goes through [AppointmentDetailPresenter].
 */
class AppointmentDetailFragment : MainNavigationFragment(), AppointmentDetailView,
    AttendeeAdapterActionDelegate, AttendeeRequestInviteAdapterActionDelegate {

    /**
     * The argument keys carry the class name as a prefix so they cannot clash with other extras in
     * the same bundle. The sign-in user id is read from result intents under a key without that
     * prefix, so the screens opened with REQUEST_CODE_SIGN_IN must write the id under exactly this
     * key.
     */
    companion object {
        private const val KEY_PREFIX = "com.solviria.eventsthatflow.ui.component.appointmentdetail.AppointmentDetailFragment"
        private const val EXTRA_RESERVATION_ID = "$KEY_PREFIX#reservation_id"
        private const val EXTRA_DETAIL_CONFIG = "$KEY_PREFIX#detail_config"
        private const val EXTRA_TITLE = "$KEY_PREFIX#title"
        private const val EXTRA_REQUEST_CODE = "$KEY_PREFIX#request_code"
        private const val EXTRA_SIGN_IN_USER_ID = "com.solviria.eventsthatflow.EXTRA_SIGN_IN_USER_ID"

        /**
         * onActivityResult tells the returning screens apart only by these codes, so each one must
         * stay distinct. Full edit and people-only edit share one code because both results are
         * handled the same way.
         */
        private const val REQUEST_CODE_EDIT_APPOINTMENT = 71
        private const val REQUEST_CODE_PERSON_SCANNER = 72
        private const val REQUEST_CODE_CHECK_IN_SCANNER = 73
        private const val REQUEST_CODE_SIGN_IN = 74
        private const val REQUEST_CODE_REQUEST_INVITE = 75
        private const val REQUEST_CODE_DETAILS = 76

        /**
         * Everything goes into the arguments bundle so the screen can be rebuilt after recreation.
         * A null title makes onViewCreated fall back to the default appointment title.
         */
        fun newInstance(
            roomReservationID: Long,
            detailConfig: DetailConfig = DetailConfig(),
            title: String? = null,
            requestCode: Int? = null
        ) = AppointmentDetailFragment().apply {
            arguments = bundleOf(
                EXTRA_RESERVATION_ID to roomReservationID,
                EXTRA_DETAIL_CONFIG to detailConfig,
                EXTRA_TITLE to title,
                EXTRA_REQUEST_CODE to requestCode
            )
        }

        /**
         * Overload for callers that always pass a request code; the title stays null.
         */
        fun newInstance(reservationId: Long, config: DetailConfig, requestCode: Int) =
            newInstance(roomReservationID = reservationId, detailConfig = config, requestCode = requestCode)
    }

    /**
     * Lazy, so the presenter is first created when onViewCreated calls it and is then kept for the
     * life of the fragment.
     */
    private val presenter by lazy { AppointmentDetailPresenter(this) }
    /**
     * The colour is read once, when the fragment is built, and is reused for the toolbar, the
     * adapters, the avatar placeholders and the well-done screens.
     */
    private val appearanceColor = AppearanceHandler.getAppearance("BOOK_ROOM_IPHONE").mainColor

    private lateinit var binding: ActivityAppointmentDetailBinding
    /**
     * The adapters belong to the fragment, not to the view. After the view is recreated they still
     * hold their data, and onViewCreated attaches them to the new lists.
     */
    private val attendeeAdapter = AppointmentAttendeeAdapter()
    private val requestInviteAdapter = AppointmentRequestedInviteAdapter()
    private val notesAdapter = AppointmentActivityAdapter()

    /**
     * With no config in the arguments, the default DetailConfig is used. Its
     * isReservationActionMenuEnable decides whether showReservationMenuButton may add the menu,
     * and the same config is handed to the presenter.
     */
    private val detailConfig by lazy { arguments?.getParcelable<DetailConfig>(EXTRA_DETAIL_CONFIG) ?: DetailConfig() }
    /**
     * Null until the presenter's first setRoomReservation call. openRequestInvite does nothing
     * while it is null, and the other readers fall back to no reservation user id.
     */
    private var reservation: RoomReservationWithEditAllowed? = null
    /**
     * Prevents the options menu from being inflated a second time when the presenter asks for the
     * button again.
     */
    private var isMenuButtonShown = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_appointment_detail, container, false)
        // A new view has a toolbar without the menu, so the menu button is added again.
        isMenuButtonShown = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collapsed toolbar scrim, the app bar and the top-section button all take the
        // appearance colour so the header looks the same whether expanded or collapsed.
        binding.collapsingToolbar.setContentScrimColor(appearanceColor)
        binding.appBarLayout.setBackgroundColor(appearanceColor)
        binding.buttonTopSectionActivities.setThemColor(appearanceColor)
        binding.toolbar.showArrow()
        setNavigationClick(binding.toolbar)
        binding.toolbar.title = arguments?.getString(EXTRA_TITLE) ?: getString(R.string.appointment_activity_title)

        // With the fragment as delegate, taps in the attendee rows reach the
        // AttendeeAdapterActionDelegate methods below, which forward them to the presenter.
        attendeeAdapter.actionDelegate = this
        attendeeAdapter.setAppearance(appearanceColor)
        binding.peopleList.layoutManager = LinearLayoutManager(requireContext())
        // Nested scrolling is off so the list moves with the outer scroll view instead of
        // scrolling on its own.
        binding.peopleList.isNestedScrollingEnabled = false
        binding.peopleList.adapter = attendeeAdapter

        requestInviteAdapter.actionDelegate = this
        requestInviteAdapter.setAppearance(appearanceColor)
        binding.requestInviteList.layoutManager = LinearLayoutManager(requireContext())
        binding.requestInviteList.isNestedScrollingEnabled = false
        binding.requestInviteList.adapter = requestInviteAdapter
        // Each optional section starts hidden and is shown only by its presenter callback. The
        // request list waits for setupRequestedInviteSection, the activity section for
        // showReservationNotes, the top section for showAttendeeBadgeScan, and the status and
        // online-meeting blocks for their setup methods.
        binding.requestContainer.gone()

        binding.layoutActivitySection.listActivitySectionActivities.layoutManager = LinearLayoutManager(requireContext())
        binding.layoutActivitySection.listActivitySectionActivities.adapter = notesAdapter
        binding.layoutActivitySection.root.gone()
        // The button, the list area and the top-section button all lead to the same presenter
        // action.
        binding.layoutActivitySection.buttonActivitySectionViewActivity.setOnClickListener { presenter.onActivityButtonClicked() }
        binding.layoutActivitySection.viewActivitySectionActivitiesClickableArea.setOnClickListener { presenter.onActivityButtonClicked() }
        binding.buttonTopSectionActivities.setOnClickListener { presenter.onActivityButtonClicked() }

        binding.viewGroupTopSection.gone()
        binding.buttonTopSectionScanBadge.setOnClickListener { presenter.onBadgeScanClicked() }
        binding.attendeesSectionRequest.setOnClickListener { openRequestInvite() }
        binding.statusContainer.gone()
        binding.onlineMeetingContainer.gone()

        // A missing arguments bundle and a missing key both produce the presenter's
        // INVALID_RESERVATION_ID. The presenter gets that value as the id and decides what to do
        // with it.
        val reservationId = arguments?.getLong(EXTRA_RESERVATION_ID, AppointmentDetailPresenter.INVALID_RESERVATION_ID)
            ?: AppointmentDetailPresenter.INVALID_RESERVATION_ID
        // The seminar user is requested before the reservation is loaded with the config.
        presenter.getSeminarUser()
        presenter.initialize(reservationId, true, detailConfig)
    }

    override fun onDestroy() {
        // The presenter is stopped before the fragment finishes its own teardown.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than OK is ignored, so a cancelled screen leaves the appointment as it
        // was.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_CODE_EDIT_APPOINTMENT -> presenter.onReservationEditedResult()
            REQUEST_CODE_PERSON_SCANNER ->
                presenter.onAddAttendeeByScannerResult(data?.getStringExtra(AttendeeBadgeScannerActivity.RESULT_DATA))
            // A single scan comes back as data to check in here; a scan of many badges checked
            // them in already, so only the appointment is reloaded.
            REQUEST_CODE_CHECK_IN_SCANNER -> AppointmentAttendeeCheckInActivity.getScanningResultData(data)
                ?.let { presenter.onAttendeeCheckInScanResult(it) }
                ?: presenter.reloadAppointment()
            // A missing extra reads as -1, and takeIf drops that value, so the presenter hears of
            // a sign-in only when a real user id came back.
            REQUEST_CODE_SIGN_IN -> data?.getLongExtra(EXTRA_SIGN_IN_USER_ID, -1L)
                ?.takeIf { it != -1L }
                ?.let { presenter.onAttendeeCheckInResult(it) }
            REQUEST_CODE_REQUEST_INVITE -> presenter.updateAttendeeRequestInvitesState()
            // When a nested detail screen reports a change, this screen reports OK to its own
            // caller, so the change travels further up.
            REQUEST_CODE_DETAILS -> setResult(Activity.RESULT_OK)
        }
    }

    //region AppointmentDetailView
    override fun showInvalidReservationDataToLoadDialog() {
        // The dialog's action closes the screen, since there is no appointment to show.
        alert(messageRes = R.string.appointment_detail_can_not_load, titleRes = R.string.error, action = { closeFragment() })
    }

    /**
     * The label setters come in pairs, one taking text from the presenter and one taking a string
     * resource.
     */
    override fun setAttendeesLabel(label: String) {
        binding.attendeesSectionTitle.text = label
    }

    override fun setAttendeesLabel(label: Int) {
        binding.attendeesSectionTitle.setText(label)
    }

    override fun setHostLabel(label: Int) {
        binding.hostSectionTitle.setText(label)
    }

    override fun setHostLabel(label: String) {
        binding.hostSectionTitle.text = label
    }

    /**
     * Both "needs reload" signals set the same OK result, so the caller cannot tell them apart.
     */
    override fun setNeedReloadActivityResult() {
        setResult(Activity.RESULT_OK)
    }

    override fun setAppointmentListUpdateNeeded() {
        setResult(Activity.RESULT_OK)
    }

    override fun setupRequestedInviteSection(requestInvites: List<AttendeeRequestInviteUserModel>) {
        // Invites are sorted by user name first, then invites without a user are dropped, and a
        // missing status becomes an empty string. For example, three invites where one has no user
        // give two rows, and the section is shown.
        val users = requestInvites.sortedWith(RequestedInviteUserNameComparator())
            .mapNotNull { invite -> invite.user?.let { Pair(it, invite.status.orEmpty()) } }
        binding.requestContainer.show(users.isNotEmpty())
        // The adapter needs the reservation user id for its accept and decline actions. It is set
        // here only when a reservation is already cached.
        reservation?.roomReservationUser?.id?.let { requestInviteAdapter.setRoomReservationUserId(it) }
        requestInviteAdapter.setNewData(users)
    }

    /**
     * The edit screen returns under REQUEST_CODE_EDIT_APPOINTMENT, and on OK the presenter's
     * onReservationEditedResult reloads the appointment state.
     */
    override fun goToEditAppointmentActivity(
        hostUser: SeminarUser, detail: Detail, location: Location?, customLocation: String?,
        roomsList: List<RoomWithReservation>, users: List<SeminarUser>, note: String?,
        roomReservationUserId: Long, type: RoomReservationType, lastInvitationSentDate: DateTime?,
        onlineMeetingData: OnlineMeetingData?
    ) {
        startActivityForResult(
            NewAppointmentActivity.getIntentForEdit(
                requireActivity(), hostUser, detail, location, customLocation, roomsList, users, note,
                roomReservationUserId, lastInvitationSentDate, type, onlineMeetingData
            ),
            REQUEST_CODE_EDIT_APPOINTMENT
        )
    }

    /**
     * The people-only edit shares the full edit's request code, so both results end in
     * onReservationEditedResult.
     */
    override fun goToEditAppointmentPeopleActivity(
        hostUser: SeminarUser, detail: Detail, location: Location?, customLocation: String?,
        roomsList: List<RoomWithReservation>, users: List<SeminarUser>, note: String?,
        roomReservationUserId: Long, type: RoomReservationType, lastInvitationSentDate: DateTime?,
        onlineMeetingData: OnlineMeetingData?
    ) {
        startActivityForResult(
            NewAppointmentActivity.getIntentForEditPeople(
                requireActivity(), hostUser, detail, location, customLocation, roomsList, users, note,
                roomReservationUserId, lastInvitationSentDate, type, onlineMeetingData
            ),
            REQUEST_CODE_EDIT_APPOINTMENT
        )
    }

    override fun sendEmail(addresses: List<String>, subject: String) {
        // With no recipients no intent is built; only the error alert shows.
        if (addresses.isEmpty()) {
            alert(messageRes = R.string.appointment_details_email_no_users, titleRes = R.string.error)
            return
        }
        // The mailto URI has an empty address; the recipients travel in EXTRA_EMAIL.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "", null))
        intent.putExtra(Intent.EXTRA_EMAIL, addresses.toTypedArray())
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        // With no app that handles mailto, startActivity throws ActivityNotFoundException; it is
        // logged and the user gets an alert.
        try {
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            L.e(ex)
            alert(messageRes = R.string.appointment_details_no_email_app, titleRes = R.string.error)
        }
    }

    override fun copyAppointmentLinkToClipBoard(reservationUrl: String) {
        // Without a clipboard service the method returns silently, with no copy and no "copied"
        // alert.
        val clipboard = ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java) ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.appointment_link), reservationUrl))
        alert(messageRes = R.string.link_copied, titleRes = R.string.alert)
    }

    override fun showCancelReservationConfirmDialog(reservationData: RoomReservationWithEditAllowed) {
        // The confirmation text marks the place of the appointment name with "#s".
        val parts = getString(R.string.appointment_cancel_confirm_message).split("#s")
        // For example, the text "Cancel #s now?" splits into "Cancel " and " now?", and the name
        // goes between them. Text without "#s" gives one part, so the name is appended at its end.
        val message = parts[0] + reservationData.roomReservationUser?.appointmentName.orEmpty() + parts.getOrElse(1) { "" }
        cancelWithReason(
            labelText = SpannedString(message),
            headerTextRes = R.string.cancel_appointment,
            headerColorRes = R.color.scarlet,
            headerImageRes = R.drawable.ic_alert,
            etHintTextRes = R.string.cancellation_reason,
            etHintTextColor = R.color.black_two40,
            etBodyTextColor = R.color.black_two,
            leftButtonTextRes = R.string.no_keep,
            leftButtonColor = R.color.black_two,
            rightButtonTextRes = R.string.yes_cancel,
            rightButtonColor = R.color.scarlet,
            isCancelable = true,
            rightButtonAction = {
                // The reason is read from the dialog that shows it; without one nothing is sent.
                val dialog = parentFragmentManager.fragments.firstOrNull { it is AppCustomizableDialogFragment } as? AppCustomizableDialogFragment
                dialog?.returnText?.let { presenter.onCancelReservationConfirmClicked(it) }
            }
        )
    }

    override fun saveAppointmentToCalendar(intent: Intent) {
        startActivity(intent)
    }

    /**
     * Each (string resource, action) pair becomes a menu item with no header. An empty list shows
     * nothing, because showMenu returns early.
     */
    override fun showReservationMenuDialog(menuItems: List<Pair<Int, () -> Unit>>) {
        showMenu(null, menuItems.map { MenuItemWithAction(it.first).apply { itemAction = it.second } })
    }

    override fun appointmentDeleteFailure() {
        // Title and message are literal English text, not resources.
        alert(SpannedString("Failure"), title = SpannedString("Delete appointment"))
    }

    override fun appointmentDeleteSuccess(roomReservation: RoomReservationWithEditAllowed) {
        // OK is set before the confirmation appears, so the caller refreshes even if the user
        // leaves from it.
        setResult(Activity.RESULT_OK)
        WellDoneFragment().apply {
            color = appearanceColor
            title = this@AppointmentDetailFragment.getString(R.string.appointment_cancelled)
            // Uses the creator's full name, or an empty name when there is no creator.
            subtitle = this@AppointmentDetailFragment.getString(
                R.string.appointment_cancelled_successfully_for,
                roomReservation.creator?.fullName.orEmpty()
            )
            autocancelActivity = false
            setListener(AppointmentDeleteSuccessListener(this, this@AppointmentDetailFragment, roomReservation))
            show(this@AppointmentDetailFragment.childFragmentManager)
        }
    }

    /**
     * A typed location shows as text only: no map image and no room rows.
     */
    override fun setupLocation(customLocation: String) {
        binding.locationContainer.show()
        binding.roomsContainer.gone()
        binding.location.show()
        binding.location.showImage(false)
        binding.location.setName(customLocation)
    }

    override fun goneLocationSection() {
        binding.locationContainer.gone()
    }

    /**
     * The map image and its click-through to EventLocationActivity appear only when the room has a
     * non-blank image URL. The room name and colour travel with the URL.
     */
    override fun setupLocation(room: RoomWithReservation) {
        binding.locationContainer.show()
        binding.roomsContainer.gone()
        binding.location.show()
        binding.location.setName(room.roomNameOnRental)
        val mapUrl = room.bookRoomImageUrl
        binding.location.showImage(!mapUrl.isNullOrBlank())
        if (!mapUrl.isNullOrBlank()) {
            binding.location.load(Uri.parse(mapUrl))
            binding.location.setOnClickListener {
                EventLocationActivity.start(
                    requireContext(),
                    EventLocationActivity.Args(mapUrl, room.roomNameOnRental, null, appearanceColor)
                )
            }
        }
    }

    /**
     * Exactly one room reuses the single-location layout. Any other count shows the room list: two
     * rooms give two name rows, and an empty list shows the location block with no rows.
     */
    override fun setupLocation(roomsList: List<RoomWithReservation>) {
        // One room shows like a single location; several are listed by name.
        if (roomsList.size == 1) return setupLocation(roomsList[0])
        binding.locationContainer.show()
        binding.location.gone()
        binding.roomsContainer.show()
        // Rows from an earlier call are cleared first, so a reload never stacks duplicate room
        // rows.
        binding.roomsList.removeAllViews()
        roomsList.forEach { room ->
            binding.roomsList.addView(makeRow(room.roomNameOnRental.orEmpty()))
        }
    }

    /**
     * No reservation-user status hides the label. Otherwise the status text is upper-cased in the
     * device locale.
     */
    override fun setupAppointmentStatus(reservation: RoomReservationWithEditAllowed) {
        val status = reservation.roomReservationUser?.status
        if (status == null) {
            binding.appointmentStatus.gone()
            return
        }
        binding.appointmentStatus.show()
        binding.appointmentStatus.text = getString(status.displayStringValue).uppercase(Locale.getDefault())
        binding.appointmentStatus.setTextColor(
            when (status) {
                // Pending and confirmed share the green colour, declined is red, and every other
                // status is the neutral text colour.
                RoomReservationUserStatus.PENDING, RoomReservationUserStatus.CONFIRMED -> getResColor(R.color.pine_two)
                RoomReservationUserStatus.DECLINED -> getResColor(R.color.scarlet)
                else -> getResColor(R.color.black_two)
            }
        )
    }

    override fun setRoomReservation(roomReservation: RoomReservationWithEditAllowed) {
        // The reservation is cached before anything else so that openRequestInvite and the
        // engagement lookup see the newest data.
        reservation = roomReservation
        val reservationUser = roomReservation.roomReservationUser
        binding.title.text = reservationUser?.appointmentName
        // The date is read in UTC and written as weekday, month name, day and year in English. The
        // time line instead uses appDisplayTimeZone.
        binding.date.text = reservationUser?.startDate
            ?.let { DateTime(it.time, DateTimeZone.UTC).toString("EEEE, MMMM d, yyyy", Locale.ENGLISH) }
            .orEmpty()
        binding.time.text = roomReservation.getFormattedTimePeriod(appDisplayTimeZone)

        // The host is the user the appointment is for; the creator row shows only when someone
        // else made it.
        val host = roomReservation.user ?: roomReservation.creator
        binding.hostContainer.show(host != null)
        host?.let { bindUserRow(it, binding.icon, binding.name, binding.position, binding.company) }
        // The row listeners are set even without a host or creator; in that case a tap does
        // nothing.
        binding.hostRow.setOnClickListener { host?.let { goToUserProfileActivity(it.id) } }
        val creator = roomReservation.creator
        // When the reservation has no user, the creator becomes the host, so both ids match and
        // the creator row stays hidden; the row appears only for a creator different from the
        // host.
        binding.creatorContainer.show(creator != null && creator.id != host?.id)
        creator?.let {
            bindUserRow(it, binding.creatorIcon, binding.creatorName, binding.creatorPosition, binding.creatorCompany)
        }
        binding.creatorRow.setOnClickListener { creator?.let { goToUserProfileActivity(it.id) } }

        // Objectives keep the comparator's order and lose entries without a name. fillSection
        // hides the block when none are left; topics below work the same way.
        val objectives = reservationUser?.seminarOpportunities.orEmpty()
            .sortedWith(SeminarOpportunityOrdinalComparator())
            .mapNotNull { it.name }
        fillSection(binding.objectiveContainer, binding.objectivesTitle, objectives)
        val topics = reservationUser?.topics.orEmpty()
            .sortedWith(ReservationTopicNameComparator())
            .mapNotNull { it.name }
        fillSection(binding.topicContainer, binding.topicsTitle, topics)

        val note = reservationUser?.specialInstructions
        // The notes block is hidden for null or blank text, but the text is still assigned.
        binding.notesContainer.show(!note.isNullOrBlank())
        binding.note.text = note

        // Both adapters get the reservation user id before the attendee data arrives, so their row
        // actions can use it.
        reservationUser?.let {
            attendeeAdapter.setRoomReservationUserId(it.id)
            requestInviteAdapter.setRoomReservationUserId(it.id)
        }
        // isCommon tells the adapter whether the reservation is of the COMMON type.
        attendeeAdapter.setNewData(
            reservationUser?.attendees.orEmpty(),
            isCommon = roomReservation.type == RoomReservationType.COMMON
        )
    }

    override fun setObjectiveTitle(name: String) {
        binding.objectivesTitle.text = name
    }

    override fun openConversation(userFullName: String, chatKey: String) {
        navigator?.openConversation(userFullName, chatKey)
    }

    override fun showSuccessRemovedUserFromAppointment(fullName: String?) {
        showWellDone(getString(R.string.appointment_detail_attendee_removed, fullName.orEmpty()))
    }

    override fun showSuccessResendInvitationState(fullName: String) {
        showWellDone(getString(R.string.appointment_detail_invitation_resent, fullName))
    }

    override fun showSuccessUserCheckInScreen(fullName: String) {
        showWellDone(getString(R.string.appointment_detail_attendee_checked_in, fullName))
    }

    /**
     * This and the next two methods only switch their option on; nothing in this class switches it
     * off again.
     */
    override fun showAttendeeSignIn(isCommon: Boolean) {
        attendeeAdapter.setIsSignInAvailable(true)
    }

    override fun showAttendeeBadgeScan() {
        binding.viewGroupTopSection.show()
    }

    override fun showAttendeeResendInvite() {
        attendeeAdapter.setResendInviteAvailable(true)
    }

    override fun goToSignInDisclaimerActivity(
        attendeeCheckInConfig: AttendeeCheckInConfig,
        attendeeUser: AttendeeUser,
        roomReservationUserId: Long
    ) {
        // Both sign-in screens return under REQUEST_CODE_SIGN_IN. Their user id is passed on to
        // presenter.onAttendeeCheckInResult.
        openScreen(
            SignInAgreementFragment.newInstance(attendeeUser, attendeeCheckInConfig, roomReservationUserId),
            REQUEST_CODE_SIGN_IN
        )
    }

    override fun goToSignInSignatureActivity(attendeeUser: AttendeeUser, roomReservationUserId: Long) {
        openScreen(SignInSignatureFragment.newInstance(attendeeUser, roomReservationUserId), REQUEST_CODE_SIGN_IN)
    }

    override fun showAttendeeResendInviteDialog(attendeeUser: AttendeeUser, menuItemsList: List<Pair<Int, () -> Unit>>) {
        showMenu(attendeeUser.fullName, menuItemsList.map { MenuItemWithAction(it.first).apply { itemAction = it.second } })
    }

    override fun showReservationNotes(notes: List<RoomReservationNoteModel>, fullCount: Int, lastUpdate: DateTime?) {
        // The shown count is the fullCount from the presenter, not the number of rows passed in,
        // so it can be larger than the visible list. The adapter gets the notes without group
        // headers.
        binding.layoutActivitySection.root.show()
        notesAdapter.setupItems(notes, enableHeaders = false)
        binding.layoutActivitySection.textViewActivitiesSectionNotesCount.text = fullCount.toString()
        binding.layoutActivitySection.textViewActivitiesSectionLastUpdate.text =
            lastUpdate?.toString("MMM d, yyyy h:mm a", Locale.ENGLISH).orEmpty()
    }

    override fun changeCheckedInStatus(
        attendeeUser: AttendeeUser,
        roomReservationUserCheckInConfig: CheckInConfig,
        roomReservationUserId: Long?
    ) {
        // The view method goes straight back into the presenter, which picks the check-in
        // strategy.
        presenter.chooseStrategyAndCheckInUser(attendeeUser, roomReservationUserCheckInConfig, roomReservationUserId)
    }

    override fun hideReservationNotes() {
        binding.layoutActivitySection.root.gone()
    }

    override fun goToCustomerProfileActivity(customerId: Long) {
        openScreen(CustomerProfileFragment.newInstance(customerId))
    }

    override fun goToPersonCheckInScannerActivity(reservationId: Long, standardCheckInOnly: Boolean) {
        // The scanner starts only after the camera permission is granted. standardCheckInOnly
        // selects the many-badges mode, and anything else selects the single-scan mode that
        // onActivityResult checks in.
        withCameraPermission {
            startActivityForResult(
                AppointmentAttendeeCheckInActivity.getIntent(
                    requireContext(),
                    if (standardCheckInOnly) AttendeeCheckInType.MULTIPLE else AttendeeCheckInType.SINGLE,
                    reservationId
                ),
                REQUEST_CODE_CHECK_IN_SCANNER
            )
        }
    }

    override fun showReservationMenuButton() {
        // A config with the reservation action menu off (the wrap activity's) keeps it hidden.
        if (isMenuButtonShown || !detailConfig.isReservationActionMenuEnable) return
        isMenuButtonShown = true
        // Only the options item reaches the presenter; any other menu id is ignored.
        binding.toolbar.inflateMenu(R.menu.options)
        binding.toolbar.setOnToolbarMenuItemSelectedListener { _, item ->
            if (item.itemId == R.id.options_menu_item) presenter.onReservationMenuButtonClicked()
        }
    }

    override fun setSpecialInstructionsLabel(label: String) {
        binding.personalMessageSectionTitle.text = label
    }

    override fun setSpecialInstructionsLabel(label: Int) {
        binding.personalMessageSectionTitle.setText(label)
    }

    override fun setOnlineMeetingData(data: OnlineMeetingData?) {
        // Without meeting data the whole block is hidden and no listeners are set.
        if (data == null) {
            binding.onlineMeetingContainer.gone()
            return
        }
        binding.onlineMeetingContainer.show()
        binding.onlineMeetingJoin.setOnClickListener(OnlineMeetingLinkClickListener(data, this))
        binding.onlineMeetingInfo.text = data.info
        // The details stay folded until the toggle is checked.
        binding.onlineMeetingInfo.show(binding.onlineMeetingInfoTogl.isChecked)
        // The expand row appears only when there is non-blank info to unfold.
        binding.onlineMeetingToglContainer.show(data.info.isNotBlank())
        binding.onlineMeetingToglContainer.setOnClickListener { binding.onlineMeetingInfoTogl.toggle() }
        binding.onlineMeetingInfoTogl.setOnCheckedChangeListener { _, isChecked ->
            binding.onlineMeetingInfo.show(isChecked)
            // The arrow turns 180 degrees while the details are open and back to 0 when they are
            // closed.
            binding.onlineMeetingToglArrow.rotation = if (isChecked) 180f else 0f
        }
    }

    override fun showAcceptConflictDialog(conflict: UserCalendarAvailabilityModel, reservation: RoomReservationWithEditAllowed) {
        // The dialog gets the calendar conflict and the reservation, and when it completes the
        // appointment is reloaded to show the new answer.
        AcceptAppointmentDialogFragment().apply {
            this.conflict = conflict
            this.reservation = reservation
            setCompleteListener { presenter.reloadAppointment() }
        }.show(childFragmentManager, "accept")
    }

    override fun goToUserProfileActivity(userId: Long) {
        openScreen(ProfileFragment.newInstance(profileId = userId))
    }

    override fun updateAttendeeCheckInStatus(userId: Long, status: RoomReservationParticipationStatus) {
        attendeeAdapter.setAttendeeCheckInStatus(userId, status)
    }

    /**
     * The shimmer and the scroll view never show together: the content reappears only when loading
     * ends.
     */
    override fun showShimmerLoading(show: Boolean) {
        if (show) {
            binding.shimmer.show()
            binding.shimmer.startShimmerAnimation()
        } else {
            binding.shimmer.gone()
            binding.shimmer.stopShimmerAnimation()
        }
        binding.scrollView.show(!show)
    }

    /**
     * Name and address are joined with ", ", and a missing part is left out. A name alone shows
     * just the name, with no trailing comma.
     */
    override fun setRealLocation(realLocation: RealLocation) {
        binding.locationContainer.show()
        binding.roomsContainer.gone()
        binding.location.show()
        binding.location.showImage(false)
        binding.location.setName(listOfNotNull(realLocation.name, realLocation.address).joinToString(", "))
    }

    override fun actOnCustomers(userId: Long, engagements: List<UserEngagementModel>) {
        // The engagements are handed to the adapter for the matching attendee row only.
        attendeeAdapter.setCustomerEngagementsData(userId, engagements)
    }

    override fun goToPersonDataScannerActivity() {
        // After the camera permission, the scanned badge text returns under
        // REQUEST_CODE_PERSON_SCANNER to onAddAttendeeByScannerResult.
        withCameraPermission {
            startActivityForResult(AttendeeBadgeScannerActivity.getIntent(requireActivity()), REQUEST_CODE_PERSON_SCANNER)
        }
    }

    override fun setupAppointmentStatusControls(currentStatusId: Long?) {
        // Only attendees answer the invitation; codes as in RoomReservationAttendeeStatus.
        if (currentStatusId == null) {
            binding.statusContainer.gone()
            return
        }
        binding.statusContainer.show()
        val userId = AuthUtils.getUserId()
        // Decline maps to 1, maybe to 2 and accept to 3. The button matching the current code is
        // selected, and tapping it sends nothing. For example, with the current code 3, accept is
        // selected and decline sends 1 for the signed-in user.
        listOf(binding.decline to 1L, binding.maybe to 2L, binding.accept to 3L).forEach { (button, status) ->
            button.isSelected = currentStatusId == status
            button.setOnClickListener { if (currentStatusId != status) presenter.changeStatus(userId, status.toInt()) }
        }
    }

    override fun goToReservationActivityScreen(reservationId: Long) {
        openScreen(AppointmentActivityFragment.newInstance(reservationId))
    }

    override fun openAttendeeCheckInMenuDialog(
        isAdmin: Boolean,
        attendeeUser: AttendeeUser,
        checkInConfig: CheckInConfig?,
        roomReservationUserId: Long?
    ) {
        // Items are added in a fixed order. The first is check in, or undo check-in if the
        // attendee already participated. Then come no-show unless already set, message for anyone
        // other than the current user, and remove for admins when both ids exist. For example, an
        // admin opening a checked-in colleague gets four items.
        val items = mutableListOf<MenuItemWithAction>()
        if (attendeeUser.participationStatus != RoomReservationParticipationStatus.PARTICIPATED) {
            items += MenuItemWithAction(R.string.appointment_detail_attendee_check_in_button_text, R.color.pine_two).apply {
                itemAction = { presenter.chooseStrategyAndCheckInUser(attendeeUser, checkInConfig, roomReservationUserId) }
            }
        } else {
            items += MenuItemWithAction(R.string.appointment_detail_attendee_not_checked_in).apply {
                itemAction = {
                    presenter.setAttendeeParticipationStatus(roomReservationUserId, attendeeUser.userId, RoomReservationParticipationStatus.NOT_SET)
                }
            }
        }
        if (attendeeUser.participationStatus != RoomReservationParticipationStatus.NO_SHOW) {
            items += MenuItemWithAction(R.string.appointment_detail_attendee_no_show_text).apply {
                itemAction = {
                    presenter.setAttendeeParticipationStatus(roomReservationUserId, attendeeUser.userId, RoomReservationParticipationStatus.NO_SHOW)
                }
            }
        }
        if (attendeeUser.userId != null && attendeeUser.userId != AuthUtils.getUserId()) {
            items += MenuItemWithAction(R.string.appointment_detail_send_message).apply {
                itemAction = { presenter.openDirectChat(attendeeUser) }
            }
        }
        if (isAdmin && roomReservationUserId != null && attendeeUser.userId != null) {
            items += MenuItemWithAction(R.string.appointment_detail_remove_from_appointment, R.color.scarlet).apply {
                itemAction = { presenter.deleteUserFromAppointment(roomReservationUserId, attendeeUser.userId, attendeeUser.fullName) }
            }
        }
        // The attendee's name is the menu header. The list always holds at least one item, because
        // the first branch adds one in every case.
        showMenu(attendeeUser.fullName, items)
    }

    override fun showProgress() {
        binding.progress.show()
    }

    override fun hideProgress() {
        binding.progress.gone()
    }

    override fun showErrorAlert(message: Int, isNoInternet: Boolean, tryAgainAction: (() -> Unit)?) {
        // A missing connection gets the dedicated internet alert with its own retry. Any other
        // error shows the message, and the retry runs as the dialog's action.
        if (isNoInternet) {
            alertInternetError(tryAgainAction = tryAgainAction)
        } else {
            alert(messageRes = message, titleRes = R.string.error, action = tryAgainAction)
        }
    }

    override fun showErrorAlert(message: String) {
        alert(SpannedString(message), titleRes = R.string.error)
    }

    override fun showAlert(titleRes: Int, messageRes: Int, isAlert: Boolean) {
        alert(messageRes = messageRes, titleRes = titleRes)
    }
    //endregion

    //region AttendeeAdapterActionDelegate
    override fun onAttendeeCheckInMenuButtonClicked(attendeeUser: AttendeeUser) {
        // The adapter callbacks below hold no logic of their own; each one forwards to the
        // presenter.
        presenter.onAttendeeCheckInMenuButtonClicked(attendeeUser)
    }

    override fun onAttendeeItemClicked(userId: Long, isCustomer: Boolean) {
        presenter.onAttendeeItemClicked(userId, isCustomer)
    }

    override fun onAttendeeResendInviteButtonClicked(attendeeUser: AttendeeUser) {
        presenter.onAttendeeResendInviteClicked(attendeeUser)
    }

    /**
     * Opens the customer's next appointment, the earliest of the loaded engagements other than
     * this one.
     */
    override fun onUpcomignEngagementClicked(userId: Long) {
        val currentId = reservation?.roomReservationUser?.id
        // For example, with engagements for the current one, a past one and one tomorrow, the
        // current one is filtered out. After sorting, the first entry without a start date or
        // starting after now is opened, here tomorrow's. If none is left, nothing opens.
        presenter.listCustomerIdEngagementsPair.firstOrNull { it.first == userId }?.second
            ?.filter { it.roomReservationUserID != null && it.roomReservationUserID != currentId }
            ?.sortedWith(UpcomingEngagementComparator())
            ?.firstOrNull { it.startDate?.isAfterNow != false }
            ?.let {
                // The id is non-null here because the filter kept only entries with an id. The
                // nested screen uses the common-appointment config, and its OK result comes back
                // under REQUEST_CODE_DETAILS.
                openScreen(newInstance(it.roomReservationUserID!!, DetailConfig.forCommonAppointment()), REQUEST_CODE_DETAILS)
            }
    }
    //endregion

    //region AttendeeRequestInviteAdapterActionDelegate
    override fun onAttendeeRequestInviteAcceptClicked(roomReservationUserId: Long, user: User, status: String) {
        // Accept and decline run the same calls, and the status string carries the choice. The
        // invite list is refreshed right after the request is started.
        presenter.requestInviteAction(roomReservationUserId, user.id, status)
        presenter.updateAttendeeRequestInvitesState()
    }

    override fun onAttendeeRequestInviteDeclineClicked(roomReservationUserId: Long, user: User, status: String) {
        presenter.requestInviteAction(roomReservationUserId, user.id, status)
        presenter.updateAttendeeRequestInvitesState()
    }

    override fun onAttendeeRequestInviteItemClicked(userId: Long) {
        // Tapping a requesting user opens that user's profile.
        goToUserProfileActivity(userId)
    }
    //endregion

    private fun openRequestInvite() {
        // Without a loaded reservation and its reservation user id the tap does nothing.
        val reservation = reservation ?: return
        val reservationUserId = reservation.roomReservationUser?.id ?: return
        val attendees = reservation.createAppointmentUsersList()
        // All current attendees are passed as unremovable, and only those marked required are
        // listed as required ids. The result refreshes the invite list under
        // REQUEST_CODE_REQUEST_INVITE.
        openScreen(
            AppointmentRequestInviteFragment.newInstance(
                users = attendees,
                location = reservation.createAppointmentLocation(),
                detail = reservation.createAppointmentDetails(),
                hostUser = null,
                roomReservationUserId = reservationUserId,
                activityTitle = getString(R.string.request_invite),
                requiredUsersIds = attendees.filter { it.isRequired }.mapNotNull { it.userId },
                unRemovableUsers = attendees
            ),
            REQUEST_CODE_REQUEST_INVITE
        )
    }

    private fun showMenu(header: String?, items: List<MenuItemWithAction>) {
        // An empty list shows no sheet at all.
        if (items.isEmpty()) return
        // The sheet items are mapped from the menu items in the same order, so a clicked index
        // points straight back to the matching action.
        AppBottomSheetDialogFragment().Builder()
            .setItems(items.map { AppBottomSheetDialogFragment.Item(getString(it.itemTitle), it.itemColor) })
            .apply { header?.let { setHeader(it) } }
            .setClickListener { index -> items[index].itemAction?.invoke() }
            .build()
            .show(childFragmentManager, "appointment_detail_menu")
    }

    private fun showWellDone(message: String) {
        // A short confirmation in the appearance colour, shown in the child fragment manager with
        // only a subtitle.
        WellDoneFragment().apply {
            color = appearanceColor
            subtitle = message
            autocancelActivity = false
            show(this@AppointmentDetailFragment.childFragmentManager)
        }
    }

    private fun withCameraPermission(action: () -> Unit) {
        // Without an attached activity nothing is requested. A refusal does nothing, and an error
        // is only logged.
        val activity = activity ?: return
        // The permission subscription goes into disposer together with the fragment's other
        // subscriptions.
        disposer += RxPermissions(activity)
            .request(Manifest.permission.CAMERA)
            .subscribe({ isGranted -> if (isGranted) action() }, { L.e(it) })
    }

    private fun bindUserRow(user: User, icon: ImageView, name: TextView, position: TextView, company: TextView) {
        name.text = user.fullName
        position.text = user.position
        // Position and company are hidden when blank, so an empty line never takes space.
        position.show(!user.position.isNullOrBlank())
        company.text = user.company
        company.show(!user.company.isNullOrBlank())
        // The initials avatar in the appearance colour is shown while the photo loads, and again
        // if it fails or there is no path.
        val placeholder = DefaultAvatarDrawable.create(appearanceColor, user.firstName, user.lastName)
        GlideApp.with(this)
            .load(user.iconPath)
            .placeholder(placeholder)
            .error(placeholder)
            .into(icon)
    }

    /**
     * Lists the items under the section title; the section is hidden when there are none.
     */
    private fun fillSection(container: ViewGroup, title: View, items: List<String>) {
        container.show(items.isNotEmpty())
        // Children are removed from the end backwards so the indexes still to visit stay valid.
        // For example, [title, a, b] loses b and then a, leaving only the title, before the new
        // rows are added.
        for (i in container.childCount - 1 downTo 0) {
            if (container.getChildAt(i) != title) container.removeViewAt(i)
        }
        items.forEach { container.addView(makeRow(it)) }
    }

    /**
     * A plain 16sp text row in the standard text colour, shared by the objective, topic and room
     * lists.
     */
    private fun makeRow(text: String) = TextView(requireContext()).apply {
        this.text = text
        setTextColor(getResColor(R.color.black_two))
        textSize = 16f
    }
}
