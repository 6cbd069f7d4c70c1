/*
 * Lets the user type a reason and send it with a request that invites the given users to a
 * reservation. newInstance stores the reservation user id and the user ids in the arguments. The
 * Send button reads them back and passes them, with the reason text, to the presenter. The
 * presenter reports through success or failure, which set the result and, on success, close the
 * fragment. Send starts disabled; a text watcher, attached only between onResume and onPause,
 * enables it while the reason holds non-blank text.
 */
package com.solviria.eventsthatflow.ui.component.appointmentdetail

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.FragmentAppointmentRequestInviteReasonBinding
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.component.appointmentdetail.presenter.AppointmentRequestInviteReasonPresenter
import com.solviria.eventsthatflow.ui.component.appointmentdetail.view.AppointmentRequestInviteReasonView
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment

class AppointmentRequestInviteReasonFragment : MainNavigationFragment(), AppointmentRequestInviteReasonView {

    companion object {

        private const val EXTRA_USER_IDS = "com.solviria.eventsthatflow.ui.component.appointmentdetail.AppointmentRequestInviteReasonFragment#extra_user_ids"
        private const val EXTRA_RESERVATION_USER_ID = "com.solviria.eventsthatflow.ui.component.appointmentdetail.AppointmentRequestInviteReasonFragment#reservation_user_id"

        fun newInstance(reservationUserId: Long, userIds: List<Long>): AppointmentRequestInviteReasonFragment {
            return AppointmentRequestInviteReasonFragment().also {
                it.arguments = Bundle().also { bundle ->
                    bundle.putLong(EXTRA_RESERVATION_USER_ID, reservationUserId)
                    // Bundle has no List<Long> setter, so the ids go in as a long array; the Send
                    // handler turns them back into a list with toList.
                    bundle.putLongArray(EXTRA_USER_IDS, userIds.toLongArray())
                }
            }
        }

    }

    private lateinit var binding: FragmentAppointmentRequestInviteReasonBinding

    /**
     * Lazy, so the presenter is first built when Send is pressed and requestInvites is called.
     */
    private val presenter: AppointmentRequestInviteReasonPresenter by lazy { AppointmentRequestInviteReasonPresenter(this) }


    /**
     * Read once, when the fragment instance is built, and applied to the app bar in onCreateView.
     */
    private val appearanceColor = AppearanceHandler.getAppearance("BOOK_ROOM_IPHONE").mainColor

    var textWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // isNullOrBlank also covers whitespace-only input, so "   " keeps Send disabled.
            if (s.isNullOrBlank()) {
                binding.appBar.toolbar.disableOkButton()
            } else {
                binding.appBar.toolbar.enableOkButton()
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding must be set here, because onViewCreated, the Send handler and the watcher all
        // use it. It inflates with the fragment's own layoutInflater, not the inflater parameter.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_appointment_request_invite_reason, container, false)
        applyAppearance(appearanceColor)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setNavigationClick(binding.appBar.toolbar)
        binding.appBar.toolbar.setTitle(R.string.reason)
        binding.appBar.toolbar.showArrow()
        binding.appBar.toolbar.disableOkButton() // enabled once the user writes something
        binding.appBar.toolbar.setOkButton(R.string.send) {
            // If arguments are null, pressing Send does nothing; if the key alone is missing,
            // Bundle.getLong returns 0.
            val reservationUserId = arguments?.getLong(EXTRA_RESERVATION_USER_ID) ?: return@setOkButton
            val userIds = arguments?.getLongArray(EXTRA_USER_IDS)
                    ?.toList() ?: return@setOkButton
            presenter.requestInvites(reservationUserId, userIds, binding.etReason.text.toString())
        }

    }

    override fun onResume() {
        super.onResume()

        // Pairing this with the removal in onPause keeps exactly one watcher attached each time
        // the fragment resumes.
        binding.etReason.addTextChangedListener(textWatcher)
    }

    override fun onPause() {
        super.onPause()

        binding.etReason.removeTextChangedListener(textWatcher)
    }

    /// AppointmentRequestInviteReasonView
    override fun success() {
        setResult(Activity.RESULT_OK)
        closeFragment()
    }

    override fun failure() {
        // Only the result is set here; the fragment stays open with the typed reason, so Send can
        // be pressed again.
        setResult(Activity.RESULT_CANCELED)
    }


    /// PRIVATE METHODS
    private fun applyAppearance(appearanceColor: Int) {
        binding.appBar.appBar.setBackgroundColor(appearanceColor)
    }

}
