/*
 * Shows a full-screen dialog that lists conflicting users and alternative times, and lets the host
 * pick a new time or ignore the conflict. The data travels in the fragment arguments built by
 * getInstance. In onViewCreated it goes to ConflictDialogPresenter, which drives the view through
 * the ConflictDialogView overrides below to fill the lists and switch between the update and
 * ignore buttons. The time adapter forwards selection changes to the presenter, and the chosen
 * date is read back from the adapter on close. Results reach the caller only through
 * onConflictIgnored and onConflictResolved.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.conflict

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.recycleView.decorator.HorizontalSpaceItemDecoration
import com.solviria.eventsthatflow.components.recycleView.decorator.VerticalSpaceItemDecoration
import com.solviria.eventsthatflow.ui.component.appoinment_create.conflict.adapter.ConflictDialogPeopleAdapter
import com.solviria.eventsthatflow.ui.component.appoinment_create.conflict.adapter.ConflictDialogTimeAdapter
import com.solviria.eventsthatflow.ui.component.appoinment_create.conflict.presenter.ConflictDialogPresenter
import com.solviria.eventsthatflow.ui.component.appoinment_create.conflict.view.ConflictDialogView
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.ConflictUserModel
import com.solviria.eventsthatflow.utils.extention.changeDrawablesColor
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show

import org.joda.time.DateTime

class AppointmentConflictDialogFragment : DialogFragment(), ConflictDialogView {
    companion object {
        const val TAG = "com.solviria.eventsthatflow.AppointmentConflictDialogFragment"
        private const val EXTRA_CONFLICT_USERS = "$TAG#conflict_users_extra"
        private const val EXTRA_TIMES_ARRAY = "$TAG#times_array_extra"

        /**
         * Copies the timestamps into a long array and the users into a new ArrayList, so the
         * arguments hold their own containers and survive fragment recreation.
         */
        fun getInstance(availableDatesInTimestamp: List<Long>, conflictUsersList: List<ConflictUserModel>): AppointmentConflictDialogFragment {
            val arguments = Bundle().apply {
                putLongArray(EXTRA_TIMES_ARRAY, availableDatesInTimestamp.toLongArray())
                putParcelableArrayList(EXTRA_CONFLICT_USERS, ArrayList(conflictUsersList))
            }

            return AppointmentConflictDialogFragment().apply {
                this.arguments = arguments
            }
        }
    }

    /**
     * Created with the fragment, before any view exists, so its calls into the view are only valid
     * once onCreateView has bound the lateinit views.
     */
    private val presenter: ConflictDialogPresenter = ConflictDialogPresenter(this)

    private lateinit var peopleList: RecyclerView
    private lateinit var timeList: RecyclerView
    private lateinit var timeListEmptyState: View
    private lateinit var updateBtn: TextView
    private lateinit var ignoreBtn: TextView
    private lateinit var cancelBtn: TextView

    private val peopleListAdapter = ConflictDialogPeopleAdapter()
    /**
     * Starts empty, and each select or unselect of a time is forwarded to the presenter.
     */
    private val timeListAdapter = ConflictDialogTimeAdapter(emptyList(), { presenter.dateSelected() }, { presenter.dateUnselected() })

    /**
     * Both callbacks are set by the caller. When one is null, the result is dropped but the dialog
     * still dismisses. The flag is true only from the hard-conflict ignore handler.
     */
    var onConflictIgnored: ((isHardConflict: Boolean) -> Unit)? = null
    var onConflictResolved: ((DateTime) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Full-size window with a transparent background, so only the inflated layout is visible.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        val view = inflater.inflate(R.layout.dialog_fragment_appointment_conflict, container, false)

        peopleList = view.findViewById(R.id.people_list)
        timeList = view.findViewById(R.id.times_list)
        timeListEmptyState = view.findViewById(R.id.dates_empty)
        updateBtn = view.findViewById(R.id.update)
        ignoreBtn = view.findViewById(R.id.ignore)
        cancelBtn = view.findViewById(R.id.cancel)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cancelBtn.setOnClickListener {
            dismiss()
        }

        updateBtn.setOnClickListener {
            presenter.updateAppointmentDateClicked()
        }

        // Default handler that goes through the presenter. showInHardConflictMode and
        // showInSoftConflictMode replace it with a handler that reports straight to the caller.
        ignoreBtn.setOnClickListener {
            presenter.ignoreAppointmentConflictClicked()
        }

        updateBtn.changeDrawablesColor(ContextCompat.getColor(view.context, R.color.pine_two))
        ignoreBtn.changeDrawablesColor(ContextCompat.getColor(view.context, R.color.squash))

        // Starts with ignore shown and update hidden, and the presenter can switch this later.
        showIgnoreButton()

        // Runs after the views are bound because the presenter may call the view methods, which
        // touch them. Missing arguments become empty lists.
        presenter.init(arguments?.getLongArray(EXTRA_TIMES_ARRAY)?.toList() ?: arrayListOf(), arguments?.getParcelableArrayList(EXTRA_CONFLICT_USERS) ?: arrayListOf())

        peopleList.apply {
            layoutManager = LinearLayoutManager(this@AppointmentConflictDialogFragment.context)
            addItemDecoration(VerticalSpaceItemDecoration(16, 16, 16))
            adapter = peopleListAdapter
        }

        timeList.apply {
            layoutManager = LinearLayoutManager(this@AppointmentConflictDialogFragment.context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(HorizontalSpaceItemDecoration(left = 20, right = 20, between = 8))
            adapter = timeListAdapter
        }
    }

    /**
     * Shows the list again in case the empty state hid it earlier.
     */
    override fun setTimeList(availableDatesInTimestamp: List<Long>) {
        timeList.show()
        timeListAdapter.setNewData(availableDatesInTimestamp)
    }

    override fun setTimeListEmptyState() {
        timeList.gone()
        timeListEmptyState.show()
    }

    override fun setUserList(userList: List<ConflictUserModel>) {
        peopleListAdapter.setNewData(userList)
    }

    /**
     * Red tint marks a hard conflict. Ignoring in this mode skips the presenter and reports true.
     */
    override fun showInHardConflictMode() {
        ignoreBtn.changeDrawablesColor(ContextCompat.getColor(requireContext(), R.color.harvard_crimson))

        ignoreBtn.setOnClickListener {
            onConflictIgnored?.invoke(true)

            dismiss()
        }
    }

    /**
     * Same as hard mode but with the squash tint, and it reports false.
     */
    override fun showInSoftConflictMode() {
        ignoreBtn.changeDrawablesColor(ContextCompat.getColor(requireContext(), R.color.squash))

        ignoreBtn.setOnClickListener {
            onConflictIgnored?.invoke(false)

            dismiss()
        }
    }

    /**
     * showUpdateButton and showIgnoreButton keep exactly one of the two action buttons visible.
     */
    override fun showUpdateButton() {
        updateBtn.show()
        ignoreBtn.gone()
    }

    override fun showIgnoreButton() {
        updateBtn.gone()
        ignoreBtn.show()
    }

    /**
     * The !! throws when the adapter has no selection, so this must only be called while a date is
     * selected.
     */
    override fun closeDialogWithUpdateDate() {
        onConflictResolved?.invoke(timeListAdapter.getSelectedDate()!!)

        dismiss()
    }

    /**
     * Reports a soft ignore (false), the same result the soft-mode button gives.
     */
    override fun closeDialogWithIgnoreConflict() {
        onConflictIgnored?.invoke(false)

        dismiss()
    }
}
