/*
 * Hosts the screen for creating or editing an appointment: launch extras written by the companion
 * factories are read in onPostCreate and handed to NewAppointmentPresenter, which then drives the
 * screen through the NewAppointmentView callbacks. Most of those callbacks only push data into
 * NewAppointmentAdapter, whose row clicks come back through the NewAppointmentNavigator overrides
 * and are forwarded straight to the presenter. When the presenter needs a sub-screen it calls a
 * goTo method, which starts that screen for a result. onActivityResult routes each result by
 * request code into a presenter update. Success paths show a confirmation fragment or dialog, set
 * RESULT_OK and finish only after the user taps it.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.main

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.SpannedString
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.OnlineMeetingData
import com.solviria.eventsthatflow.domain.model.PlaceAutocompleteModel
import com.solviria.eventsthatflow.domain.model.RoomReservationType
import com.solviria.eventsthatflow.domain.model.RoomWithReservation
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.UserProfile
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationForRentModel
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationGroup
import com.solviria.eventsthatflow.domain.model.type.TeleconferenceTypes
import com.solviria.eventsthatflow.ui.appearance.AppearanceAdminDelegate
import com.solviria.eventsthatflow.ui.common.WellDoneFragment
import com.solviria.eventsthatflow.ui.common.customizable_dialog.AppCustomizableDialogFragment
import com.solviria.eventsthatflow.ui.component.appoinment_create.conflict.AppointmentConflictDialogFragment
import com.solviria.eventsthatflow.ui.component.appoinment_create.details.NewAppointmentDetailActivity
import com.solviria.eventsthatflow.ui.component.appoinment_create.location.NewAppointmentCustomLocationActivity
import com.solviria.eventsthatflow.ui.component.appoinment_create.location.NewAppointmentLocationGroupsActivity
import com.solviria.eventsthatflow.ui.component.appoinment_create.location.NewAppointmentSelectLocationsActivity
import com.solviria.eventsthatflow.ui.component.appoinment_create.main.adapter.NewAppointmentAdapter
import com.solviria.eventsthatflow.ui.component.appoinment_create.main.presenter.NewAppointmentPresenter
import com.solviria.eventsthatflow.ui.component.appoinment_create.main.view.NewAppointmentView
import com.solviria.eventsthatflow.ui.component.appoinment_create.message.NewAppointmentPersonalMessageActivity
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.AskCustomerConfig
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.ConflictUserModel
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Detail
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Location
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.PersonWithAvailabilityData
import com.solviria.eventsthatflow.ui.component.appoinment_create.onlinemeeting.NewAppointmentOnlineMeetingActivity
import com.solviria.eventsthatflow.ui.component.appoinment_create.people.NewAppointmentSelectUserActivity
import com.solviria.eventsthatflow.ui.component.appoinment_create.people.ViewPeopleAvailabilityActivity
import com.solviria.eventsthatflow.ui.component.home.seminar.presenter.HomePresenter
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.alertDialog
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyMarginSystemWindows
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.show
import org.joda.time.DateTime
import java.util.Locale

/**
 * Acts as both the passive view and the navigator: it keeps no appointment state of its own, and
 * every user action is passed to the presenter, which decides what to show or open next.
 */
class NewAppointmentActivity : AdminActivity(), NewAppointmentView, NewAppointmentNavigator {
    /**
     * Each view is looked up on first access and then cached, so none of these may be touched
     * before setContentView runs in onCreate.
     */
    private val list by lazy { findViewById<RecyclerView>(R.id.create_list) }
    private val progress by lazy { findViewById<View>(R.id.progress) }
    private val toolbar by lazy { findViewById<AppToolbar>(R.id.toolbar) }
    private val appBar by lazy { findViewById<AppBarLayout>(R.id.app_bar) }
    /**
     * The enabled flag of this frame picks the colour from createSendBackground; sendButtonEnable
     * and updateSendButtonState both write it, so the last call wins.
     */
    private val sendButtonBg by lazy { findViewById<FrameLayout>(R.id.frameLayout_newAppointment_sendButtonBg) }
    /**
     * Holds the label that reads either send-now or confirm, depending on whether invites are to
     * be sent.
     */
    private val sendButtonText by lazy { findViewById<TextView>(R.id.frameLayout_newAppointment_sendButtonText) }

    /**
     * Built on first access. On a fresh start that is presenter.init in onPostCreate; on
     * recreation, onRestoreInstanceState runs earlier in the lifecycle and creates it first.
     */
    private val presenter by lazy { NewAppointmentPresenter(this) }
    private val appearance by AppearanceAdminDelegate { "BOOK_ROOM_IPHONE" }
    /**
     * Created while the activity is constructed, with the activity as navigator, so row taps in
     * the list arrive at the navigator overrides below.
     */
    private val adapter = NewAppointmentAdapter(navigator = this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before any lazy view property is read, because their findViewById lookups only
        // succeed once the layout is inflated.
        setContentView(R.layout.activity_new_appointment)
        val rootView = findViewById<View>(R.id.main_content)
        rootView.applyEdgeToEdge()
        changeStatusBarIconToLight(this)
        // Top padding is cleared first, so the top system inset applied below is the app bar's
        // only top padding; left, right and bottom keep their layout values.
        appBar.apply {
            // This local rootView is the app bar itself, shadowing the content root found above.
            val rootView = this
            rootView.setPadding(
                paddingLeft,
                0,
                paddingRight,
                paddingBottom,
            )
            setBackgroundColor(appearance.mainColor)
            rootView.applyOnlyPaddingSystemWindows(top = true)
        }
        list.apply {
            // With clipping off and the bottom inset added as padding, the last rows can scroll
            // into the padded area instead of being cut at its edge.
            clipToPadding = false
            applyOnlyPaddingSystemWindows(bottom = true)
            // The theme colour is set on the adapter before it is attached, so the first bind of
            // every row already uses it.
            adapter = this@NewAppointmentActivity.adapter.also {
                it.appearanceColor = appearance.mainColor
            }
            layoutManager = LinearLayoutManager(this@NewAppointmentActivity)
        }
        // The floating send button is lifted by the bottom system inset, so it stays above the
        // navigation bar in edge-to-edge mode.
        sendButtonBg.applyOnlyMarginSystemWindows(bottom = true)
            // The toolbar cancel button behaves exactly like the system back action.
            toolbar.setCancelButton(R.string.cancel){
                onBackPressed()
            }
        sendButtonBg.background = createSendBackground()
    }

