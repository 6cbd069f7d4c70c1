/*
 * Backs the screen that edits an appointment's details: name, start date and time, duration,
 * objective types, topics and the ask-customer switch. initialization fills the view from an
 * existing Detail and starts loading: the current seminar first, then, if it supports
 * opportunities, the reservation dictionaries, and always the available reservation days. Click
 * handlers open choosers or selection screens, and the matching result callbacks write the choice
 * back into the presenter's fields and refresh the view. Changing the date, duration or
 * ask-customer switch can mark the chosen location for reset. On save, required fields are checked
 * and the view is finished with a new Detail and that reset flag.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.details.presenter

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.api.mapper.ReservationDictionariesModelApiMapper
import com.solviria.eventsthatflow.data.api.service.SeminarLocationApiService
import com.solviria.eventsthatflow.data.util.DateParameter
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.GetAppointmentReservationDatesUseCase
import com.solviria.eventsthatflow.domain.interactor.GetCurrentSeminarUseCase
import com.solviria.eventsthatflow.domain.model.CompanySettings
import com.solviria.eventsthatflow.ui.component.appoinment_create.details.view.NewAppointmentDetailView
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.AskCustomerConfig
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Detail
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.DetailDay
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.DetailTopic
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.DetailType
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Duration
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.isSeminarVirtualMode
import com.solviria.eventsthatflow.utils.extention.withTimeAtEndOfDay
import com.solviria.eventsthatflow.domain.model.AppointmentAvailableReservationDate
import io.reactivex.Observable
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.koin.core.inject
import java.util.TimeZone

class NewAppointmentDetailPresenter(_view: NewAppointmentDetailView) : BasePresenter<NewAppointmentDetailView>(_view) {

    private val apiService: SeminarLocationApiService by inject()
    private val seminarUseCase: GetCurrentSeminarUseCase by inject()
    private val getReservationDatesUseCase: GetAppointmentReservationDatesUseCase by inject()
    private val appExecutors: AppExecutors by inject()

    /**
     * Built from each multiple of 15 from 15 through 360 (24 entries), each multiplied by 60 when
     * passed to Duration; ascending order is relied on by getFirstAvailableDurationForDate.
     */
    private val durationsList: List<Duration> by lazy { (15..360 step 15).map { Duration(it * 60) } }
    private var companySettings: CompanySettings? = null
    private var detailTypesAll: List<DetailType> = emptyList()
    private var detailTopicsAll: List<DetailTopic> = emptyList()
    private var detailTypes: List<DetailType> = emptyList()
    private var detailTopics: List<DetailTopic> = emptyList()
    private var detailDateTime: DateTime? = null
    /**
     * Defaults to the second entry, the one built from 30.
     */
    private var detailDuration: Duration = durationsList[1]
    private var detailAvailableDates: List<DetailDay> = emptyList()
    private var askCustomerConfig = AskCustomerConfig()
    var isNoTime: Boolean = false
    /**
     * Returned with the result on save; set when the user confirms a date or duration change over
     * a selected location, or toggles the ask-customer switch.
     */
    private var isLocationResetNeeded = false
    /**
     * Gates the location warning dialog; it is cleared after the first confirmation so later
     * clicks open the chooser directly.
     */
    private var isLocationCurrentSelected = false
    /**
     * Evaluated once when the presenter is constructed, not re-read when days load.
     */
    private val isSeminarVirtual = isSeminarVirtualMode()

    override fun onDestroy() {
        super.onDestroy()
        companySettings = null
    }

    /**
     * An optional argument that is null keeps the current defaults. The view is filled before
     * loadRemoteData runs, so the type and topic fields are shown only after the dictionaries
     * arrive.
     */
    fun initialization(currentDetails: Detail?, isLocationCurrentSelected: Boolean, askCustomerConfig: AskCustomerConfig?) {
        this.isLocationCurrentSelected = isLocationCurrentSelected
        if (askCustomerConfig != null) {
            this.askCustomerConfig = askCustomerConfig
        }
        if (currentDetails != null) {
            detailTypes = currentDetails.objectives
            detailDateTime = currentDetails.time
            detailDuration = currentDetails.duration
            detailTopics = currentDetails.topics
            isNoTime = currentDetails.isNoTime
        }
        view?.setupDetailName(currentDetails?.name)
        view?.setupDetailDateTime(detailDateTime, isNoTime)
        view?.setupDetailDuration(detailDuration)
        view?.setupDetailAskCustomer(this.askCustomerConfig)
        loadRemoteData()
    }

    fun onSaveButtonClicked(detailName: String) {
        if (isAllNecessaryFields(companySettings, detailName, detailTypesAll, detailTypes,
                        detailTopicsAll, detailTopics)) {
            // Zeroes seconds and milliseconds, so 10:15:42.300 is saved as 10:15:00.000; a null
            // time stays null.
            val timeWithoutSecondsAndMillis: DateTime? = detailDateTime?.secondOfMinute()?.setCopy(0)?.millisOfSecond()?.setCopy(0)
            // The selected lists are copied into new ArrayLists, and whether any types were loaded
            // at all is passed along as a flag.
            view?.finishWithResult(Detail(detailName, detailDuration, timeWithoutSecondsAndMillis,
                    ArrayList(this.detailTypes), ArrayList(this.detailTopics),
                    detailTypesAll.isNotEmpty(), isNoTime), isLocationResetNeeded, askCustomerConfig)
        }
    }

    fun onInputDurationFieldClicked() {
        if (isLocationCurrentSelected) {
            // The chooser opens only from the dialog's confirm callback; returning here keeps it
            // from opening without confirmation.
            view?.showChangeLocationWarningDialog(R.string.location_will_be_reset_on_changing_time_duration) {
                isLocationResetNeeded = true
                isLocationCurrentSelected = false
                view?.showDurationChooserDialog(detailDuration,
                        detailDateTime?.let { getDurationsListForDatetime(it) } ?: durationsList)
            }
            return
        }

        view?.showDurationChooserDialog(detailDuration,
                detailDateTime?.let { getDurationsListForDatetime(it) } ?: durationsList)
    }

    fun onInputDateFieldClicked() {
        if (isLocationCurrentSelected) {
            view?.showChangeLocationWarningDialog(R.string.location_will_be_reset_on_changing_start_date) {
                isLocationResetNeeded = true
                isLocationCurrentSelected = false
                // This path passes isNoTime unchanged, while the direct path below clears it
                // first.
                view?.showDateTimeChooserDialog(detailAvailableDates.map { it.date },
                        detailDateTime ?: getCurrentSpecificDateTime(), isNoTime)
            }
            return
        }

        isNoTime = false
        view?.showDateTimeChooserDialog(detailAvailableDates.map { it.date },
                detailDateTime ?: getCurrentSpecificDateTime(), isNoTime)
    }

    fun onInputTypeFieldClicked() {
        // A null or unset setting falls to the multi-select screen.
        if (companySettings?.opportunitySingleMode == true)
            view?.goToSelectDetailTypeActivity(detailTypes.firstOrNull(), detailTypesAll)
        else
            view?.goToSelectDetailTypesActivity(detailTypes, detailTypesAll)
    }

    fun onInputTopicFieldClicked() {
        if (companySettings?.topicSingleMode == true)
            view?.goToSelectDetailTopicActivity(detailTopics.firstOrNull(), detailTopicsAll)
        else
            view?.goToSelectDetailTopicsActivity(detailTopics, detailTopicsAll)
    }

    fun onSwitchAskQuestionFieldClicked(checked: Boolean) {
        // Writes into the config object passed to initialization, if one was supplied, rather than
        // into a copy.
        askCustomerConfig.isAskCustomerChecked = checked
        //reset location on changing askCustomerConfig
        isLocationResetNeeded = true
    }

    fun onDetailDurationSelected(duration: Duration) {
        detailDuration = duration
        view?.setupDetailDuration(detailDuration)
    }

    fun onDetailDateTimeSelected(dateTime: DateTime, isNoTime: Boolean) {
        detailDateTime = dateTime
        this.isNoTime = isNoTime
        view?.setupDetailDateTime(detailDateTime, isNoTime)
        // The duration is replaced only if it would run past the end of the chosen day. The
        // replacement is the longest one that still fits.
        if (!isCurrentDurationAvailable(detailDuration, dateTime)) {
            onDetailDurationSelected(getFirstAvailableDurationForDate(dateTime))
        }
    }

    /**
     * Single-select result; null clears the selection and shows the empty state.
     */
    fun onSelectTypesActivityResult(selectedDetailType: DetailType?) {
        if (selectedDetailType != null) {
            detailTypes = listOf(selectedDetailType)
            view?.setupDetailTypes(detailTypes)
        } else {
            detailTypes = emptyList()
            view?.showDetailTypesEmptyState()
        }
    }

    fun onSelectTopicActivityResult(selectedDetailTopic: DetailTopic?) {
        if (selectedDetailTopic != null) {
            detailTopics = listOf(selectedDetailTopic)
            view?.setupDetailTopics(detailTopics)
        } else {
            detailTopics = emptyList()
            view?.showDetailTopicsEmptyState()
        }
    }

    /**
     * Multi-select result; an empty list is stored as is.
     */
    fun onSelectTypesActivityResult(selectedDetailTypes: List<DetailType>) {
        detailTypes = selectedDetailTypes
        if (detailTypes.isNotEmpty()) {
            view?.setupDetailTypes(detailTypes)
        } else {
            view?.showDetailTypesEmptyState()
        }
    }

    fun onSelectTopicsActivityResult(selectedDetailTopics: List<DetailTopic>) {
        detailTopics = selectedDetailTopics
        if (detailTopics.isNotEmpty()) {
            view?.setupDetailTopics(detailTopics)
        } else {
            view?.showDetailTopicsEmptyState()
        }
    }

    private fun loadRemoteData() {
        // Progress is hidden by whichever later request finishes or fails. When opportunities are
        // supported, the dictionaries request and the dates request run side by side.
        disposables.add(seminarUseCase.react(GetCurrentSeminarUseCase.Params())
                .doOnSubscribe { view?.showProgress(true) }
                .subscribe({ currentSeminar ->
                    if (currentSeminar.supportSeminarOpportunity == true) {
                        // Must be assigned before the dictionaries load, because
                        // processDetailTypesList and processDetailTopicsList dereference it with
                        // !!.
                        companySettings = currentSeminar.companySettings
                        getLoadDetailsTypesObservable(currentSeminar.id)
                    }
                    loadAvailableDates()
                }, {
                    view?.showProgress(false)
                    L.e(it)
                }))
    }

    private fun loadAvailableDates() {
        disposables.add(getLoadAvailableDatesObservable()
                .subscribe({ availableDates ->
                    view?.showProgress(false)
                    processDetailDaysList(availableDates)
                }, {
                    view?.showProgress(false)
                    view?.showErrorAlert()
                    L.e(it)
                }))
    }

    private fun getLoadDetailsTypesObservable(seminarId: Long): Unit {
        disposables.add(apiService
                .getReservationDictionaries(seminarId)
                .addSchedulers(appExecutors)
                .map { ReservationDictionariesModelApiMapper.map(it.returnValue) }
                .subscribe({
                    // A missing dictionary or opportunity list yields null, which
                    // processDetailTypesList treats as empty and hides the field. Null ids,
                    // ordinals or names fail the mapping and end in the error branch.
                    val detailTypes = it?.seminarOpportunities?.map { opportunity ->
                        DetailType(opportunity.seminarOpportunityId!!, opportunity.ordinal!!,
                                opportunity.name!!, opportunity.createdDate.toString(),
                                opportunity.imagePath)
                    }
                    // Types are processed before topics; a failure in either mapping skips the
                    // rest of this callback and reaches the error handler.
                    processDetailTypesList(detailTypes)

                    val detailTopics = it?.topics?.map { topic ->
                        DetailTopic(topic.reservationTopicID, topic.name!!)
                    }
                    processDetailTopicsList(detailTopics)

                    view?.showProgress(false)
                }, {
                    view?.showProgress(false)
                    view?.showErrorAlert()
                    L.e(it)
                }))
    }

    private fun getLoadAvailableDatesObservable(): Observable<List<DetailDay>> {
        // Requests days from now (UTC) to one year ahead, converted to DetailDay in UTC and sorted
        // by date, earliest first.
        val now = DateTime.now(DateTimeZone.UTC)
        val from = DateParameter(now.toDate()).toString()
        val to = DateParameter(now.plusYears(1).toDate()).toString()
        return getReservationDatesUseCase.react(GetAppointmentReservationDatesUseCase.Params(from, to))
                .map { it.map { appointmentAvailableReservationDate -> transformToDetailDayModel(appointmentAvailableReservationDate) } }
                .map { it.sortedBy { day -> day.date } }
    }

    private fun processDetailTypesList(typesList: List<DetailType>?) {
        // The full list is sorted by ordinal. The current selection from initialization is shown
        // as is, without checking that it appears in the loaded list.
        if (!typesList.isNullOrEmpty()) {
            detailTypesAll = typesList.sortedBy { it.ordinal }
            view?.setupDetailTypesTitle(getDetailsTypeFieldTitle(companySettings!!))
            view?.setupDetailTypes(detailTypes)
            view?.showDetailTypesField()
        } else {
            view?.hideDetailTypesField()
        }
    }

    private fun processDetailTopicsList(topicsList: List<DetailTopic>?) {
        if (!topicsList.isNullOrEmpty()) {
            detailTopicsAll = topicsList
            view?.setupDetailTopicsTitle(getDetailsTopicFieldTitle(companySettings!!))
            view?.setupDetailTopics(detailTopics)
            view?.showDetailTopicsField()
        } else {
            view?.hideDetailTopicsField()
        }
    }

    private fun processDetailDaysList(daysList: List<DetailDay>) {
        // On an empty result, detailAvailableDates keeps its previous value and the date chooser
        // gets no days.
        if (daysList.isEmpty()) {
            view?.showNoAvailableDaysAlert()
        } else {
            //virtual seminars get extra days after the last available one
            val endDaysList = if (isSeminarVirtual) getAdditionalDates(daysList) else ArrayList()
            detailAvailableDates = daysList + endDaysList
        }
    }

    /**
     * Caller guarantees a non-empty list, so maxBy cannot return null here. The range 1 until 180
     * adds 179 days, each with null from and to times. Example: a last day of the 10th yields days
     * from the 11th onward.
     */
    private fun getAdditionalDates(daysList: List<DetailDay>): List<DetailDay> {
        val lastDate = daysList.maxBy { it.date.millis }!!
        return (1 until 180).map { DetailDay(lastDate.date.plusDays(it), null, null) }
    }

    private fun getDurationsListForDatetime(detailDateTime: DateTime): List<Duration> {
        // Takes the minute-of-day of the gap between the end-of-day time and the start. Example: a
        // gap of 1:59:59.999 gives 119, and +1 makes 120, so durations up to 120 minutes are kept.
        val minutesDuration = detailDateTime.withTimeAtEndOfDay().minus(detailDateTime.millis).minuteOfDay().get()
        //adding this because (ex): 12:20-12:30 = 0:09:59
        return durationsList.filter { it.durationInMinutes <= minutesDuration + 1 }
    }

    /**
     * Same limit as getDurationsListForDatetime, but tests a single duration.
     */
    private fun isCurrentDurationAvailable(detailDuration: Duration, detailDateTime: DateTime): Boolean {
        val minutesDuration = detailDateTime.withTimeAtEndOfDay().minus(detailDateTime.millis).minuteOfDay().get()
        //adding this because (ex): 12:20-12:30 = 0:09:59
        return detailDuration.durationInMinutes <= minutesDuration + 1
    }

    /**
     * Walks the list from longest to shortest, so the largest fitting duration wins. If none fit
     * (for example, 5 minutes left), it falls back to the shortest duration, even though that runs
     * past the day's end.
     */
    private fun getFirstAvailableDurationForDate(detailDateTime: DateTime): Duration {
        val minutesDuration = detailDateTime.withTimeAtEndOfDay().minus(detailDateTime.millis).minuteOfDay().get()
        //adding this because (ex): 12:20-12:30 = 0:10 - 0:0:0:999 = 0:9:59
        return durationsList.reversed().firstOrNull {
            it.durationInMinutes <= minutesDuration + 1
        } ?: durationsList.first()
    }

    /**
     * Appends "*" when opportunities are required; the label follows the single or plural mode.
     */
    private fun getDetailsTypeFieldTitle(companySettings: CompanySettings): String {
        val requiredStar = if (companySettings.opportunityRequired == true) "*" else ""
        return if (companySettings.opportunitySingleMode == true) {
            companySettings.opportunityLabel + requiredStar
        } else {
            companySettings.opportunityLabelPlural + requiredStar
        }
    }

    private fun getDetailsTopicFieldTitle(companySettings: CompanySettings): String {
        val requiredStar = if (companySettings.topicRequired == true) "*" else ""
        // Uses fixed English words here, unlike the configurable opportunity labels.
        return (if (companySettings.topicSingleMode == true) "Topic" else "Topics") + requiredStar
    }

    /**
     * Checks run in order and stop at the first failure, showing one warning. Type and topic
     * requirements apply only when the full list loaded non-empty; with null companySettings, only
     * the name is checked.
     */
    private fun isAllNecessaryFields(companySettings: CompanySettings?, detailName: String,
                                     detailTypesAll: List<DetailType>, detailTypes: List<DetailType>,
                                     detailTopicsAll: List<DetailTopic>, detailTopics: List<DetailTopic>): Boolean {
        return when {
            detailName.isEmpty() -> {
                view?.showWarningDialog(R.string.please_add_an_appointment_name_to_proceed,
                        R.string.appointment_name_is_required)
                false
            }
            detailTypesAll.isNotEmpty() && companySettings?.opportunityRequired == true && detailTypes.isEmpty() -> {
                view?.showWarningDialog(R.string.please_add_an_appointment_opportunity_to_proceed,
                        R.string.appointment_opportunity_is_required)
                false
            }
            detailTopicsAll.isNotEmpty() && companySettings?.topicRequired == true && detailTopics.isEmpty() -> {
                view?.showWarningDialog(R.string.please_add_an_appointment_topics_to_proceed,
                        R.string.appointment_topic_is_required)
                false
            }
            else -> true
        }
    }

    /**
     * Shifts the instant by the device zone's offset and reads it in UTC, so the UTC fields show
     * local wall-clock time. Example: local 14:07 at +2h (12:07 UTC) becomes 14:07 UTC.
     */
    private fun getDateTimeAsUTCWithOffset(date: DateTime): DateTime {
        val defTimeZone = TimeZone.getDefault()
        return DateTime(date.millis + defTimeZone.getOffset(date.millis), DateTimeZone.UTC)
    }

    private fun getCurrentSpecificDateTime(): DateTime {
        val currentDate = DateTime.now()
        val currentDateAsUTCWithOffset = getDateTimeAsUTCWithOffset(currentDate)
        return cutDateTimeAccordingToDurations(currentDateAsUTCWithOffset)
    }

    /**
     * Rounds the minute up to the next quarter hour. For example, 10:07 becomes 10:15, 10:31
     * becomes 10:45, and 10:50 becomes 11:00, and a minute of 0 stays as is; seconds and
     * milliseconds are left unchanged.
     */
    private fun cutDateTimeAccordingToDurations(dateTime: DateTime): DateTime {
        val currentMinute = dateTime.minuteOfHour().get()
        return when (currentMinute) {
            in (1..15) -> dateTime.withMinuteOfHour(15)
            in (16..30) -> dateTime.withMinuteOfHour(30)
            in (31..45) -> dateTime.withMinuteOfHour(45)
            else -> {
                // Only minute 0 reaches the else branch besides minutes 46 to 59, so this test
                // separates those two cases.
                if (currentMinute > 45) {
                    dateTime.plusHours(1).withMinuteOfHour(0)
                } else {
                    dateTime.withMinuteOfHour(0)
                }
            }
        }
    }

    /**
     * The reservation date's time value is read as UTC, and the day's from and to times are passed
     * through unchanged.
     */
    private fun transformToDetailDayModel(appointmentAvailableReservationDate: AppointmentAvailableReservationDate) =
            DetailDay(DateTime(appointmentAvailableReservationDate.date.time, DateTimeZone.UTC),
                    appointmentAvailableReservationDate.minTimeAvailableFrom,
                    appointmentAvailableReservationDate.maxTimeAvailableTo)
}
