package com.solviria.eventsthatflow.ui.component.appoinment_create.people.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.util.DateParameter
import com.solviria.eventsthatflow.domain.interactor.GetAppointmentReservationDatesUseCase
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Detail
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Location
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.PersonWithAvailabilityData
import com.solviria.eventsthatflow.ui.component.appoinment_create.people.view.ViewPeopleAvailabilityView
import com.solviria.eventsthatflow.utils.L
import io.reactivex.rxkotlin.plusAssign
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.koin.core.inject
import java.util.Calendar
import java.util.TimeZone

/**
 * Shows the people's availability with one page per reservation day, opening on the day of the
 * appointment. A duration changed on a page is kept and offered back through the update button.
 */
class ViewPeopleAvailabilityPresenter(view: ViewPeopleAvailabilityView) :
    BasePresenter<ViewPeopleAvailabilityView>(view) {

    private val getReservationDatesUseCase: GetAppointmentReservationDatesUseCase by inject()

    private var people: List<PersonWithAvailabilityData> = emptyList()
    private var location: Location? = null
    private var detail: Detail? = null
    private var roomReservationUserId: Long? = null

    fun setPeople(people: List<PersonWithAvailabilityData>) {
        this.people = people
    }

    fun setLocation(location: Location?) {
        this.location = location
    }

    fun setDetail(detail: Detail?) {
        this.detail = detail
    }

    fun setRoomReservationUserId(roomReservationUserId: Long?) {
        this.roomReservationUserId = roomReservationUserId
    }

    /**
     * Pages are the reservation days of the coming year, each a GMT midnight as the pages read
     * them.
     */
    fun prepareData() {
        val now = DateTime.now(DateTimeZone.UTC)
        val from = DateParameter(now.withTimeAtStartOfDay().toDate()).toString()
        val to = DateParameter(now.plusYears(1).toDate()).toString()
        disposables += getReservationDatesUseCase
            .react(GetAppointmentReservationDatesUseCase.Params(from, to))
            .doOnSubscribe { view?.setLoading(true) }
            .subscribe({ dates ->
                val days = dates
                    .map { DateTime(it.date.time, DateTimeZone.UTC).withTimeAtStartOfDay().millis }
                    .distinct()
                    .sorted()
                    .map { millis ->
                        Calendar.getInstance(TimeZone.getTimeZone("GMT")).apply { timeInMillis = millis }
                    }
                view?.setLoading(false)
                view?.showEmpty(days.isEmpty())
                if (days.isNotEmpty()) {
                    view?.createPages(people, days, location, detail, getDetailDayIndex(days), roomReservationUserId)
                }
            }, {
                L.e(it)
                view?.setLoading(false)
                view?.showEmpty(true)
            })
    }

    /**
     * The page of the appointment's day, or null when it has no time or that day is not offered.
     */
    private fun getDetailDayIndex(days: List<Calendar>): Int? {
        val day = detail?.time?.withZone(DateTimeZone.UTC)?.withTimeAtStartOfDay()?.millis ?: return null
        return days.indexOfFirst { it.timeInMillis == day }.takeIf { it >= 0 }
    }

    fun onDurationChange(previousDuration: Int, details: Detail) {
        detail = details
        view?.showUpdateOption()
    }

    fun onConflictsAppear() {
        // The pages mark conflicting people themselves; this screen shows no conflict dialog.
    }

    fun updateDetails() {
        view?.passUpdatedDetails(detail)
    }
}