    /**
     * StateListDrawable uses the first state set that matches the view, so enabled maps to the
     * appearance colour and not-enabled to warm grey; together the two entries cover every state.
     */
    private fun createSendBackground(): StateListDrawable {
        val stateListDrawable = StateListDrawable()
        val drawableCornerButton = GradientDrawable()
        drawableCornerButton.setColor(appearance.mainColor)
        stateListDrawable.addState(intArrayOf(android.R.attr.state_enabled), drawableCornerButton)

        val drawableCornerButtonUnable = GradientDrawable()
        drawableCornerButtonUnable.setColor(getResColor(this, R.color.warm_grey))
        stateListDrawable.addState(
            intArrayOf(-android.R.attr.state_enabled),
            drawableCornerButtonUnable
                                  )
        return stateListDrawable
    }

    /**
     * Wiring and presenter setup happen here, after onCreate and after any onRestoreInstanceState,
     * so the layout and all views exist before the presenter starts calling back into the view.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        sendButtonBg.setOnClickListener {
            presenter.onSendButtonClicked()
        }
        // When the extra is absent, the id reads as INVALID_ROOM_RESERVATION_ID, which is -1.
        val extraBookingUserId = intent.getLongExtra(EXTRA_ROOM_RESERVATION_USER_ID, INVALID_ROOM_RESERVATION_ID)
        val extraHostUser = intent.getParcelableExtra<SeminarUser>(EXTRA_HOST_SEMINAR_USER)
        // Detail travels as a Serializable, while Location, the users and the rooms travel as
        // Parcelables; the keys match those written in getStartIntent.
        val extraDetail = intent.getSerializableExtra(EXTRA_DETAILS) as Detail?
        val extraLocation = intent.getParcelableExtra<Location>(EXTRA_LOCATION)
        val extraCustomLocation = intent.getStringExtra(EXTRA_CUSTOM_LOCATION)
        val extraRoomsList = intent.getParcelableArrayListExtra<RoomWithReservation>(EXTRA_ROOMS_LIST)
        val extraUsers = intent.getParcelableArrayListExtra<SeminarUser>(EXTRA_USERS)
        val extraDescription = intent.getStringExtra(EXTRA_NOTE)
        val extraReservationType = intent.getStringExtra(EXTRA_RESERVATION_TYPE)
        val lastInvitationSendDate = intent.getSerializableExtra(EXTRA_LAST_INVITATION_SEND_DATE) as DateTime?
        val isSendInvitesChecked = intent.getBooleanExtra(EXTRA_IS_SEND_INVITES_CHECKED, true)
        val isSendUpdatesChecked = intent.getBooleanExtra(EXTRA_IS_SEND_UPDATES_CHECKED, true)
        val isFromAttendance = intent.getBooleanExtra(EXTRA_IS_FROM_ATTENDANCE, false)
        val isQuickBook = intent.getBooleanExtra(EXTRA_IS_QUICK_BOOK, false)
        val extraOnlineMeetingData = intent.getParcelableExtra<OnlineMeetingData>(EXTRA_ONLINE_MEETING_DATA)

        // Every intent built by the companion stores RoomReservationType.name under
        // EXTRA_RESERVATION_TYPE, so valueOf gets back a name that enum produced itself.
        presenter.init(
            extraBookingUserId,
            extraHostUser,
            extraDetail,
            extraLocation,
            extraCustomLocation,
            extraRoomsList,
            extraUsers,
            extraDescription,
            RoomReservationType.valueOf(extraReservationType!!),
            lastInvitationSendDate,
            isSendInvitesChecked,
            isSendUpdatesChecked,
            isFromAttendance,
            isQuickBook,
            extraOnlineMeetingData
                      )
        // Read after init so the presenter already holds the host, users and details when asked to
        // open the people picker. A missing extra gives -1 and a missing extras bundle gives null;
        // neither matches, so the normal form is shown.
        val innerNavigation = intent?.extras?.getInt(EXTRA_INNER_NAVIGATION, -1)
        when (innerNavigation) {
            INNER_NAVIGATE_TO_PEOPLE -> presenter.onPeopleEdit()
        }
    }

    /**
     * Presenter state is written into the same bundle, so the presenter owns the keys it uses
     * there.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.saveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        // Runs before onPostCreate, so on recreation the presenter restores its state before init
        // is called again.
        presenter.restoreInstanceState(savedInstanceState)
    }

    /**
     * Results come back here from every sub-screen started by the goTo methods; the request code
     * chooses which presenter update applies.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When the screen was opened only to edit people, cancelling the multi-choice people
        // picker closes this screen as well, so the caller never sees the full form. This check
        // runs before the RESULT_OK filter because it handles exactly the non-OK case.
        if (requestCode == NewAppointmentSelectUserActivity.REQUEST_CODE_MULTI_CHOICE && resultCode != Activity.RESULT_OK && intent.getIntExtra(EXTRA_INNER_NAVIGATION, -1) == INNER_NAVIGATE_TO_PEOPLE) {
            finish()
        }
        // Any cancelled or failed result leaves the presenter untouched; this includes the online
        // meeting branch, which is the only one that also runs when data is null.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // The location-groups screen reports what was picked through the intent action.
            // On-site picks give a list, and an empty list if the extra is missing. A single room
            // gives a Location with capacity shown. A real place gives a PlaceAutocompleteModel,
            // and free text gives a string; the last two share one extra key with different types.
            // Any other action is ignored.
            NewAppointmentLocationGroupsActivity.REQUEST_CODE -> data?.let {
                when (data.action) {
                    "on-site_location" -> presenter.onLocationSelectResult(
                        data.getParcelableArrayListExtra(
                            "com.solviria.eventsthatflow.ui.component.appoinment_create.location#RESULT_ON_SITE_LOCATIONS"
                                                        )
                            ?: emptyList(), true)

                    "location" -> presenter.onLocationSelectResult(
                        data.getParcelableExtra<Location>(
                            "com.solviria.eventsthatflow.ui.component.appoinment_create.location#RESULT_LOCATION"
                                               )!!, isCapacityShown = true)

                    "real_location" -> presenter.onLocationSelectResult(
                        data.getParcelableExtra<PlaceAutocompleteModel>(
                            "com.solviria.eventsthatflow.ui.component.appoinment_create.location#RESULT_CUSTOM_LOCATION"
                                               )!!)

                    "custom_location" -> presenter.onLocationSelectResult(
                        data.getStringExtra(
                            "com.solviria.eventsthatflow.ui.component.appoinment_create.location#RESULT_CUSTOM_LOCATION"
                                           )!!)
                }
            }

            ViewPeopleAvailabilityActivity.REQUEST_CODE -> data?.let {
                // The safe cast turns a missing or mistyped detail into null instead of throwing.
                presenter.updateDetails(data.getSerializableExtra("com.solviria.eventsthatflow.USERS_APPOINTMENT_DETAIL") as? Detail)
            }
            NewAppointmentDetailActivity.REQUEST_CODE -> data?.let {
                // The location-reset flag defaults to false, so a result without it keeps the
                // current location. The ask-customer config is applied after the details.
                presenter.updateDetails(
                    data.getSerializableExtra(NewAppointmentDetailActivity.RESULT_DETAIL) as Detail?,
                    data.getBooleanExtra(NewAppointmentDetailActivity.RESULT_IS_LOCATION_RESET_NEEDED, false))
                presenter.updateAskCustomerConfig(data.getParcelableExtra(NewAppointmentDetailActivity.RESULT_ASK_CUSTOMER_CONFIG));
            }
            // Single choice is used only by goToEditHostScreen, so this branch replaces the host
            // and then the details the picker sent back.
            NewAppointmentSelectUserActivity.REQUEST_CODE_SINGLE_CHOICE -> data?.let {
                presenter.updateHost(
                        data.getParcelableExtra(NewAppointmentSelectUserActivity.RESULT_HOST_USER),

                                    )
                presenter.updateDetails(
                    data.getSerializableExtra(NewAppointmentSelectUserActivity.RESULT_DETAIL) as? Detail
                                       )
            }
            NewAppointmentPersonalMessageActivity.REQUEST_CODE -> data?.let {
                presenter.updateNote(data.getStringExtra("NewAppointmentPersonalMessageActivity#result_description"))
            }
            // Multi choice comes from both the new-people and the edit-people flows. Users are
            // applied first, then the required-attendee ids as a list, which is empty when the
            // array is missing, and then the details.
            NewAppointmentSelectUserActivity.REQUEST_CODE_MULTI_CHOICE -> data?.let {
                    presenter.updateUsers(
                        data.getParcelableArrayListExtra(NewAppointmentSelectUserActivity.RESULT_USERS)
                    )
                val requiredAttendee = data.getLongArrayExtra(NewAppointmentSelectUserActivity.RESULT_REQUIRED_ATTENDEE)
                val requiredAttendeeList = requiredAttendee?.toList() ?: emptyList<Long>()
                presenter.updateUsersRequirements(requiredAttendeeList)
                presenter.updateDetails(
                    data.getSerializableExtra(NewAppointmentSelectUserActivity.RESULT_DETAIL) as? Detail
                                       )
                    }
            // A missing room list is passed on as an empty list, which clears the selection.
            NewAppointmentSelectLocationsActivity.REQUEST_CODE -> data?.let {
                presenter.updateLocationList(data.getParcelableArrayListExtra("com.solviria.eventsthatflow.ui.component.appoinment_create#RESULT_SELECTED_ROOMS") ?: emptyList())
            }
            NewAppointmentCustomLocationActivity.REQUEST_CODE -> data?.let {
                data.getParcelableExtra<PlaceAutocompleteModel>("com.solviria.eventsthatflow.ui.component.appoinment_create.location.NewAppointmentCustomLocationActivity#custom_location")!!.let {
                    // A typed-in entry keeps only its main text as a custom location string; a
                    // place chosen from suggestions is passed on whole as a real location.
                    if (it.isCustom) {
                        presenter.updateCustomLocation(it.mainText)
                    } else {
                        presenter.updateRealLocation(it)
                    }
                }
            }
            // The result is decoded by the online meeting screen's own helper, with data passed
            // even when null.
            NewAppointmentOnlineMeetingActivity.REQUEST_CODE -> presenter.updateOnlineMeetingData(NewAppointmentOnlineMeetingActivity.getResult(data))
        }
    }

    override fun onDestroy() {
        // The presenter is torn down before super, while the activity and its views still exist.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun showProgress(isShow: Boolean) {
        progress.show(isShow)
    }

    override fun setupTitle(titleRes: Int) {
        toolbar.setTitle(titleRes)
    }

    override fun setupOkButton(textRes: Int) {
        toolbar.setOkButton(textRes) {
            presenter.onOkButtonClicked()
        }
    }

    /**
     * Visibility is kept in step in two places: the adapter's rows and the floating bottom button.
     */
    override fun setupSendButtonVisibility(isVisible: Boolean) {
        adapter.setIsSendButtonVisible(isVisible)
        sendButtonBg.show(isVisible)
    }

