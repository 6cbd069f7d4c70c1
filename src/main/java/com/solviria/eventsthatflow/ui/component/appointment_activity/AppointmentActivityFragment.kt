/*
 * Shows the activity timeline of one room reservation. The reservation id is stored in the
 * fragment's arguments and read in onViewCreated, then passed to the presenter. The presenter
 * loads notes and calls back here to toggle a shimmer placeholder and fill the list adapter. Taps
 * on users in the list go through the adapter's listener to the presenter, which picks the
 * customer or attendee profile screen.
 */
package com.solviria.eventsthatflow.ui.component.appointment_activity

import android.os.Bundle
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivityAppointmentActivityBinding
import com.solviria.eventsthatflow.domain.model.User
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationNoteModel
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.component.appointment_activity.adapter.ActivityActionListener
import com.solviria.eventsthatflow.ui.component.appointment_activity.adapter.AppointmentActivityAdapter
import com.solviria.eventsthatflow.ui.component.appointment_activity.adapter.AppointmentActivityItemOffsetDecoration
import com.solviria.eventsthatflow.ui.component.appointment_activity.adapter.ConnectionLineItemDecoration
import com.solviria.eventsthatflow.ui.component.customerdetails.CustomerProfileFragment
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show

class AppointmentActivityFragment : MainNavigationFragment(), AppointmentActivityView {

    companion object {

        /**
         * The same key writes the id in newInstance and reads it in onViewCreated, so the two stay
         * in step.
         */
        private const val EXTRA_ROOM_RESERVATION_ID =
            "com.solviria.eventsthatflow.ui.component.appointment_activity#ROOM_RESERVATION_ID"

        /**
         * Create and return new AppointmentActivityFragment instance
         */
        fun newInstance(roomReservationId: Long) = AppointmentActivityFragment().apply {
            arguments = Bundle().apply {
                putLong(EXTRA_ROOM_RESERVATION_ID, roomReservationId)
            }
        }
    }

    /**
     * Built lazily, so the presenter, which receives this fragment as its view, is not created
     * until onViewCreated or a list click first needs it.
     */
    private val presenter by lazy { AppointmentActivityPresenter(this) }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityAppointmentActivityBinding

    /**
     * Must stay declared above notesListAdapter: property initializers run in order, and the
     * adapter captures this listener when it is built.
     */
    private val adapterActionListener = object : ActivityActionListener {
        override fun onUserClicked(user: User, isCustomer: Boolean) {
            presenter.onUserClicked(user, isCustomer)
        }
    }

    private val notesListAdapter =
        AppointmentActivityAdapter(adapterActionListener)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_appointment_activity,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateAppearance(appearance)
        setNavigationClick(binding.includeAppBar.toolbar)
        binding.includeAppBar.toolbar.showArrow(true)
        binding.includeAppBar.toolbar.title =
            getString(R.string.appointment_activity_title)
        setupNotesList()
        // If the arguments bundle or the key is missing, both cases yield 0, so a fragment built
        // without newInstance loads notes for id 0.
        presenter.initialize(arguments?.getLong(EXTRA_ROOM_RESERVATION_ID, 0L) ?: 0)
    }

    private fun updateAppearance(appearance: Appearance) {
        binding.includeAppBar.appBar.setBackgroundColor(appearance.mainColor)
    }

    override fun showNotesList(notes: List<RoomReservationNoteModel>) {
        this.notesListAdapter.setupItems(notes, true)
    }

    override fun showShimmering(isShown: Boolean) {
        if (isShown) {
            // The transition starts before the shimmer becomes visible, so the layout change
            // animates instead of jumping.
            TransitionManager.beginDelayedTransition(binding.viewGroupMainContent)
            binding.shimmer.show()
            binding.shimmer.startShimmerAnimation()
        } else {
            // The shimmer animation stops before the view is hidden, so it does not keep running
            // on a gone view.
            binding.shimmer.stopShimmerAnimation()
            TransitionManager.beginDelayedTransition(binding.viewGroupMainContent)
            binding.shimmer.gone()
        }
    }

    private fun setupNotesList() {
        // Decorations are added here only once; calling setupNotesList again would stack duplicate
        // decorations on the same RecyclerView.
        binding.listAppointmentActivityActivity.layoutManager =
            LinearLayoutManager(requireContext())
        binding.listAppointmentActivityActivity.addItemDecoration(
            ConnectionLineItemDecoration(
                requireContext(),
                notesListAdapter
            )
        )
        binding.listAppointmentActivityActivity.addItemDecoration(
            AppointmentActivityItemOffsetDecoration()
        )
        binding.listAppointmentActivityActivity.adapter = notesListAdapter
    }

    /**
     * Attendees open through the shared profile screen by user id, while customers get a dedicated
     * CustomerProfileFragment.
     */
    override fun goToAttendeeProfile(user: User) {
        openProfileScreen(user.id)
    }

    override fun goToCustomerProfile(user: User) {
        openScreen(CustomerProfileFragment.newInstance(user.id))
    }

    override fun getNavDrawerItem() = "BOOK_ROOM_IPHONE"
}
