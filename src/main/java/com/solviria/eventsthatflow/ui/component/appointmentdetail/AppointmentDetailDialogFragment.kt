/*
 * Shows one room reservation's details and lets the user reach the organizer, the reservation's
 * customers or the full appointment screen. The presenter is asked to load the reservation, calls
 * back into setReservation, and the view then asks it for the host, which arrives in setHost.
 * Those callbacks fill the model, host and customer fields that the click handlers read later.
 * Navigation is passed to a ClickListener set by the owning screen. The fragment closes itself by
 * removing itself from its fragment manager, not by a dialog dismiss.
 */
package com.solviria.eventsthatflow.ui.component.appointmentdetail

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.transition.TransitionManager
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BaseFragment
import com.solviria.eventsthatflow.databinding.FragmentAppointmentBinding
import com.solviria.eventsthatflow.domain.model.AttendeeUser
import com.solviria.eventsthatflow.domain.model.RoomReservationType
import com.solviria.eventsthatflow.domain.model.RoomReservationWithEditAllowed
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.type.RoomReservationUserStatus
import com.solviria.eventsthatflow.ui.common.AppBottomSheetDialogFragment
import com.solviria.eventsthatflow.ui.component.appointmentdetail.presenter.AppointmentFragmentPresenter
import com.solviria.eventsthatflow.ui.component.appointmentdetail.view.AppointmentFragmentView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.appDisplayTimeZone
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.alertInternetError
import com.solviria.eventsthatflow.utils.extention.getFormattedEventPeriod
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.hasActivityFor
import com.solviria.eventsthatflow.utils.extention.let2
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showTryAgainDialog
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * Implements the view callbacks the presenter drives. Fields stay null until the matching callback
 * has run, so handlers that need them do nothing useful before loading finishes.
 */
class AppointmentDetailDialogFragment : BaseFragment(), AppointmentFragmentView {

    companion object {
        private const val TAG = "AppointmentDetailDialogFragment"
        /**
         * Both argument keys are built from the package path and TAG so they cannot clash with
         * other fragments' argument keys.
         */
        private const val EXTRA_RESERVATION_ID: String =
            "com.solviria.eventsthatflow.ui.component.appointmentdetail.$TAG#reservation_id"
        private const val EXTRA_RESERVATION_TYPE: String =
            "com.solviria.eventsthatflow.ui.component.appointmentdetail.$TAG#reservation_type"

        /**
         * Use this to create the fragment, because onViewCreated throws when either argument is
         * missing. The type is stored by its enum name and turned back with valueOf, so the stored
         * name must match an existing constant.
         */
        fun newInstance(
            reservationId: Long,
            reservationType: RoomReservationType
        ): AppointmentDetailDialogFragment {
            return AppointmentDetailDialogFragment().apply {
                arguments = Bundle().apply {
                    putLong(EXTRA_RESERVATION_ID, reservationId)
                    putString(EXTRA_RESERVATION_TYPE, reservationType.name)
                }
            }
        }
    }

    /**
     * Implemented by the owning screen. Each call is followed by this fragment removing itself, so
     * implementations should not expect it to stay shown.
     */
    interface ClickListener {
        fun onConversationClick(conversationKey: String, conversationName: String)
        fun onCustomerClick(customerId: Long)
        fun onViewAppointmentClick(
            reservationId: Long,
            reservationType: RoomReservationType,
            isCustomer: Boolean,
            scrollToAttendees: Boolean
        )
    }

    /**
     * The presenter is created on first access in onViewCreated, and onDestroyView tells it to
     * stop through onDestroy.
     */
    private val presenter by lazy { AppointmentFragmentPresenter(this) }

    private lateinit var binding: FragmentAppointmentBinding

    /**
     * Cleared in onDestroyView so the fragment holds no reference to its owner once the view is
     * gone.
     */
    private var clickListener: ClickListener? = null

    private var model: RoomReservationWithEditAllowed? = null
    private var host: SeminarUser? = null

    private var customerId: Long? = null
    /**
     * Chosen by setupCustomer; decides whether the customer button opens one profile or the
     * attendee list. While it is still null, a click only logs.
     */
    private var customerAction: CustomerAction? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_appointment,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Minus one stands for a missing id, both for missing arguments and for a missing key, so
        // a real id of minus one would also be rejected.
        val reservationId = arguments?.getLong(EXTRA_RESERVATION_ID, -1) ?: -1L
        if (reservationId == -1L) {
            throw RuntimeException("ReservationIs is required!!!")
        }
        // valueOf throws IllegalArgumentException for a name that matches no constant. A missing
        // name throws before that.
        val reservationType =
            RoomReservationType.valueOf(
                arguments?.getString(EXTRA_RESERVATION_TYPE) ?: throw RuntimeException(
                    "ReservationType is required!!!"
                )
            )