    override fun setupOkButtonVisibility(isVisible: Boolean) {
        if (isVisible) toolbar.showOkButton() else toolbar.hideOkButton()
    }

    override fun okButtonEnable(isEnable: Boolean) {
        if (isEnable) toolbar.enableOkButton() else toolbar.disableOkButton()
    }

    /**
     * Only the enabled state changes; the background drawable switches colour by itself through
     * its state list.
     */
    override fun sendButtonEnable(isEnable: Boolean) {
        sendButtonBg.isEnabled = isEnable
    }

    //interaction between views and presenter

    override fun onDetailRowClick() {
        presenter.onDetailRowClick()
    }

    override fun onLocationRowClick() {
        presenter.onLocationRowClick()

    }

    override fun onPeopleRowClick() {
        presenter.onPeopleRowClick()
    }

    override fun onNotesRowClick() {
        presenter.onNotesRowClick()
    }

    override fun onHostEditClick() {
        presenter.onHostEditClick()
    }

    override fun onDetailEdit() {
        presenter.onDetailEdit()
    }

    override fun onLocationEdit() {
        presenter.onLocationEditClicked()
    }

    override fun onPeopleEdit() {
        presenter.onPeopleEdit()
    }

    override fun onNoteEditClick() {
        presenter.onNoteEditClick()
    }

