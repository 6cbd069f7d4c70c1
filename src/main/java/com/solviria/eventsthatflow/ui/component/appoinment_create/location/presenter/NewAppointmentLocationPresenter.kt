package com.solviria.eventsthatflow.ui.component.appoinment_create.location.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.util.DateParameter
import com.solviria.eventsthatflow.domain.interactor.GetAppointmentReservationDatesUseCase
import com.solviria.eventsthatflow.ui.component.appoinment_create.location.view.NewAppointmentLocationView
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Detail
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Location
import com.solviria.eventsthatflow.utils.L
import io.reactivex.rxkotlin.plusAssign
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.koin.core.inject

/**
 * Pages the location picker by the days that allow reservations, one page per day, and opens on
 * the day of the edited location or of the chosen appointment time.
 */
class NewAppointmentLocationPresenter(view: NewAppointmentLocationView) :
    BasePresenter<NewAppointmentLocationView>(view) {

    private val getReservationDatesUseCase: GetAppointmentReservationDatesUseCase by inject()

    private var locationForEdit: Location? = null
    private var details: Detail? = null

    fun init(locationForEdit: Location?, details: Detail?) {
        this.locationForEdit = locationForEdit
        this.details = details
    }

    /**
     * Asks for the reservation days of the coming year, as the details screen does; each day is a
     * page whose timestamp is that day's UTC midnight.
     */
    fun loadReservationAvailableDate() {
        val now = DateTime.now(DateTimeZone.UTC)
        val from = DateParameter(now.withTimeAtStartOfDay().toDate()).toString()
        val to = DateParameter(now.plusYears(1).toDate()).toString()
        disposables += getReservationDatesUseCase
            .react(GetAppointmentReservationDatesUseCase.Params(from, to))
            .doOnSubscribe { view?.showDateProgress() }
            .subscribe({ dates ->
                val days = dates
                    .map { DateTime(it.date.time, DateTimeZone.UTC).withTimeAtStartOfDay() }
                    .distinct()
                    .sorted()
                view?.hideDateProgress()
                if (days.isEmpty()) {
                    view?.showEmptyState()
                } else {
                    view?.updatePageList(days.map { it.toString(DATE_TITLE_FORMAT) }, days.map { it.millis })
                    view?.scrollPageListTo(getStartPageIndex(days))
                }
            }, {
                L.e(it)
                view?.hideDateProgress()
                view?.showEmptyState()
            })
    }

    private fun getStartPageIndex(days: List<DateTime>): Int {
        val startDay = locationForEdit?.let { DateTime(it.reservationDateTimestamp, DateTimeZone.UTC) }
            ?: details?.time?.withZone(DateTimeZone.UTC)
            ?: return 0
        return days.indexOfFirst { it.toLocalDate() == startDay.toLocalDate() }.coerceAtLeast(0)
    }

    /**
     * The picked room and interval are handed back as they are; the reservation itself is made
     * when the appointment is sent.
     */
    fun reserveLocation(location: Location) {
        view?.reservationLocationComplete(location)
    }

    companion object {
        private const val DATE_TITLE_FORMAT = "EEE, MMM d"
    }
}
