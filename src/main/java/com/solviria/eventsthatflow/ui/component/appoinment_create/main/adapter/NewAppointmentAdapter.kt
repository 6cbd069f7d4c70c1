/*
 * Drives a fixed ten-row form for creating an appointment in a RecyclerView, where each row's
 * position is also its view type. Setter methods store row state in private fields and call
 * notifyItemChanged only for the rows that read that state, so the next onBindViewHolder passes
 * the fresh values to the matching holder. Every row holder except the fallback empty one is given
 * the adapter itself as its NewAppointmentAdapterDelegate. Their click and toggle callbacks are
 * forwarded to a navigator held through a WeakReference.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.main.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.recycleView.EmptyViewHolder
import com.solviria.eventsthatflow.domain.model.OnlineMeetingData
import com.solviria.eventsthatflow.domain.model.PlaceAutocompleteModel
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationForRentModel
import com.solviria.eventsthatflow.ui.component.appoinment_create.main.NewAppointmentNavigator
import com.solviria.eventsthatflow.ui.component.appoinment_create.main.adapter.model.LocationViewModel
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.AskCustomerConfig
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Detail
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Location
import com.solviria.eventsthatflow.utils.extention.inflateView

import java.lang.ref.WeakReference

/**
 * Setting appearanceColor calls no notify method, so no row is rebound because it changed.
 */