    override fun onPeopleViewAvailability() {
        presenter.onPeopleViewAvailabilityClick()
    }

    override fun onHostViewAvailability() {
        presenter.onHostViewAvailabilityClick()
    }

    override fun onOnlineMeetingClick() {
        presenter.onOnlineMeetingRowClick()
    }

    override fun onOnlineMeetingEdit() {
        presenter.onOnlineMeetingEditClick()
    }

    /**
     * The presenter is updated first, and then the label blinks. Alpha goes from 1 to 0 over 150
     * ms and, with one repeat in REVERSE mode, back to 1, for 300 ms in all.
     */
    override fun onSendInviteUpdated(isSendInvite: Boolean) {
        presenter.onSendInviteUpdated(isSendInvite)
        val anim: Animation = AlphaAnimation(1.0f, 0.0f)
        anim.duration = 150 //You can manage the time of the blink with this parameter
        anim.repeatCount = 1
        anim.repeatMode = Animation.REVERSE
        anim.setAnimationListener(object : Animation.AnimationListener {
            public override fun onAnimationStart(animation: Animation) {}

            public override fun onAnimationEnd(animation: Animation) {}

            // The text is swapped at the repeat point, when the label is fully transparent, so the
            // change is hidden by the blink.
            public override fun onAnimationRepeat(animation: Animation) {
                sendButtonText.text = getString(if (isSendInvite) R.string.send_now else R.string.confirm).uppercase(Locale.getDefault())
            }
        })
        sendButtonText.startAnimation(anim)
    }

    /**
     * Sets the same label as the blink above but without animation, for when the presenter pushes
     * the state directly.
     */
    override fun updateSendInviteField(sendInvitesChecked: Boolean) {
        sendButtonText.text = getString(if (sendInvitesChecked) R.string.send_now else R.string.confirm).uppercase(Locale.getDefault())
    }

    override fun onSendUpdatesUpdate(isSendUpdates: Boolean) {
        presenter.onSendUpdatesUpdated(isSendUpdates)
    }

    override fun onSendButtonClicked() {
        presenter.onSendButtonClicked()
    }

    //navigation between views

    override fun goToDetailsScreen(askCustomerConfig: AskCustomerConfig) {
        // Null detail and null location flag open the details screen empty, as for a new
        // appointment; the edit variant passes the current values.
        val intent = NewAppointmentDetailActivity.getIntent(activity = this, detail = null, isLocationSelected = null, askCustomerConfig = askCustomerConfig)
        startActivityForResult(intent, NewAppointmentDetailActivity.REQUEST_CODE)
    }

    /**
     * The create path opens the groups screen with no location, no selected rooms and no custom or
     * real place; the edit path below passes the current ones. Both use the same request code, so
     * their results share one branch.
     */
    override fun goToSelectLocationsScreen(locationGroups: List<RoomReservationGroup>, isAskCustomer: Boolean, roomReservationUserId: Long?, reservationPeopleCount: Int, details: Detail?) {
        val intent = NewAppointmentLocationGroupsActivity.getIntent(
            this, locationGroups, details, location = null, selectedRoomIds = emptyList(), customLocation = null, realLocation = null, isAskCustomer = isAskCustomer, roomReservationUserId = roomReservationUserId, reservationPeopleCount = reservationPeopleCount
                                                                   )
        startActivityForResult(intent, NewAppointmentLocationGroupsActivity.REQUEST_CODE)
    }

    override fun goToSelectLocationsEditScreen(
        locationGroups: List<RoomReservationGroup>,
        details: Detail?,
        location: Location?,
        selectedRoomIds: List<Long>,
        customLocation: String?,
        realLocation: PlaceAutocompleteModel?,
        isAskCustomer: Boolean,
        roomReservationUserId: Long?,
        reservationPeopleCount: Int,
                                              ) {
        val intent = NewAppointmentLocationGroupsActivity.getIntent(this,
            locationGroups,
            details,
            location = location,
            selectedRoomIds = selectedRoomIds,
            customLocation = customLocation,
            realLocation = realLocation,
            isAskCustomer = isAskCustomer,
            roomReservationUserId = roomReservationUserId,
            reservationPeopleCount = reservationPeopleCount
                                                                   )
        startActivityForResult(intent, NewAppointmentLocationGroupsActivity.REQUEST_CODE)
    }