        presenter.loadReservationModel(reservationId, reservationType, true)
        binding.footer.setOnClickListener {
            dismiss()
        }
        // The root only receives taps that no clickable child consumes, so tapping empty space
        // around the content closes the fragment.
        binding.root.setOnClickListener {
            dismiss()
        }
        binding.contactOrganizer.setOnClickListener { contactOrganiserClick() }
        binding.contactMessageClick.setOnClickListener { contactMessage() }
        binding.contactEmailClick.setOnClickListener { contactEmail() }
        binding.contactPhoneClick.setOnClickListener { contactPhone() }
        binding.viewDetail.setOnClickListener { viewDetail() }
        // The action is read at click time, so it reflects the most recent setReservation.
        binding.customerDetail.setOnClickListener {
            when (customerAction) {
                CustomerAction.ONE_CUSTOMER -> openCustomerProfile()
                CustomerAction.MANY_CUSTOMERS -> openAppointmentDetailAtAttendee()
                else -> L.d("AppointmentDetailDialogFragment: There no valid value.")
            }
        }
    }

    override fun onDestroyView() {
        presenter.onDestroy()
        clickListener = null
        super.onDestroyView()
    }

    override fun showProgress() {
        binding.progress.show()
    }

    override fun hideProgress() {
        binding.progress.gone()
    }

    /**
     * A missing connection keeps the fragment open and offers a retry through the given action;
     * any other error closes it and shows a try-again dialog.
     */
    override fun showError(isNoInternetError: Boolean, tryAgainAction: (() -> Unit)?) {
        if (isNoInternetError) {
            alertInternetError(
                tryAgainAction = {
                    tryAgainAction?.invoke()
                }
            )
        } else {
            dismiss()
            showTryAgainDialog()
        }
    }

    /**
     * Fills the header from the reservation, hides the location row when there is no room name,
     * and requests the host by the reservation user's id, which later leads to setHost.
     */
    override fun setReservation(model: RoomReservationWithEditAllowed) {
        this.model = model
        binding.rootContent.show()
        binding.appointmentName.text = model?.roomReservationUser?.appointmentName
        val startDate = model?.roomReservationUser?.startDate
        val endDate = model?.roomReservationUser?.endDate
        binding.date.text = getFormattedEventPeriod(startDate, endDate, appDisplayTimeZone)
        model?.let {
            setupAppointmentStatus(it)
        }
        val roomName = model?.room?.roomNameOnRental
        if (roomName != null) {
            binding.location.showImage(false)
            binding.location.setName(roomName)
        } else {
            binding.location.gone()
        }

        model?.user?.let {
            presenter.loadHost(it.id)
        }
        // Missing attendees are treated as an empty list, which hides the customer button.
        val attendees = model?.roomReservationUser?.attendees ?: emptyList()
        setupCustomer(attendees)
    }

    /**
     * Hides the contact-organizer button when the host has no user id or is the signed-in user. If
     * the spinner is showing, the user already tapped contact organizer before the host loaded, so
     * the spinner is hidden and the contact buttons are shown together.
     */
    override fun setHost(user: SeminarUser) {
        this.host = user
        if (user.userId == null || host?.userId == AuthUtils.getUserId()) {
            binding.contactOrganizer.gone()
        }
        if (binding.progressBarContactLoad.visibility == View.VISIBLE) {
            val constraintSet = ConstraintSet()
            // Cloning copies the current constraints of rootContent, so applying the set changes
            // only the visibilities set below.
            constraintSet.clone(binding.rootContent)

            showHideLoadHost(constraintSet)
            showHideContactButtons(constraintSet)

            // Must come before applyTo so the visibility changes are animated.
            TransitionManager.beginDelayedTransition(binding.rootContent)
            constraintSet.applyTo(binding.rootContent)
        }
    }

    /**
     * Closes the fragment even when the name or id is missing.
     */
    override fun openConversation(name: String?, conversationId: String?) {
        let2(conversationId, name) { localConversationId: String, localName: String ->
            clickListener?.onConversationClick(localConversationId, localName)
        }
        dismiss()
    }

    fun setClickListener(listener: ClickListener) {
        this.clickListener = listener
    }

    //For view customer
    private fun openAppointmentDetailAtAttendee() {
        // Passes true for scrollToAttendees, unlike viewDetail, so the appointment screen opens at
        // the attendee list.
        let2(
            model?.roomReservationUser?.id,
            model?.type
        ) { reservationId: Long, reservationType: RoomReservationType ->
            clickListener?.onViewAppointmentClick(
                reservationId,
                reservationType,
                model?.isAskCustomer() ?: false,
                true
            )
        }
        dismiss()
    }

    //For view customer
    private fun openCustomerProfile() {
        if (customerId == null) {
            L.e("AppointmentDetailDialogFragment: Customer in must not be null.")
            return
        }
        // Without an Activity context the click only logs and the fragment stays open.
        if (context !is Activity) {
            L.e("AppointmentDetailDialogFragment: Context must be activity.")
            return
        }

        // The !! relies on the null check above; customerId is a mutable property, so Kotlin does
        // not smart-cast it.
        clickListener?.onCustomerClick(customerId!!)
        dismiss()
    }

    //View detail
    private fun viewDetail() {
        let2(
            model?.roomReservationUser?.id,
            model?.type
        ) { reservationId: Long, reservationType: RoomReservationType ->
            clickListener?.onViewAppointmentClick(
                reservationId,
                reservationType,
                model?.isAskCustomer() ?: false,
                false
            )
        }
        dismiss()
    }

    private fun setupCustomer(attendees: List<AttendeeUser>) {
        // Only attendees flagged as customers count. For example, three attendees with two
        // customers choose MANY_CUSTOMERS with no customerId, and exactly one customer chooses
        // ONE_CUSTOMER with that attendee's userId.
        val customers = attendees.filter { it.isCustomer }

        when {
            customers.isEmpty() -> {
                binding.customerDetail.gone()
                customerAction = CustomerAction.NONE
                customerId = null
            }
            customers.count() > 1 -> {
                binding.customerDetail.text = getString(R.string.view_customers)
                customerAction = CustomerAction.MANY_CUSTOMERS
                customerId = null
            }
            else -> {
                binding.customerDetail.text = getString(R.string.view_customer_profile)
                customerAction = CustomerAction.ONE_CUSTOMER
                customerId = customers[0].userId
            }
        }
    }

    private enum class CustomerAction {
        NONE, ONE_CUSTOMER, MANY_CUSTOMERS
    }

    /**
     * When the host has not loaded, this toggles the spinner instead of the buttons. For example,
     * a tap before loading shows the spinner, and when setHost runs it hides the spinner and
     * reveals the buttons. A second tap after loading hides the buttons again.
     */
    private fun contactOrganiserClick() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.rootContent)

        if (host == null || host?.userId == AuthUtils.getUserId()) {
            showHideLoadHost(constraintSet)
        } else {
            showHideContactButtons(constraintSet)
        }
        TransitionManager.beginDelayedTransition(binding.rootContent)
        constraintSet.applyTo(binding.rootContent)
    }

    /**
     * The new state is the opposite of the view's current visibility, not of anything already
     * written into the set.
     */
    private fun showHideLoadHost(constraintSet: ConstraintSet) {
        val visibility = if (binding.progressBarContactLoad.visibility == View.VISIBLE) {
            View.GONE
        } else {
            View.VISIBLE
        }
        constraintSet.setVisibility(binding.progressBarContactLoad.id, visibility)
    }

    /**
     * Each button is toggled only when the host has the matching detail; the message button also
     * needs a host user id that is not the signed-in user. A button whose detail is missing keeps
     * its current visibility.
     */
    private fun showHideContactButtons(constraintSet: ConstraintSet) {
        if (host?.phone?.isNotEmpty() == true) {
            val visibility = if (binding.contactPhoneButton.visibility == View.VISIBLE) {
                View.GONE
            } else {
                View.VISIBLE
            }
            constraintSet.setVisibility(binding.contactPhoneButton.id, visibility)
        }
        if (host?.email?.isNotEmpty() == true) {
            val visibility = if (binding.contactEmailButton.visibility == View.VISIBLE) {
                View.GONE
            } else {
                View.VISIBLE
            }
            constraintSet.setVisibility(binding.contactEmailButton.id, visibility)
        }

        if (host?.userId != null && host?.userId != AuthUtils.getUserId()) {
            val visibility = if (binding.contactMessageButton.visibility == View.VISIBLE) {
                View.GONE
            } else {
                View.VISIBLE
            }
            constraintSet.setVisibility(binding.contactMessageButton.id, visibility)
        }
    }

    /**
     * Chat is opened through the presenter; before the host has loaded, the tap does nothing.
     */
    private fun contactMessage() {
        host?.let { localHost ->
            presenter.openChat(localHost)
        }
    }

    /**
     * Only the content is hidden here; the fragment is removed later by the email sheet's item
     * click.
     */
    private fun contactEmail() {
        host?.email?.trim()?.let { showEmailMenuDialog(it) }
        hideContent()
    }

    private fun hideContent() {
        binding.rootContent.gone()
    }

    private fun contactPhone() {
        host?.phone?.let { showPhoneMenuDialog(it) }
        // The content is hidden rather than the fragment dismissed, because the phone sheet's
        // callback still requests the permission through this fragment. That callback dismisses it.
        hideContent()
    }

    //Contact actions
    private fun showEmailMenuDialog(email: String) {
        // The sheet lists the one address. Choosing it starts a mailto SENDTO intent only if some
        // app can handle it, otherwise an error dialog is shown.
        AppBottomSheetDialogFragment().Builder()
            .setItems(listOf(email).map { AppBottomSheetDialogFragment.Item(it) })
            .build()
            .apply {
                setOnItemClickListener { _ ->
                    val intent = Intent(
                        Intent.ACTION_SENDTO,
                        Uri.fromParts(
                            "mailto",
                            email,
                            null
                        )
                    )

                    if (this@AppointmentDetailDialogFragment.hasActivityFor(intent)) {
                        this@AppointmentDetailDialogFragment.startActivity(intent)
                    } else {
                        showAppError()
                    }
                    // Qualified with the outer fragment because inside apply an unqualified
                    // dismiss would resolve to the sheet's own member.
                    this@AppointmentDetailDialogFragment.dismiss()
                }
            }.also { fragment ->
                fragmentManager?.let {
                    fragment.show(it, "email_dialog")
                }
            }
    }

    private fun showAppError() {
        showTryAgainDialog()
    }

    private fun showPhoneMenuDialog(phone: String) {
        AppBottomSheetDialogFragment().Builder()
            .setItems(listOf(phone).map { AppBottomSheetDialogFragment.Item(it) })
            .build()
            .apply {
                // The number is passed on as given, without the trim applied to email addresses.
                setOnItemClickListener { _ ->
                    makeCall(phone)
                }
            }.also { fragment ->
                fragmentManager?.let {
                    fragment.show(it, "phone")
                }
            }
    }

    /**
     * Asks for CALL_PHONE because ACTION_CALL places the call directly. The subscription goes into
     * disposer. Every result, including denial and stream errors, removes this fragment. Without
     * an activity, only an error is shown and the fragment stays.
     */
    private fun makeCall(phone: String) {
        activity?.let { activity ->
            disposer.add(
                RxPermissions(activity)
                    .request(Manifest.permission.CALL_PHONE)
                    .subscribe({ isGranted ->
                        if (isGranted) {
                            val intent = Intent(Intent.ACTION_CALL)
                            // The number is inserted into the tel URI as is, with no encoding.
                            intent.data = Uri.parse("tel:$phone")
                            if (hasActivityFor(intent)) {
                                startActivity(intent)
                            } else {
                                showAppError()
                            }
                        } else {
                            // The denial message joins the app name and the permission text with
                            // no separator, so the permission string must supply its own leading
                            // space or wording.
                            val message = SpannedString.valueOf(
                                getString(R.string.app_name) + getString(R.string.permission_call)
                            )
                            alert(
                                message,
                                titleRes = R.string.alert,
                                buttonTextRes = R.string.ok
                            )
                        }
                        dismiss()
                    }, { e ->
                        L.e(e)
                        showAppError()
                        dismiss()
                    })
            )
        } ?: showAppError()
    }

    /**
     * Removes the fragment at once and allows state loss, so it also works after the state has
     * been saved. With no fragment manager, nothing happens.
     */
    private fun dismiss() {
        fragmentManager?.beginTransaction()?.remove(this)?.commitNowAllowingStateLoss()
    }

    /**
     * Pending and confirmed share the same colour, declined uses scarlet and any other status uses
     * black_two. A reservation with no status hides the label.
     */
    private fun setupAppointmentStatus(appointment: RoomReservationWithEditAllowed) {
        appointment.roomReservationUser?.status?.let { status ->
            binding.status.show()
            // toUpperCase without arguments uses the device's default locale, so the case mapping
            // can differ between languages.
            binding.status.text = getString(status.displayStringValue).toUpperCase()
            when (status) {
                RoomReservationUserStatus.PENDING -> binding.status.setTextColor(
                    getResColor(R.color.pine_two)
                )
                RoomReservationUserStatus.CONFIRMED -> binding.status.setTextColor(
                    getResColor(R.color.pine_two)
                )
                RoomReservationUserStatus.DECLINED -> binding.status.setTextColor(
                    getResColor(R.color.scarlet)
                )
                else -> binding.status.setTextColor(getResColor(R.color.black_two))
            }
        } ?: let {
            binding.status.gone()
        }
    }
}
