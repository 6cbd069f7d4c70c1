/*
 * Shows each given person's availability for one day in a list, with loading and decisions handled
 * by a presenter. instantiate packs the people, the day's millis, an optional location, detail and
 * room reservation user id into the arguments. The presenter is built lazily from those arguments
 * on first access. onCreateView binds the list and progress views; onViewCreated hands the host
 * listener to the presenter and then asks it to load. The presenter calls back showLoading,
 * showAvailabilityList and showDurationChangeDialog, and the dialog writes the user's answer back
 * to the presenter.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.people

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.edmodo.rangebar.RangeBar
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BaseFragment
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Detail
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Location
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.PersonWithAvailabilityData
import com.solviria.eventsthatflow.ui.component.appoinment_create.people.adapter.PeopleAvailabilityAdapter
import com.solviria.eventsthatflow.ui.component.appoinment_create.people.presenter.ViewPeopleAvailabilityByDatePresenter
import com.solviria.eventsthatflow.ui.component.appoinment_create.people.view.ViewPeopleAvailabilityByDateView
import com.solviria.eventsthatflow.utils.extention.alertDialog
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import java.util.Calendar
import java.util.TimeZone

/**
 * Use this fragment to show people availability for selection by supplied people and date
 */

class ViewPeopleAvailabilityByDateFragment : BaseFragment(), ViewPeopleAvailabilityByDateView {

    private lateinit var availabilityRV: RecyclerView
    private lateinit var loadingView: View
    /**
     * Built on first access, normally in onViewCreated, and throws if the fragment has no
     * arguments. The day is rebuilt in GMT from the stored millis, so millis 0 gives 1 Jan 1970
     * 00:00 GMT. getLong returns 0 for a missing key, so containsKey is checked first to pass null
     * rather than 0 when no room reservation user id was stored.
     */
    private val presenter: ViewPeopleAvailabilityByDatePresenter by lazy {
        val calendar = Calendar.getInstance()
        calendar.timeZone = defaultTimeZone
        calendar.timeInMillis = arguments!!.getLong(USERS_AVAILABILITY_DATE)
        ViewPeopleAvailabilityByDatePresenter(
                this,
                calendar,
                arguments?.getParcelableArrayList(USERS_TO_SEE_AVAILABILITY_FRAGMENT) ?: listOf(),
                arguments?.takeIf { it.containsKey(EXTRA_ROOM_RESERVATION_USER_ID) }?.getLong(EXTRA_ROOM_RESERVATION_USER_ID),
                arguments?.getParcelable(USERS_APPOINTMENT_LOCATION),
                arguments?.getSerializable(USERS_APPOINTMENT_DETAIL) as Detail?)
    }
    /**
     * Appearance is looked up by a fixed key; only its mainColor is used, as the adapter's colour.
     */
    private val appearance: Appearance by lazy {
        AppearanceHandler.getAppearance("BOOK_ROOM_IPHONE")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_view_people_availability_by_date, container, false)

        availabilityRV = view.findViewById(R.id.recyclerView_view_people_availability)
        loadingView = view.findViewById(R.id.progressBar_view_people_availability)

        // Bottom system-window padding keeps the last rows clear of system bars, and turning
        // clipToPadding off lets rows scroll through that padded area.
        availabilityRV.applyOnlyPaddingSystemWindows(bottom = true)
        availabilityRV.clipToPadding = false

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        availabilityRV.layoutManager = LinearLayoutManager(context)

        // The hosting context is given to the presenter only if it implements the listener, and it
        // is set before loading starts.
        if (context is OnDurationChangeListener) {
            presenter.durationChangeListenerUpperLevel = context as OnDurationChangeListener
        }

        presenter.loadUsersAvailability()
    }

    /**
     * Reading presenter here creates it if onViewCreated never ran, which again needs the
     * arguments.
     */
    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun showLoading(isLoading: Boolean) {
        loadingView.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Each call builds a new adapter and replaces the previous one, passing the presenter's
     * listeners through unchanged.
     */
    override fun showAvailabilityList(items: List<PersonWithAvailabilityData>,
                                      details: Detail?,
                                      availabilityDay: Calendar,
                                      availabilityDayEnd: Calendar,
                                      durationChangeListener: ((Int, Detail) -> Unit)?,
                                      conflictAppearListener: (() -> Unit)?,
                                      thumbTouchListener: ((rangeBar: RangeBar, action: Int) -> Boolean)?) {

        val peopleAvailabilityAdapter = PeopleAvailabilityAdapter(items,
                details,
                availabilityDay,
                availabilityDayEnd,
                appearance.mainColor,
                durationChangeListener,
                conflictAppearListener,
                thumbTouchListener)
        availabilityRV.adapter = peopleAvailabilityAdapter
    }

    /**
     * OK sets presenter.durationChangeAllowed to true and Cancel sets it to false.
     */
    override fun showDurationChangeDialog() {
        alertDialog(
                titleRes = R.string.this_will_change_duration_of_your_appointment,
                messageRes = R.string.would_you_like_to_proceed,
                rightButtonTextRes = R.string.ok,
                rightButtonAction = {
                    presenter.durationChangeAllowed = true
                },
                leftButtonTextRes = R.string.cancel,
                leftButtonAction = {
                    presenter.durationChangeAllowed = false
                }
        )
    }

    companion object {
        const val USERS_TO_SEE_AVAILABILITY_FRAGMENT = "com.solviria.eventsthatflow.USERS_TO_SEE_AVAILABILITY_FRAGMENT"
        const val USERS_AVAILABILITY_DATE = "com.solviria.eventsthatflow.USERS_AVAILABILITY_DATE"
        const val EXTRA_ROOM_RESERVATION_USER_ID = "com.solviria.eventsthatflow.EXTRA_ROOM_RESERVATION_USER_ID"
        const val USERS_APPOINTMENT_LOCATION = "com.solviria.eventsthatflow.USERS_APPOINTMENT_LOCATION"
        const val USERS_APPOINTMENT_DETAIL = "com.solviria.eventsthatflow.USERS_APPOINTMENT_DETAIL"
        /**
         * Shared GMT zone used to turn the stored date millis back into a Calendar.
         */
        val defaultTimeZone: TimeZone = TimeZone.getTimeZone("GMT")
        fun instantiate(
                persons: List<PersonWithAvailabilityData>,
                calendar: Calendar,
                location: Location?,
                details: Detail?,
                roomReservationUserId: Long?
        ): ViewPeopleAvailabilityByDateFragment {
            return ViewPeopleAvailabilityByDateFragment().apply {
                val args = Bundle()
                // The cast needs persons to really be an ArrayList; any other List implementation
                // throws ClassCastException here.
                args.putParcelableArrayList(USERS_TO_SEE_AVAILABILITY_FRAGMENT, persons as ArrayList<PersonWithAvailabilityData>)
                args.putLong(USERS_AVAILABILITY_DATE, calendar.timeInMillis)
                args.putParcelable(USERS_APPOINTMENT_LOCATION, location)
                args.putSerializable(USERS_APPOINTMENT_DETAIL, details)

                // The id is stored only when non-null, so the presenter's containsKey check reads
                // its absence as null.
                roomReservationUserId?.let {
                    args.putLong(EXTRA_ROOM_RESERVATION_USER_ID, it)
                }

                arguments = args
            }
        }
    }
}