    /**
     * Both overloads differ only in the host's type and convert the host to
     * PersonWithAvailabilityData. They start the picker with no users and no required ids, and use
     * the multi-choice code that onActivityResult handles together with edits.
     */
    override fun goToPeopleScreen(location: Location?, detail: Detail?, hostUser: UserProfile, roomReservationUserId: Long?, screenTitle: String) {
        val intent = NewAppointmentSelectUserActivity.getIntent(this,
            users = emptyList(),
            location = location,
            detail = detail,
            hostUser = PersonWithAvailabilityData.convert(hostUser),
            roomReservationUserId = roomReservationUserId,
            activityTitle = screenTitle,
            requiredUsersIds = emptyList())
        startActivityForResult(intent, NewAppointmentSelectUserActivity.REQUEST_CODE_MULTI_CHOICE)
    }

    override fun goToPeopleScreen(location: Location?, detail: Detail?, hostUser: SeminarUser, roomReservationUserId: Long?, screenTitle: String) {
        val intent = NewAppointmentSelectUserActivity.getIntent(this,
            users = emptyList(),
            location = location,
            detail = detail,
            hostUser = PersonWithAvailabilityData.convert(hostUser),
            roomReservationUserId = roomReservationUserId,
            activityTitle = screenTitle,
            requiredUsersIds = emptyList())
        startActivityForResult(intent, NewAppointmentSelectUserActivity.REQUEST_CODE_MULTI_CHOICE)

    }

    override fun goToNotesScreen(screenTitle: String) {
        val intent = NewAppointmentPersonalMessageActivity.getIntent(this, null, screenTitle)
        startActivityForResult(intent, NewAppointmentPersonalMessageActivity.REQUEST_CODE)
    }

    /**
     * Uses the single-choice code, so the result updates the host rather than the attendee list.
     */
    override fun goToEditHostScreen(location: Location?, detail: Detail?, hostUser: SeminarUser?, roomReservationUserId: Long?, screenTitle: String) {
        val intent = NewAppointmentSelectUserActivity.getIntent(this,
            location = location,
            detail = detail,
            hostUser = PersonWithAvailabilityData.convert(hostUser),
            roomReservationUserId = roomReservationUserId,
            activityTitle = screenTitle)
        startActivityForResult(intent, NewAppointmentSelectUserActivity.REQUEST_CODE_SINGLE_CHOICE)
    }

    override fun goToEditDetailsScreen(detail: Detail, isLocationSelected: Boolean, askCustomerConfig: AskCustomerConfig) {
        val intent = NewAppointmentDetailActivity.getIntent(
            activity = this,
            detail = detail,
            isLocationSelected = isLocationSelected,
            askCustomerConfig = askCustomerConfig
                                                                   )
        startActivityForResult(intent, NewAppointmentDetailActivity.REQUEST_CODE)
    }

    /**
     * Passes the current users and required-attendee ids so the picker opens with them
     * preselected; the result returns through the shared multi-choice branch.
     */
    override fun goToEditPeopleScreen(
        users: List<SeminarUser>,
        location: Location?,
        detail: Detail?,
        hostUser: SeminarUser?,
        roomReservationUserId: Long?,
        screenTitle: String,
        requiredAttendeeIds: List<Long>
                                     ) {
        val intent = NewAppointmentSelectUserActivity.getIntent(
            activity = this,
            users = users,
            location = location,
            detail = detail,
            hostUser = PersonWithAvailabilityData.convert(hostUser),
            roomReservationUserId = roomReservationUserId,
            activityTitle = screenTitle, requiredUsersIds = requiredAttendeeIds)
        startActivityForResult(intent, NewAppointmentSelectUserActivity.REQUEST_CODE_MULTI_CHOICE)
    }

    override fun goToEditNoteScreen(note: String?, screenTitle: String) {
        val intent = NewAppointmentPersonalMessageActivity.getIntent(this, note, screenTitle)
        startActivityForResult(intent, NewAppointmentPersonalMessageActivity.REQUEST_CODE)
    }

    /**
     * The availability screen may send back changed details, which are applied through its
     * request-code branch.
     */
    override fun goToPeopleViewAvailableScreen(detail: Detail?, location: Location?, usersForShowAvailabilities: List<PersonWithAvailabilityData>, roomReservationUserId: Long?) {
        val intentToShowPeopleAvailability = ViewPeopleAvailabilityActivity.getIntent(this, usersForShowAvailabilities, location, detail, roomReservationUserId)
        startActivityForResult(intentToShowPeopleAvailability, ViewPeopleAvailabilityActivity.REQUEST_CODE)
    }

    // UI interactions

    override fun updateDetailsRow(detail: Detail) {
        adapter.setDetail(detail)
    }

    override fun updateLocationRow(location: Location?) {
        adapter.setLocation(location)
    }

    override fun updateLocationRow(customLocation: String) {
        adapter.setLocation(customLocation)
    }

    override fun updateLocationRow(location: PlaceAutocompleteModel) {
        adapter.setLocation(location)
    }

    override fun updateHostRow(hostSeminarUser: SeminarUser?) {
        adapter.setHostUser(hostSeminarUser)
    }

    override fun updatePeopleRow(users: List<SeminarUser>) {
        adapter.setInviteUsers(users)
    }

    override fun updateNoteRow(notes: String?) {
        adapter.setDescription(notes)
    }

    /**
     * The presenter reports a disable flag, while the adapter takes a send flag, so the value is
     * inverted: disable true shows send-invites as off. The second flag controls only whether the
     * row can be changed.
     */
    override fun updateDisableSendInvites(disableSendInvitations: Boolean, enable: Boolean) {
        adapter.setIsSendInvites(!disableSendInvitations)
        adapter.setIsSendInvitesEnable(enable)
    }

    override fun updateDisableSendUpdates(disableSendUpdates: Boolean) {
        adapter.setIsSendUpdates(!disableSendUpdates)
    }