class NewAppointmentAdapter(
        var appearanceColor: Int = Color.BLACK,
        navigator: NewAppointmentNavigator
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), NewAppointmentAdapterDelegate {

    /**
     * Each constant is both an adapter position and a view type, and their order is the on-screen
     * row order. Adding a row means updating ITEMS_COUNT, getItemViewType, onCreateViewHolder and
     * onBindViewHolder together.
     */
    companion object {
        private const val POSITION_DESCRIPTION = 0
        private const val POSITION_HOST = 1
        private const val POSITION_DETAIL = 2
        private const val POSITION_PEOPLE = 3
        private const val POSITION_LOCATION = 4
        private const val POSITION_ONLINE_MEETING = 5
        private const val POSITION_PERSONAL_MESSAGE = 6
        private const val POSITION_SEND_INVITE = 7
        private const val POSITION_SEND_UPDATES = 8
        private const val POSITION_SEND_BUTTON = 9
        private const val ITEMS_COUNT = 10

        /**
         * Returned by getItemViewType for any position outside 0..9, which onCreateViewHolder
         * turns into an empty view. With getItemCount fixed at 10, RecyclerView does not request
         * such positions.
         */
        private const val DEF_ITEM_POSITION = -1
    }

    /**
     * The adapter does not keep the navigator alive. Once it is collected, get() returns null and
     * every forwarded callback does nothing.
     */
    private val weekNavigator = WeakReference(navigator)

    private var hostUserSeminar: SeminarUser? = null

    private var description: String? = null

    private var detail: Detail? = null

    /**
     * Every location setter replaces the whole list rather than appending to it.
     */
    private var locationsList: List<LocationViewModel> = listOf()

    private var isLocationEditDisable: Boolean = false

    private var people: List<SeminarUser> = listOf()

    private var onlineMeetingData: OnlineMeetingData? = null

    /**
     * The invite and update toggles start checked and enabled until the setters change them.
     */
    private var isSendInvites: Boolean = true

    private var isSendInvitesEnable: Boolean = true

    private var isSendUpdates: Boolean = true

    /**
     * The labels stay empty strings until their setters are called.
     */
    private var hostSectionLabel: String = ""
    private var attendeesSectionLabel: String = ""
    private var specialInstructionSectionLabel: String = ""

    /**
     * Stays null until setAskCustomerConfig is called. While it is null, the online meeting row is
     * bound with false for isAskCustomerChecked.
     */
    private var askCustomerConfig: AskCustomerConfig? = null

    /**
     * The send button row is bound as hidden until setIsSendButtonVisible(true) is called.
     */
    private var isSendSectionVisible: Boolean = false

    fun setHostUser(hostUser: SeminarUser?) {
        this.hostUserSeminar = hostUser
        notifyItemChanged(POSITION_HOST)
    }

    /**
     * The personal-message row is refreshed because that holder binds description. The row at
     * POSITION_DESCRIPTION does not receive this field.
     */
    fun setDescription(description: String?) {
        this.description = description
        notifyItemChanged(POSITION_PERSONAL_MESSAGE)

    }

    fun setDetail(detail: Detail) {
        this.detail = detail
        notifyItemChanged(POSITION_DETAIL)
    }

    /**
     * A null location clears the row to an empty list. Otherwise the row shows a one-element list
     * built from the Location.
     */
    fun setLocation(location: Location?) {
        this.locationsList = when (location) {
            null -> {
                listOf()
            }
            else -> listOf(LocationViewModel.createFrom(location))
        }
        notifyItemChanged(POSITION_LOCATION)
    }

    /**
     * Replaces any previous locations, including a multi-room list, with this single place.
     */
    fun setLocation(location: PlaceAutocompleteModel) {
        locationsList = listOf(LocationViewModel.createFrom(location))
        notifyItemChanged(POSITION_LOCATION)
    }

    fun setLocationEditDisable(isDisable: Boolean) {
        isLocationEditDisable = isDisable
        notifyItemChanged(POSITION_LOCATION)
    }

    /**
     * Free-text location, also stored as a single-entry list.
     */
    fun setLocation(customLocation: String) {
        locationsList = listOf(LocationViewModel.createFrom(customLocation))
        notifyItemChanged(POSITION_LOCATION)
    }

    fun setInviteUsers(invitedUsersList: List<SeminarUser>) {
        people = invitedUsersList
        notifyItemChanged(POSITION_PEOPLE)
    }

    fun setIsSendInvites(isSendInvites: Boolean) {
        this.isSendInvites = isSendInvites
        notifyItemChanged(POSITION_SEND_INVITE)
    }

    /**
     * Shares a row with setIsSendInvites because SendInviteViewHolder binds both the checked state
     * and the enabled state.
     */
    fun setIsSendInvitesEnable(isSendInvitesEnable: Boolean) {
        this.isSendInvitesEnable = isSendInvitesEnable
        notifyItemChanged(POSITION_SEND_INVITE)
    }

    fun setIsSendUpdates(isSendUpdates: Boolean) {
        this.isSendUpdates = isSendUpdates
        notifyItemChanged(POSITION_SEND_UPDATES)
    }

    /**
     * Each callback below forwards to the navigator method of the same name, except
     * onSendInviteUpdate, which calls onSendInviteUpdated. When the navigator is gone, the call is
     * skipped silently.
     */
    override fun onNotesRowClick() {
        weekNavigator.get()?.onNotesRowClick()
    }

    override fun onPeopleRowClick() {
        weekNavigator.get()?.onPeopleRowClick()
    }

    override fun onLocationRowClick() {
        weekNavigator.get()?.onLocationRowClick()
    }

    override fun onNoteEditClick() {
        weekNavigator.get()?.onNoteEditClick()
    }

    override fun onDetailEdit() {
        weekNavigator.get()?.onDetailEdit()
    }

    override fun onLocationEdit() {
        weekNavigator.get()?.onLocationEdit()
    }

    override fun onOnlineMeetingClick() {
        weekNavigator.get()?.onOnlineMeetingClick()
    }

    override fun onOnlineMeetingEdit() {
        weekNavigator.get()?.onOnlineMeetingEdit()
    }

    override fun onDetailRowClick() {
        weekNavigator.get()?.onDetailRowClick()
    }

    override fun onSendInviteUpdate(isChecked: Boolean) {
        weekNavigator.get()?.onSendInviteUpdated(isChecked)
    }

    override fun onSendUpdatesUpdate(isChecked: Boolean) {
        weekNavigator.get()?.onSendUpdatesUpdate(isChecked)
    }

    override fun onPeopleEdit() {
        weekNavigator.get()?.onPeopleEdit()
    }

    override fun onPeopleViewAvailability() {
        weekNavigator.get()?.onPeopleViewAvailability()
    }

    override fun onHostEditClick() {
        weekNavigator.get()?.onHostEditClick()
    }

    override fun onHostViewAvailability() {
        weekNavigator.get()?.onHostViewAvailability()
    }

    override fun onSendButtonClicked() {
        weekNavigator.get()?.onSendButtonClicked()
    }

    /**
     * Maps each room reservation to a LocationViewModel, in input order. An empty input clears the
     * location row.
     */
    fun setLocationsList(locationsList: List<RoomReservationForRentModel>) {
        this.locationsList = locationsList.map {
            LocationViewModel.createFrom(it)
        }
        notifyItemChanged(POSITION_LOCATION)
    }

    fun setOnlineMeetingData(data: OnlineMeetingData?) {
        this.onlineMeetingData = data
        notifyItemChanged(POSITION_ONLINE_MEETING)
    }

    fun setHostLabel(label: String) {
        hostSectionLabel = label
        notifyItemChanged(POSITION_HOST)
    }

    fun setAttendeeLabel(label: String) {
        attendeesSectionLabel = label
        notifyItemChanged(POSITION_PEOPLE)
    }

    fun setSpecialInstructionsLabel(label: String) {
        specialInstructionSectionLabel = label
        notifyItemChanged(POSITION_PERSONAL_MESSAGE)
    }


    /**
     * Sets [AskCustomerConfig] and refresh rows
     */
    fun setAskCustomerConfig(
            askCustomerConfig: AskCustomerConfig
    ) {
        // DetailViewHolder binds the whole config, and OnlineMeetingViewHolder binds its
        // isAskCustomerChecked flag, so both rows are rebound along with the location row.
        this.askCustomerConfig = askCustomerConfig
        notifyItemChanged(POSITION_LOCATION)
        notifyItemChanged(POSITION_DETAIL)
        notifyItemChanged(POSITION_ONLINE_MEETING)
    }

    fun setIsSendButtonVisible(visible: Boolean) {
        isSendSectionVisible = visible
        notifyItemChanged(POSITION_SEND_BUTTON)
    }

    /**
     * The count is constant, so every row is always present. Only the send button row takes a
     * visibility flag when it is bound.
     */
    override fun getItemCount(): Int {
        return ITEMS_COUNT
    }

    /**
     * Identity mapping: for example, position 4 yields view type 4, which onCreateViewHolder turns
     * into a LocationViewHolder. Any other position yields -1.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            POSITION_DESCRIPTION -> POSITION_DESCRIPTION
            POSITION_HOST -> POSITION_HOST
            POSITION_DETAIL -> POSITION_DETAIL
            POSITION_PEOPLE -> POSITION_PEOPLE
            POSITION_LOCATION -> POSITION_LOCATION
            POSITION_ONLINE_MEETING -> POSITION_ONLINE_MEETING
            POSITION_PERSONAL_MESSAGE -> POSITION_PERSONAL_MESSAGE
            POSITION_SEND_INVITE -> POSITION_SEND_INVITE
            POSITION_SEND_UPDATES -> POSITION_SEND_UPDATES
            POSITION_SEND_BUTTON -> POSITION_SEND_BUTTON
            else -> DEF_ITEM_POSITION
        }
    }

    /**
     * Some holders supply their own LAYOUT_RES_ID, while others are inflated from a layout named
     * here. Each holder receives this adapter as its delegate. An unknown type gets an
     * EmptyViewHolder wrapping a bare View.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            POSITION_DESCRIPTION -> DescriptionViewHolder(
                    parent.inflateView(DescriptionViewHolder.LAYOUT_RES_ID),
                    this
            )
            POSITION_HOST -> HostViewHolder(
                    parent.inflateView(HostViewHolder.LAYOUT_RES_ID),
                    this
            )
            POSITION_DETAIL -> DetailViewHolder(
                    parent.inflateView(R.layout.new_appointment_detail_row),
                    this
            )
            POSITION_PEOPLE -> PeopleViewHolder(
                    parent.inflateView(PeopleViewHolder.LAYOUT_RES_ID),
                    this
            )
            POSITION_LOCATION -> LocationViewHolder(
                    parent.inflateView(R.layout.new_appointment_location_row),
                    this
            )
            POSITION_ONLINE_MEETING -> OnlineMeetingViewHolder(
                    parent.inflateView(R.layout.new_appointment_online_meeting_row),
                    this
            )
            POSITION_PERSONAL_MESSAGE -> PersonalMessageViewHolder(
                    parent.inflateView(PersonalMessageViewHolder.LAYOUT_RES_ID),
                    this
            )
            POSITION_SEND_INVITE -> SendInviteViewHolder(
                    parent.inflateView(R.layout.new_appointment_send_invite_row),
                    this
            )
            POSITION_SEND_UPDATES -> SendUpdatesViewHolder(
                    parent.inflateView(R.layout.new_appointment_send_updates_row),
                    this
            )
            POSITION_SEND_BUTTON -> SendButtonPlaceViewHolder(
                    parent.inflateView(R.layout.new_appointment_send_button_place_row),
                    this
            )
            else -> EmptyViewHolder(View(parent.context))
        }
    }

    /**
     * Dispatch is by holder class, not position, so each row reads only the fields listed for it.
     * Holders not matched here, such as the description row, go through the else branch. That
     * branch casts the holder to NewAppointmentViewHolder and calls its no-argument onBind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HostViewHolder -> holder.onBind(hostUserSeminar, hostSectionLabel)

            is DetailViewHolder -> {
                holder.onBind(detail, askCustomerConfig)
            }

            is PeopleViewHolder -> holder.onBind(people, attendeesSectionLabel)

            is LocationViewHolder -> {
                holder.onBind(locationsList, isLocationEditDisable)
            }

            is OnlineMeetingViewHolder -> {
                // A missing config is treated as unchecked.
                holder.onBind(onlineMeetingData, askCustomerConfig?.isAskCustomerChecked ?: false)
            }

            is PersonalMessageViewHolder -> {
                holder.onBind(description, specialInstructionSectionLabel)
            }

            is SendInviteViewHolder -> {
                holder.onBind(isSendInvites, isSendInvitesEnable = isSendInvitesEnable)
            }

            is SendUpdatesViewHolder -> holder.onBind(isSendUpdates)

            is SendButtonPlaceViewHolder -> holder.onBind(isVisible = isSendSectionVisible)

            else -> (holder as NewAppointmentViewHolder).onBind()
        }
    }

    /**
     * Read by holders through the delegate and always equal to the current appearanceColor.
     */
    override val themeColor: Int get() {
        return appearanceColor
    }

    /**
     * Base class for rows that need no bound data. Its delegate is kept so that subclasses can
     * report clicks back to the adapter.
     */
    abstract class NewAppointmentViewHolder(
            itemView: View,
            val delegate: NewAppointmentAdapterDelegate
    ) : RecyclerView.ViewHolder(itemView) {
        abstract fun onBind()
    }

}
