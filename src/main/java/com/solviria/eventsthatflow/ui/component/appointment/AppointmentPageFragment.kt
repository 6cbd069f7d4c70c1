/*
 * Shows one page of appointments, grouped by AppointmentArrange, in a RecyclerView with sticky
 * headers, an empty state and a banner for pending updates. The parent fragment must implement
 * AppointmentNavigator, and callers set appointments and isAdmin before the view is created. New
 * data from applyUpdate goes to the adapter and is held here; when a scroll id arrives through
 * updateCallback the banner appears, and tapping it applies the held data. updateList instead
 * rebuilds the list from appointments at once.
 */
package com.solviria.eventsthatflow.ui.component.appointment

import android.content.Context
import android.os.Bundle
import android.transition.Slide
import android.transition.Transition
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.LinearLayoutManager

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BaseFragment
import com.solviria.eventsthatflow.databinding.FragmentAppointmentPageBinding
import com.solviria.eventsthatflow.domain.model.RoomReservationWithEditAllowed
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.component.appointment.adapter.AppointmentListAdapter
import com.solviria.eventsthatflow.ui.component.appointment.model.AppointmentArrange
import com.solviria.eventsthatflow.ui.component.appointment.model.ResultFilter
import com.solviria.eventsthatflow.ui.widget.HeaderItemDecoration
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show

import java.lang.ref.WeakReference

class AppointmentPageFragment : BaseFragment(), AppointmentListAdapter.AppointmentListAdapterCallback {

    /**
     * Id handed over by updateCallback and passed with the held list when the banner is tapped,
     * then cleared.
     */
    private var scrollToPosition: Long? = null
    /**
     * Data from applyUpdate kept until the update banner is tapped; null means nothing is pending.
     */
    private var applyUpdateList: Map<AppointmentArrange, List<RoomReservationWithEditAllowed>>? = null
    /**
     * Held weakly and cleared in onDestroy, so the adapter's copy cannot keep the parent alive.
     */
    private var navigator: WeakReference<AppointmentNavigator>? = null
    /**
     * Only read in onViewCreated and updateList; assigning it alone does not refresh the list.
     */
    var appointments: Map<AppointmentArrange, List<RoomReservationWithEditAllowed>> = mapOf()
    var filter: ResultFilter? = null
    var isAdmin = false

    private lateinit var binding: FragmentAppointmentPageBinding
    private lateinit var adapter: AppointmentListAdapter

    /**
     * Looked up once, when the fragment instance is constructed.
     */
    private val appearance: Appearance = AppearanceHandler.getAppearance("BOOK_ROOM_IPHONE")

    /**
     * Built on first use and shared by showing and hiding the banner: a 500 ms slide from the
     * bottom.
     */
    private val updateAnimation: Transition by lazy {
        Slide(Gravity.BOTTOM).apply {
            interpolator = FastOutSlowInInterpolator()
            duration = 500L
        }.let {
            TransitionSet().addTransition(it)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws if the parent fragment is not an AppointmentNavigator, so this page can only live
        // inside such a parent.
        navigator = WeakReference((parentFragment as? AppointmentNavigator)!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_appointment_page, container, false)
        // A new adapter comes with each view, which is why onViewCreated pushes appointments,
        // navigator and isAdmin into it again.
        adapter = AppointmentListAdapter(appearance.mainColor, this)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter.setData(appointments)
        adapter.navigator = navigator
        adapter.isAdmin = isAdmin
        val layoutManager = LinearLayoutManager(context)
        binding.list.layoutManager = layoutManager
        binding.list.adapter = adapter
        // Rows of view type 0 are drawn as sticky headers
        binding.list.addItemDecoration(HeaderItemDecoration(binding.list, false) {
            // The it >= 0 check keeps RecyclerView.NO_POSITION (-1) away from getItemViewType.
            it >= 0 && adapter.getItemViewType(it) == 0
        })
        // Posted so the scroll runs after the list has been attached and laid out.
        binding.list.post {
            layoutManager.scrollToPosition(adapter.closeDayPosition())
        }
        if (appointments.isEmpty()) {
            showEmptyState()
        } else {
            showContent()
        }
        binding.updateViewAppointmentUpdate.setOnClickListener {
            TransitionManager.beginDelayedTransition(binding.root as ViewGroup, updateAnimation)
            binding.updateViewAppointmentUpdate.gone()
            // With nothing held the tap only hides the banner; both pending fields are cleared
            // either way.
            applyUpdateList?.let { adapter.setData(it, scrollToPosition) }
            scrollToPosition = null
            applyUpdateList = null
        }
        // Skipped if the navigator was cleared or collected.
        binding.emptyState.setOnActionClickListener { navigator?.get()?.onCreateNewAppointment() }
        binding.emptyState.enableMonochromeIcon(!appearance.isDefaultColor)
        binding.emptyState.setActionColor(appearance.mainColor)
        binding.emptyState.setImageColor(getResColor(R.color.black))
    }

    override fun onDestroy() {
        navigator = null
        super.onDestroy()
    }

    /**
     * Needs the view to exist, since binding and adapter are set in onCreateView.
     */
    fun updateList() {
        // Emptying the list first makes the adapter drop its old rows before the new set arrives.
        adapter.submitList(null)
        binding.updateViewAppointmentUpdate.gone()
        adapter.isAdmin = isAdmin
        adapter.setData(appointments)
        if (appointments.isEmpty()) {
            binding.emptyState.show()
        } else {
            binding.emptyState.gone()
        }
        binding.list.post {
            binding.list.layoutManager?.scrollToPosition(adapter.closeDayPosition())
        }
    }

    /**
     * The data reaches the adapter now and is also kept, so a later banner tap can set it with the
     * scroll id.
     */
    fun applyUpdate(data: Map<AppointmentArrange, List<RoomReservationWithEditAllowed>>) {
        applyUpdateList = data
        adapter.applyUpdate(data)
    }

    fun applyUserStatusUpdate(reservationId: Long, userStatus: Int) {
        adapter.applyUserStatusUpdate(reservationId, userStatus)
    }

    private fun showEmptyState() {
        binding.emptyState.show()
    }

    private fun showContent() {
        binding.emptyState.gone()
    }

    /**
     * A null id leaves the banner as it is and keeps any earlier pending id.
     */
    override fun updateCallback(scrollToId: Long?) {
        scrollToId?.let {
            TransitionManager.beginDelayedTransition(binding.root as ViewGroup, updateAnimation)
            binding.updateViewAppointmentUpdate.show()
            scrollToPosition = it
        }
    }

    override fun scrollTo(scrollPosition: Int) {
        // Posted so the scroll waits for pending layout.
        binding.list.post {
            binding.list.layoutManager?.scrollToPosition(scrollPosition)
        }
    }

    companion object {
        private const val EXTRA_IS_MY = "is_my"

        /**
         * Only the boolean argument is set here; appointments, filter and isAdmin must still be
         * assigned on the returned instance.
         */
        fun newInstance(isMyAppointment: Boolean) = AppointmentPageFragment().apply {
            arguments = Bundle().apply {
                putBoolean(EXTRA_IS_MY, isMyAppointment)
            }
        }
    }
}