    override fun updateLocationsListRow(locationsList: List<RoomReservationForRentModel>) {
        adapter.setLocationsList(locationsList)
    }

    override fun updateAskCustomerConfig(askCustomerConfig: AskCustomerConfig) {
        adapter.setAskCustomerConfig(askCustomerConfig)
    }

    override fun updateSendButtonState(isSendButtonActive: Boolean) {
        sendButtonBg.isEnabled = isSendButtonActive
    }

    override fun updateOnlineMeetingRow(onlineMeetingData: OnlineMeetingData?) {
        adapter.setOnlineMeetingData(onlineMeetingData)
    }

    /**
     * The conflict dialog gets the suggested times as timestamps and the users in conflict.
     * Picking a time calls onConflictResolved directly, while ignoring a conflict is routed
     * through the hard-conflict check below.
     */
    override fun showConflictDialog(availableTimes: List<Long>, conflictUsersList: List<ConflictUserModel>, onConflictResolved: (time: DateTime) -> Unit, onConflictIgnored: () -> Unit) {
        val dialog =
            AppointmentConflictDialogFragment.getInstance(
                availableDatesInTimestamp = availableTimes,
                conflictUsersList = conflictUsersList
                                                         )

        dialog.onConflictResolved = onConflictResolved
        // a hard conflict asks for confirmation before going on
        dialog.onConflictIgnored = { isHardConflict ->
            if (isHardConflict){
            // Cancel does nothing, leaving the appointment unsent; only the right button goes on
            // to onConflictIgnored.
            alertDialog(
                null,
                R.string.hard_conflict_override_message,
                3,
                titleRes = R.string.hard_conflict_override,
                titleColor = R.color.harvard_crimson,
                titleImage = R.drawable.ic_alert,
                leftButtonTextRes = R.string.cancel,
                leftButtonColor = R.color.black_two,
                leftButtonAction = {},
                rightButtonTextRes = R.string.yes_invite_anyway,
                rightButtonColor = R.color.harvard_crimson,
                rightButtonAction = {onConflictIgnored()},
                isCancelable = true)}else{onConflictIgnored()}
        }

        // A fixed tag is used for the dialog in the fragment manager.
        dialog.show(supportFragmentManager, "com.solviria.eventsthatflow.AppointmentConflictDialogFragment")
    }

    override fun showValidationAlert(message: String) {
        alert(message = SpannedString.valueOf(message), titleRes = R.string.warning)
    }

    override fun showEmptyDetailsValidationAlert() {
        alert(
            messageRes = R.string.appointment_empty_detail_alert_text,
            titleRes = R.string.warning
             )
    }

    /**
     * RESULT_OK is set at once, but the screen closes only when the user dismisses the
     * confirmation. The subtitle tells the user whether invites went out.
     */
    override fun reservationSuccess(isSendInvitesEnable: Boolean) {
        setResult(Activity.RESULT_OK)
        // Raises a shared flag on HomePresenter that affects its next schedule load.
        HomePresenter.isFirstScheduleLoad = true
        val fragment = WellDoneFragment()
        fragment.color = appearance.mainColor
        fragment.title = getString(R.string.all_well_done)
        fragment.subtitle = (if (isSendInvitesEnable) getString(R.string.appointment_has_been_confirmed_with_invite)
                             else getString(R.string.appointment_has_been_confirmed))
        fragment.setListener(object : WellDoneFragment.Listener {
            override fun done() {
                finish()
            }
        })
        fragment.show(supportFragmentManager)
    }

    /**
     * A null or empty server message falls back to the generic check-your-parameters text.
     */
    override fun reservationFailure(message: String?) {
        if (message.isNullOrEmpty()) {
        alert(messageRes = R.string.please_check_appointment_parameters_and_try_again, titleRes = R.string.error)
        } else {
        alert(message = SpannedString.valueOf(message), titleRes = R.string.error)        }
    }

    override fun updateSuccess(id: Long, isSendInvitesEnable: Boolean) {
        val result = Intent()
        // Unlike reservationSuccess, the result carries the updated appointment id under
        // RESULT_UPDATED_ID for the caller to read.
        result.putExtra(RESULT_UPDATED_ID, id)
        setResult(Activity.RESULT_OK,result)
        HomePresenter.isFirstScheduleLoad = true
        val fragment = WellDoneFragment()
        fragment.color = appearance.mainColor
        fragment.title = getString(R.string.all_well_done)
        fragment.subtitle = (if (isSendInvitesEnable) getString(R.string.appointment_has_been_confirmed_with_invite)
                             else getString(R.string.appointment_has_been_confirmed))
        fragment.setListener(object : WellDoneFragment.Listener {
            override fun done() {
                finish()
            }
        })
        fragment.show(supportFragmentManager)
    }

    override fun updateFailure() {
        alert(messageRes = R.string.please_check_appointment_parameters_and_try_again, titleRes = R.string.error)
    }

    /**
     * Shows a saved confirmation; the activity returns RESULT_OK and finishes only from the footer
     * button's action.
     */
    override fun saveSuccess() {
        val dialog = AppCustomizableDialogFragment().Builder()
            .setHeaderType(AppCustomizableDialogFragment.VIEW_TYPE_HEADER_IMAGE_TEXT)
            .setHeaderImage(R.drawable.ic_appointments_conflict_resolution)
            .setHeaderText(titleRes = R.string.save_appointment)
            .addBodyAnimatedDrawable(
                titleTextRes = R.string.appointment_saved_title,
                messageTextRes = R.string.save_appointment_note,
                titleTextColor = R.color.pine_two,
                drawableRes = R.drawable.animated_check_save
            )
            .setFooterType(AppCustomizableDialogFragment.VIEW_TYPE_FOOTER_SINGLE_MIDDLE_BUTTON)
            .setFooterButtonText(textRes = R.string.close)
            .setFooterButtonAction {
                setResult(Activity.RESULT_OK)
                finish()
            }
            .build()
        // The listener receives a nullable action for the tapped item and runs it when present.
        dialog.setOnItemClickListener { it?.invoke() }
        dialog.show(supportFragmentManager, "dialog_save_appointment")
    }

