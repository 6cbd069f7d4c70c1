/*
 * A full-screen dialog lists a calendar conflict next to a room reservation and lets the user
 * accept the reservation anyway. The caller assigns conflict and reservation, and can register an
 * accept override and a completion callback, all before the view is created. onViewCreated then
 * builds the list adapter and a ScheduleDecoration around it. Acceptance goes to the presenter
 * unless an accept listener was set, and the presenter reports back through showProgress and
 * acceptComplete.
 */
package com.solviria.eventsthatflow.ui.component.appointment.accept

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.databinding.DataBindingUtil
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BaseDialogFragment
import com.solviria.eventsthatflow.data.api.model.UserCalendarAvailabilityModel
import com.solviria.eventsthatflow.databinding.DialogFragmentAppointmentAceptConflictBinding
import com.solviria.eventsthatflow.domain.model.RoomReservationWithEditAllowed
import com.solviria.eventsthatflow.ui.component.appointment.accept.adapter.AcceptAppointmentWithConflict
import com.solviria.eventsthatflow.ui.component.appointment.accept.presenter.AcceptAppointmentPresenter
import com.solviria.eventsthatflow.ui.component.appointment.accept.view.AcceptAppointmentView
import com.solviria.eventsthatflow.utils.extention.show

class AcceptAppointmentDialogFragment : BaseDialogFragment(), AcceptAppointmentView {
    /**
     * Lazy, so the presenter is only built on first use, once this fragment exists to serve as its
     * view.
     */
    private val presenter: AcceptAppointmentPresenter by lazy { AcceptAppointmentPresenter(this) }
    private lateinit var binding: DialogFragmentAppointmentAceptConflictBinding
    private var acceptListener: (() -> Unit)? = null
    private var completeListener: (() -> Unit)? = null
    /**
     * Both lateinit properties are read in onViewCreated, so they must be assigned before the
     * dialog is shown or that call throws.
     */
    lateinit var conflict: UserCalendarAvailabilityModel
    lateinit var reservation: RoomReservationWithEditAllowed

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Fills the screen and clears the window background, so only the layout's own background
        // shows.
        dialog.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_appointment_acept_conflict, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.footer.setOnClickListener { dismiss() }
        binding.accept.setOnClickListener {
            // A registered accept listener fully replaces the presenter call. In that case
            // acceptComplete is not reached through this click.
            acceptListener?.let { listener -> listener.invoke() } ?: let {
                presenter.accept(reservation)
            }
        }
        // The decoration reads view types from this same adapter instance, so the two must share
        // it.
        val adapter = AcceptAppointmentWithConflict(conflict, reservation)
        with(binding) {
            list.adapter = adapter
            list.addItemDecoration(ScheduleDecoration(adapter))
        }
    }

    override fun onDestroyView() {
        // Stops the presenter before the view is torn down, so callbacks do not touch a released
        // binding.
        presenter.onDestroy()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reapplies full-screen size on every resume, in case the window's layout was reset after
        // onCreateDialog.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    override fun showProgress(isShow: Boolean) {
        binding.progress.show(isShow)
    }

    /**
     * The completion callback runs before dismissal.
     */
    override fun acceptComplete() {
        completeListener?.invoke()
        dismiss()
    }

    /**
     * Setting this bypasses presenter.accept entirely.
     */
    fun setAcceptClickListener(listener: (() -> Unit)) {
        acceptListener = listener
    }

    fun setCompleteListener(listener: (() -> Unit)) {
        this.completeListener = listener
    }

}
