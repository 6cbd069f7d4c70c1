/*
 * Contract for the new-session form screen. buildView receives three flags, and rows are then
 * filled either all at once from a NewSessionFieldsStateModel or one field at a time through the
 * individual update methods. The open methods start sub-screens and pass them the current
 * selection. The remaining members report progress, reservation outcome, lost connectivity, image
 * editing steps and per-field validation errors.
 */
package com.solviria.eventsthatflow.ui.component.session_create.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.Facilitator
import com.solviria.eventsthatflow.domain.model.Location
import com.solviria.eventsthatflow.domain.model.Room
import com.solviria.eventsthatflow.domain.model.TeamShortModel
import com.solviria.eventsthatflow.domain.model.UserCalendar
import com.solviria.eventsthatflow.domain.model.schedule.newsession.SeminarTrackModel
import com.solviria.eventsthatflow.ui.component.selectperson.model.Person
import com.solviria.eventsthatflow.ui.component.session_create.model.NewSessionFieldsStateModel
import com.solviria.eventsthatflow.ui.component.session_create.model.TimeIntervalModel
import java.io.File
import org.joda.time.DateTime

interface NewSessionView : BaseView {
    /**
     * The three flags come in before any row values are supplied by updateAllRows or the
     * single-row updaters.
     */
    fun buildView(allowTracks: Boolean, allowAttendeeListEdit: Boolean, eventForAll: Boolean)
    fun updateAllRows(fieldsStateModel: NewSessionFieldsStateModel)

    fun openPresenterSelectActivity(selectedPresenters: List<Facilitator>)
    /**
     * Track and group selectors receive only ids, while presenters and attendees are passed as
     * full objects.
     */
    fun openTrackSelectActivity(selectedTrackIds: List<Long>)
    fun openGroupsSelectActivity(selectedGroupsIds: List<Long>)
    /**
     * Both location arguments are nullable, so the selector can open with either, both or neither
     * preset.
     */
    fun openLocationSelectActivity(selectedRoom: Room?, selectedRealLocation: Location?)
    fun openRoomLocationSelectActivity(sessionRoom: Room)
    /**
     * This overload pairs with the one taking a custom room name string, matching two of the
     * location forms listed below.
     */
    fun openRealLocationSelectActivity(sessionRealLocation: Location)
    fun openRealLocationSelectActivity(customRoomName: String)
    fun openAttendeeSelectActivity(selectedAttendees: List<Person>)
    /**
     * Each dialog receives both the current date and the current interval, and either may be null.
     */
    fun showDateSelectorDialog(date: DateTime?, time: TimeIntervalModel?)
    fun showTimeSelectorDialog(date: DateTime?, time: TimeIntervalModel?)

    fun showProgress(show: Boolean)
    fun reservationSuccess()
    fun reservationFailure()
    /**
     * The retry callback defaults to null, so a caller can show the alert without a retry action.
     */
    fun noInternetAlert(tryAgainAction: (() -> Unit)? = null)

    /*Update individual values*/
    fun updatePresenterRow(sessionPresenters: List<Facilitator>)
    fun updateTrackRow(tracks: List<SeminarTrackModel>)
    fun updateGroupsRow(sessionGroups: List<TeamShortModel>)
    fun updateAttendeeRow(sessionAttendees: List<Person>)
    fun updateDescriptionRow(sessionDescription: String?)
    /**
     * Date and time are both nullable, so these rows can be shown unset.
     */
    fun updateDateRow(sessionDate: DateTime?)
    fun updateTimeRow(sessionTime: TimeIntervalModel?)
    fun updateVisibilityModeRow(isForAll: Boolean)

    /*Location can be given in 3 forms: room, real location or custom room name*/
    fun updateLocationRow(sessionRoom: Room?)
    fun updateLocationRow(sessionRealLocation: Location?)
    fun updateLocationRow(customRoomName: String)

    /*Elements for image selection and update*/
    fun updateImageRow(absolutePath: String?)
    fun showSelectImageMenu()
    fun openSelectImageActivity()
    /**
     * Receives the source image file and a separate result file.
     */
    fun openImageEditor(imageFile: File, resultFile: File)
    fun openDescriptionEditActivity(sessionDescription: String?)

    /*Schedule items and bottom menu*/
    fun supplyNewScheduleItems(listOfScheduleTimeLineItems: ArrayList<UserCalendar>)
    /**
     * Each pair couples a string with a no-argument callback.
     */
    fun showBottomMenu(items: List<Pair<String, () -> Unit>>)

    /*Validation errors*/
    fun showEmptyNameValidationError()
    fun showEmptyDateValidationError()
    fun showEmptyTimeValidationError()
    /**
     * This is distinct from the empty-time error and covers a time that is present but flagged as
     * not correct.
     */
    fun showNotCorrectTimeValidationError()
    /**
     * The online meeting link has its own empty-value error, separate from the name, date and time
     * checks.
     */
    fun showEmptyOnlineMeetingLinkValidationError()
}