    override fun saveFailure(errorMessage: String?) {
        if (errorMessage.isNullOrEmpty()) {
        alert(messageRes = R.string.please_check_appointment_parameters_and_try_again, titleRes = R.string.error)
        } else {
        alert(message = SpannedString.valueOf(errorMessage), titleRes = R.string.error)        }
    }

    override fun setHostLabel(label: String) {
        adapter.setHostLabel(label)
    }

    override fun setAttendeesLabel(label: String) {
        adapter.setAttendeeLabel(label)
    }

    override fun setSpecialInstructionsLabel(label: String) {
        adapter.setSpecialInstructionsLabel(label)
    }

    override fun goToEditCustomLocation(customLocation: String) {
        // The custom location screen always starts empty, with null as its starting value.
        startActivityForResult(NewAppointmentCustomLocationActivity.getStartIntent(this, null), NewAppointmentCustomLocationActivity.REQUEST_CODE)
    }

    /**
     * The ask-customer flag and a default teleconference type are passed so the online meeting
     * screen can prefill its choice.
     */
    override fun goToOnlineMeetingScreen(onlineMeetingData: OnlineMeetingData?, isAskCustomer: Boolean, defaultTeleconferenceTypes: TeleconferenceTypes?) {
        val intent = NewAppointmentOnlineMeetingActivity.getStarterIntent(this@NewAppointmentActivity, onlineMeetingData, isAskCustomer, defaultTeleconferenceTypes)
        startActivityForResult(intent, NewAppointmentOnlineMeetingActivity.REQUEST_CODE)
    }

