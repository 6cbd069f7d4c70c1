/*
 * Loads one day of calendar availability for the listed people and shows it through the view.
 * loadUsersAvailability builds the window from availabilityDay to the same time one day later and
 * queries the use case off the main thread. It stores each returned calendar on the matching
 * person, then shows the list on the main thread. The duration, conflict and thumb listeners are
 * passed to the view only when the stored appointment time falls inside that window. Duration
 * changes replace the stored details and are forwarded to the weakly held upper-level listener.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.people.presenter

import com.edmodo.rangebar.RangeBar
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.util.DateParameter
import com.solviria.eventsthatflow.domain.interactor.GetUserCalendarAvailabilityUseCase
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Detail
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Location
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.PersonWithAvailabilityData
import com.solviria.eventsthatflow.ui.component.appoinment_create.people.OnDurationChangeListener
import com.solviria.eventsthatflow.ui.component.appoinment_create.people.view.ViewPeopleAvailabilityByDateView
import com.solviria.eventsthatflow.utils.global.weak
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import org.koin.core.inject
import java.util.Calendar

class ViewPeopleAvailabilityByDatePresenter(
    view: ViewPeopleAvailabilityByDateView,
    private val availabilityDay: Calendar,
    private val personList: List<PersonWithAvailabilityData>,
    private val roomReservationUserId: Long?,
    private val location: Location? = null,
    private var details: Detail? = null
) : BasePresenter<ViewPeopleAvailabilityByDateView>(view) {

    private val userAvailability: GetUserCalendarAvailabilityUseCase by inject()

    /**
     * thumbListener returns this flag as its result, and while it is false every thumb event also
     * makes the view show the duration change dialog.
     */
    var durationChangeAllowed = false
    var durationChangeListenerUpperLevel by weak<OnDurationChangeListener>()

    /**
     * Storing the new details means the next loadUsersAvailability call sends the updated time and
     * duration.
     */
    private val durationChangeListener: (Int, Detail) -> Unit = { id, details ->
        this.details = details
        durationChangeListenerUpperLevel?.onDurationChange(id, details)
    }

    private val conflictsAppearListener = {
        durationChangeListenerUpperLevel?.onConflictsAppear()
        Unit
    }

    private val thumbListener: (RangeBar, Int) -> Boolean = { _, _ ->
        if (!durationChangeAllowed) {
            this.view?.showDurationChangeDialog()
        }

        durationChangeAllowed
    }

    fun loadUsersAvailability() {
        // end of the requested day (exclusive)
        val toCal = availabilityDay.clone() as Calendar
        // Adding one to DAY_OF_YEAR on a lenient Calendar rolls over year ends, so Dec 31 becomes
        // Jan 1.
        toCal.set(Calendar.DAY_OF_YEAR, toCal.get(Calendar.DAY_OF_YEAR) + 1)

        // This is false when details or its time is null, and true only for a time in [start,
        // start + 1 day).
        val isAppointmentInInterval =
            details?.time?.toDate()?.time?.let { time ->
                time >= availabilityDay.timeInMillis && time < toCal.timeInMillis
            } ?: false

        // Customers are not queried, so their calendars are never updated here.
        val personIDs = personList.filterNot { it.isCustomer }.map { it.id }
        val observable = userAvailability.react(
            GetUserCalendarAvailabilityUseCase.Params(
                DateParameter(availabilityDay.time).toString(),
                DateParameter(toCal.time).toString(),
                personIDs,
                details?.time?.toDate()?.let { time ->
                    DateParameter(time).toString()
                } ?: "",
                details?.duration?.durationInMinutes,
                location?.roomId,
                roomReservationUserId
            )
        )

        view?.showLoading(true)
        disposables += observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                response.items.forEach {
                    // People missing from the response keep their previous calendar, and items
                    // with an unknown userID are ignored.
                    personList.find { p -> p.id == it.userID }?.calendar =
                        it.userCalendarItems
                }

                // This flag is computed before the request, so it reflects the details as they
                // were when the call was made.
                if (isAppointmentInInterval) {
                    view?.showAvailabilityList(
                        personList,
                        details,
                        availabilityDay,
                        toCal,
                        durationChangeListener,
                        conflictsAppearListener,
                        thumbListener
                    )
                } else {
                    // No details or listeners are passed here, so the view gets no duration
                    // editing callbacks.
                    view?.showAvailabilityList(personList, null, availabilityDay, toCal)
                }
                view?.showLoading(false)
            }, {
                // The error is dropped apart from hiding the loading indicator.
                view?.showLoading(false)
            })
    }
}