    /**
     * Every public factory delegates to getStartIntent, so each launch intent carries the full set
     * of extras that onPostCreate reads.
     */
    companion object {
        /**
         * Set only by getIntentForEditPeople; it is checked in onPostCreate to open the people
         * picker and in onActivityResult to close on cancel.
         */
        private const val INNER_NAVIGATE_TO_PEOPLE = 10
        private const val EXTRA_INNER_NAVIGATION = "com.solviria.eventsthatflow.ui.component.appoinment_create.main.NewAppointmentActivityinner_navigation_extra"
        private const val EXTRA_USERS = "com.solviria.eventsthatflow.ui.component.appoinment_create.main.NewAppointmentActivityusers_extra"
        private const val EXTRA_ROOMS_LIST = "com.solviria.eventsthatflow.ui.component.appoinment_create.main.NewAppointmentActivityextra_rooms_list"
        private const val EXTRA_CUSTOM_LOCATION = "com.solviria.eventsthatflow.ui.component.appoinment_create.main.NewAppointmentActivity#custom_location"
        private const val EXTRA_LOCATION = "com.solviria.eventsthatflow.ui.component.appoinment_create.main.NewAppointmentActivitylocation_extra"
        private const val EXTRA_DETAILS = "com.solviria.eventsthatflow.ui.component.appoinment_create.main.NewAppointmentActivitydetail_extra"
        private const val EXTRA_HOST_SEMINAR_USER = "com.solviria.eventsthatflow.ui.component.appoinment_create.main.NewAppointmentActivityhost_seminar_user_extra"
        private const val EXTRA_NOTE = "com.solviria.eventsthatflow.ui.component.appoinment_create.main.NewAppointmentActivitynote_extra"
        private const val EXTRA_RESERVATION_TYPE = "com.solviria.eventsthatflow.ui.component.appoinment_create.main#RESERVATION_TYPE"
        private const val EXTRA_LAST_INVITATION_SEND_DATE = "com.solviria.eventsthatflow.ui.component.appoinment_create.main#LAST_INVITATION_SEND_DATE"
        private const val EXTRA_IS_SEND_INVITES_CHECKED = "com.solviria.eventsthatflow.ui.component.appoinment_create.main#EXTRA_IS_SEND_INVITES_CHECKED"
        private const val EXTRA_IS_SEND_UPDATES_CHECKED = "com.solviria.eventsthatflow.ui.component.appoinment_create.main#EXTRA_IS_SEND_UPDATES_CHECKED"
        private const val EXTRA_IS_FROM_ATTENDANCE = "com.solviria.eventsthatflow.ui.component.appoinment_create.main#EXTRA_IS_FROM_ATTENDANCE"
        private const val EXTRA_IS_QUICK_BOOK = "com.solviria.eventsthatflow.ui.component.appoinment_create.main#EXTRA_IS_QUICK_BOOK"
        private const val EXTRA_ROOM_RESERVATION_USER_ID = "com.solviria.eventsthatflow.ui.component.appoinment_create.main.NewAppointmentActivityroom_reservation_user_id"
        private const val EXTRA_ONLINE_MEETING_DATA = "com.solviria.eventsthatflow.ui.component.appoinment_create.main#EXTRA_ONLINE_MEETING_DATA"
        /**
         * Public so callers can read the updated appointment id from the result intent.
         */
        const val RESULT_UPDATED_ID = "com.solviria.eventsthatflow.ui.component.appoinment_create.main.NewAppointmentActivityupdated_id_result"
        /**
         * Sentinel returned when no room reservation user id was passed.
         */
        const val INVALID_ROOM_RESERVATION_ID = -1L

        /**
         * All defaults apply: COMMON type, empty lists, no host, and both invite toggles on.
         */
        fun getIntentForCreate(activity: Activity): Intent {
            return getStartIntent(activity)
        }

        /**
         * Carries a whole existing appointment into the form. The host is required here, while the
         * room reservation user id may still be null.
         */
        fun getIntentForEdit(activity: Activity,
                             hostUser: SeminarUser, detail: Detail?, location: Location?, customLocation: String?, roomsList: List<RoomWithReservation>, users: List<SeminarUser>, note: String?,
                             roomReservationUserId: Long?, lastInvitationSentDate: DateTime?, roomReservationType: RoomReservationType,
                             onlineMeetingData: OnlineMeetingData?,
                            ): Intent {
            return getStartIntent(
                activity,
                roomReservationUserId = roomReservationUserId,
                hostUser = hostUser,
                detail = detail,
                location = location,
                customLocation = customLocation,
                roomsList = roomsList,
                users = users,
                note = note,
                roomReservationType = roomReservationType,
                lastInvitationSendDate = lastInvitationSentDate,
                onlineMeetingData = onlineMeetingData
                                 )
        }

        /**
         * Same extras as getIntentForEdit plus the inner-navigation flag, so the screen jumps
         * straight to the people picker and closes if the user cancels it.
         */
        fun getIntentForEditPeople(activity: Activity,
                                   hostUser: SeminarUser, detail: Detail?, location: Location?, customLocation: String?, roomsList: List<RoomWithReservation>, users: List<SeminarUser>, note: String?,
                                   roomReservationUserId: Long?, lastInvitationSentDate: DateTime?, roomReservationType: RoomReservationType,
                                   onlineMeetingData: OnlineMeetingData?,
                                  ): Intent {
            return getStartIntent(activity,
                roomReservationUserId = roomReservationUserId,
                hostUser = hostUser,
                detail = detail,
                location = location,
                customLocation = customLocation,
                roomsList = roomsList,
                users = users,
                note = note,
                roomReservationType = roomReservationType,
                lastInvitationSendDate = lastInvitationSentDate,
                onlineMeetingData = onlineMeetingData).apply {
                putExtra(EXTRA_INNER_NAVIGATION, INNER_NAVIGATE_TO_PEOPLE)
            }
        }

        /**
         * Both the invites and updates toggles start off, and the quick-book flag is set; only a
         * default room location is prefilled.
         */
        fun getIntentForQuickBook(activity: Activity, defLocationRoom: Location?): Intent {
            return getStartIntent(activity,
                location = defLocationRoom,
                isSendInvitesChecked = false,
                isSendUpdatesChecked = false,
                isQuickBook = true)
        }

        /**
         * The given user is both the host and the only invitee, with both toggles on.
         */
        fun getIntentForCreateSimpleAppointment(activity: Activity, seminarUser: SeminarUser): Intent {
            return getStartIntent(activity,
                hostUser = seminarUser, users = listOf(seminarUser), isSendInvitesChecked = true, isSendUpdatesChecked = true)
        }

        /**
         * The user is the only invitee, no host is set, and the attendance flag is raised.
         */
        fun getIntentForAttendance(activity: Activity, user: SeminarUser): Intent {
            return getStartIntent(activity, users = listOf(user), isFromAttendance = true)
        }

        fun getIntentWithLocation(activity: Activity, location: Location): Intent {
            return getStartIntent(activity,
                location = location,
                isSendInvitesChecked = true,
                isSendUpdatesChecked = true,
                                 )
        }

        /**
         * The defaults here match the fallbacks read in onPostCreate, for example true for both
         * invite toggles and COMMON for the type.
         */
        private fun getStartIntent(
            activity: Activity,
            roomReservationUserId: Long? = null,
            hostUser: SeminarUser? = null,
            detail: Detail? = null,
            location: Location? = null,
            customLocation: String? = null,
            roomsList: List<RoomWithReservation> = emptyList(),
            users: List<SeminarUser> = emptyList(),
            note: String? = null,
            roomReservationType: RoomReservationType = RoomReservationType.COMMON,
            lastInvitationSendDate: DateTime? = null,
            isSendInvitesChecked: Boolean = true,
            isSendUpdatesChecked: Boolean = true,
            isFromAttendance: Boolean = false,
            isQuickBook: Boolean = false,
            onlineMeetingData: OnlineMeetingData? = null
                  ): Intent {
            val intent = Intent(activity,NewAppointmentActivity::class.java)
                intent.putExtra(EXTRA_ROOM_RESERVATION_USER_ID, roomReservationUserId)
                // Stored as the enum name string and decoded with valueOf in onPostCreate, so
                // renaming an enum constant breaks launch intents that are still pending.
                intent.putExtra(EXTRA_RESERVATION_TYPE, roomReservationType.name)

                intent.putExtra(EXTRA_HOST_SEMINAR_USER, hostUser)
                intent.putExtra(EXTRA_DETAILS, detail)
                intent.putExtra(EXTRA_LOCATION, location)
                intent.putExtra(EXTRA_CUSTOM_LOCATION, customLocation)
                // Lists are copied into ArrayList because the list putExtra overload for
                // Parcelables requires that type.
                intent.putExtra(EXTRA_ROOMS_LIST, ArrayList(roomsList))


                intent.putExtra(EXTRA_USERS, ArrayList(users))
                intent.putExtra(EXTRA_ONLINE_MEETING_DATA, onlineMeetingData)
                intent.putExtra(EXTRA_NOTE, note)
            intent.putExtra(EXTRA_LAST_INVITATION_SEND_DATE, lastInvitationSendDate)
            intent.putExtra(EXTRA_IS_SEND_INVITES_CHECKED, isSendInvitesChecked)
            intent.putExtra(EXTRA_IS_SEND_UPDATES_CHECKED, isSendUpdatesChecked)
            intent.putExtra(EXTRA_IS_FROM_ATTENDANCE, isFromAttendance)
                intent.putExtra(EXTRA_IS_QUICK_BOOK, isQuickBook)

            return intent
        }
    }
}
