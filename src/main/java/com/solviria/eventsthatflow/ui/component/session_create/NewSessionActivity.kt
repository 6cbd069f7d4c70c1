/*
 * Builds the screen that creates a new session or edits an existing one, showing its fields as a
 * RecyclerView list whose adapter holds the values typed so far. The intent's open mode picks the
 * toolbar title and OK action in onCreate. onPostCreate then hands either the day date or the edit
 * model to the presenter, which drives the list through buildView and the update and show methods
 * of NewSessionView. Row taps reach this activity through FieldActionsDelegate and are forwarded
 * to the presenter. Any picker screen it opens is started with a request code, so onActivityResult
 * can route the answer back to the matching presenter handler. On OK, the text values are read
 * from the adapter and passed to the presenter, whose outcome can come back as one of the
 * validation alerts, reservationSuccess or reservationFailure.
 */
package com.solviria.eventsthatflow.ui.component.session_create

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.databinding.ActivityNewSessionBinding
import com.solviria.eventsthatflow.domain.model.Facilitator
import com.solviria.eventsthatflow.domain.model.Location
import com.solviria.eventsthatflow.domain.model.PlaceAutocompleteModel
import com.solviria.eventsthatflow.domain.model.Room
import com.solviria.eventsthatflow.domain.model.TeamShortModel
import com.solviria.eventsthatflow.domain.model.UserCalendar
import com.solviria.eventsthatflow.domain.model.schedule.newsession.SeminarTrackModel
import com.solviria.eventsthatflow.domain.model.unsplash.UnsplashPhotoItemModel
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceAdminDelegate
import com.solviria.eventsthatflow.ui.common.AppBottomSheetDialogFragment
import com.solviria.eventsthatflow.ui.common.RichEditorActivity
import com.solviria.eventsthatflow.ui.common.WellDoneFragment
import com.solviria.eventsthatflow.ui.common.calendar.DateTimePickerFragment
import com.solviria.eventsthatflow.ui.common.calendar.callbacks.DateTimeResultCallback
import com.solviria.eventsthatflow.ui.component.notification.SelectGroupActivity
import com.solviria.eventsthatflow.ui.component.selectors.image_selector.SelectImageUnsplashActivity
import com.solviria.eventsthatflow.ui.component.selectperson.model.Person
import com.solviria.eventsthatflow.ui.component.selectperson.model.toUserCheckable
import com.solviria.eventsthatflow.ui.component.session_create.adapter.FieldActionsDelegate
import com.solviria.eventsthatflow.ui.component.session_create.adapter.NewSessionFieldsListAdapter
import com.solviria.eventsthatflow.ui.component.session_create.model.NewSessionFieldsStateModel
import com.solviria.eventsthatflow.ui.component.session_create.model.SessionEditModel
import com.solviria.eventsthatflow.ui.component.session_create.model.TimeIntervalModel
import com.solviria.eventsthatflow.ui.component.session_create.presenter.NewSessionPresenter
import com.solviria.eventsthatflow.ui.component.session_create.view.NewSessionView
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.alertInternetError
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.show
import com.yalantis.ucrop.UCrop
import java.io.File
import kotlinx.coroutines.launch
import org.joda.time.DateTime

/**
 * Passes itself to NewSessionPresenter as its view and to the field adapter as its delegate, so
 * every exchange between the two goes through this activity.
 */
class NewSessionActivity : AdminActivity(), NewSessionView, FieldActionsDelegate {

    /**
     * Assigned in onCreate; every view method below reads it, so none of them may run before
     * onCreate has set it.
     */
    internal lateinit var binding: ActivityNewSessionBinding
    /**
     * Created on first use with this activity as its view; in the shown code that first use comes
     * after onCreate has set binding (the OK lambdas, the picker callback or onPostCreate).
     */
    internal val presenter by lazy { NewSessionPresenter(this) }
    /**
     * Its mainColor is overwritten in onCreate with the intent's color, and every picker, tint and
     * dialog color below reads it from here.
     */
    private val appearance by AppearanceAdminDelegate(SessionAppearanceName)


    /**
     * Built in onCreate from an empty NewSessionFieldsStateModel; it is the source of the name,
     * subtitle and online meeting values read on OK, and the target of every update…Row call.
     */
    private lateinit var fieldListAdapter: NewSessionFieldsListAdapter
    /**
     * Both this and fieldSmoothScroller are assigned only in buildView, so
     * onOnlineMeetingFieldsAppear touches them safely only after buildView has run.
     */
    private lateinit var fieldListManager: LinearLayoutManager
    private lateinit var fieldSmoothScroller: RecyclerView.SmoothScroller

    /**
     * Shared by the date and the time dialog; set in onCreate so it exists before either dialog
     * can be opened.
     */
    private lateinit var dateTimeResultCallback: DateTimeResultCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, com.solviria.eventsthatflow.R.layout.activity_new_session)
        val root = binding.root
        // The layout is drawn edge to edge, so the app bar takes the top system inset as padding,
        // after its own top padding is cleared, and the list takes the bottom inset.
        root.applyEdgeToEdge()
        changeStatusBarIconToLight()
        binding.includeAppBar.appBar.apply {
            setPadding(paddingLeft, 0, paddingRight, paddingBottom)
            applyOnlyPaddingSystemWindows(top = true)
        }
        binding.listFields.apply {
            // With clipToPadding off, rows keep scrolling into the bottom inset area instead of
            // being cut off at the padding edge.
            clipToPadding = false
            applyOnlyPaddingSystemWindows(bottom = true)
        }
        // The delegate's current mainColor is the fallback, so it is kept when the intent carries
        // no color; writing the result back keeps the delegate and the adapter on the same color.
        val appearanceColor = intent.getIntExtra(
            EXTRA_APPEARANCE_COLOR,
            appearance.mainColor
        )
        this.appearance.mainColor = appearanceColor
        fieldListAdapter = NewSessionFieldsListAdapter(NewSessionFieldsStateModel(), this, appearanceColor)

        binding.includeAppBar.toolbar.setCancelButton(getString(com.solviria.eventsthatflow.R.string.cancel)) { finish() }
        // No extras bundle gives null and a missing key gives OPEN_MODE_UNSUPPORTED; null, or any
        // other value such as 5, matches no branch, so only the cancel button is set.
        when (intent?.extras?.getInt(EXTRA_OPEN_MODE, OPEN_MODE_UNSUPPORTED)) {
            OPEN_MODE_CREATE -> {
                binding.includeAppBar.toolbar.title = getString(com.solviria.eventsthatflow.R.string.new_session_title_create)
                binding.includeAppBar.toolbar.setOkButton(getString(com.solviria.eventsthatflow.R.string.create)) {
                    // Only the text values and the online switch are read at tap time; date, time,
                    // location, tracks, people, groups, description and image are not passed here,
                    // because they already reached the presenter through the onResult… handlers.
                    presenter.onCreateButtonClicked(fieldListAdapter.getSessionName(),
                            fieldListAdapter.getSessionSubtitle(),
                            fieldListAdapter.getOnlineMeetingLink(),
                            fieldListAdapter.getOnlineMeetingInfo(),
                            fieldListAdapter.getIsOnlineMeetingEnable())
                }
            }
            OPEN_MODE_EDIT -> {
                binding.includeAppBar.toolbar.title = getString(com.solviria.eventsthatflow.R.string.new_session_title_edit)
                binding.includeAppBar.toolbar.setOkButton(getString(com.solviria.eventsthatflow.R.string.save)) {
                    // Reads the same five adapter values as create mode but routes them to the
                    // edit handler, with a Save label instead of Create.
                    presenter.onEditButtonClicked(fieldListAdapter.getSessionName(),
                            fieldListAdapter.getSessionSubtitle(),
                            fieldListAdapter.getOnlineMeetingLink(),
                            fieldListAdapter.getOnlineMeetingInfo(),
                            fieldListAdapter.getIsOnlineMeetingEnable())
                }
            }
            OPEN_MODE_UNSUPPORTED -> {
                // No OK button is set on this path; the alert's action calls finish(), which also
                // clears the presenter's image cache through the override below.
                alert(
                    messageRes = com.solviria.eventsthatflow.R.string.try_again,
                    titleRes = com.solviria.eventsthatflow.R.string.error,
                    action = {
                        finish()
                    }
                )
            }
        }
        binding.includeAppBar.toolbar.makeFramesWide()
        dateTimeResultCallback = object : DateTimeResultCallback {
            // End dates are not used by this screen; only the start date and the time interval are
            // forwarded.
            override fun reflectPickedEndDate(endDate: DateTime) {
            }

            override fun reflectPickedDate(date: DateTime) {
                presenter.onResultSelectDate(date)
            }

            override fun reflectPickedTime(time: TimeIntervalModel) {
                presenter.onResultSelectTime(time)
            }

            // The picker asks for timeline items for another date; once loaded, they can reach the
            // open picker through supplyNewScheduleItems.
            override fun getNewScheduleItems(date: DateTime) {
                presenter.loadScheduleTimelineItems(date)
            }
        }
    }

    /**
     * onPostCreate runs after onCreate and onStart, so the presenter is initialized only once
     * binding, the adapter and the picker callback all exist.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        updateAppearance(appearance.mainColor)
        when (intent?.extras?.getInt(EXTRA_OPEN_MODE, OPEN_MODE_UNSUPPORTED)) {
            OPEN_MODE_CREATE -> {
                // The safe cast turns a missing or differently typed extra into null, which
                // initialize then receives as the day date.
                val forDayDate = (intent?.extras?.getSerializable(EXTRA_FOR_DAY_DATE) as? DateTime)
                presenter.initialize(forDayDate)
            }
            OPEN_MODE_EDIT -> {
                // Edit mode requires EXTRA_EDIT_MODEL; getIntentForEdit always puts it, and the !!
                // throws for an intent in edit mode that lacks it.
                presenter.initialize(intent?.extras?.getParcelable<SessionEditModel>(EXTRA_EDIT_MODEL)!!)
            }
        }
    }

    /**
     * The parameter is a color int and, inside this method, shadows the appearance property.
     */
    private fun updateAppearance(appearance: Int) {
        binding.includeAppBar.appBar.setBackgroundColor(appearance)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code other than RESULT_OK, cancel included, returns before routing, so no
        // presenter handler runs for it.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // Three screens answer under this one request code: the location-type chooser, the
            // room screen and the custom location screen. The branch therefore checks which result
            // keys are present rather than which screen answered, and each key is tested on its
            // own.
            REQUEST_CODE_SELECT_LOCATION -> {
                if (data == null || data.extras == null) return
                val extras = data.extras!!
                if (extras.containsKey("com.solviria.eventsthatflow.ui.component.session_create.activity_location_type#RESULT_SELECTED_ROOM_LOCATION")) {
                    presenter.onResultSelectRoomLocation(data.getParcelableExtra("com.solviria.eventsthatflow.ui.component.session_create.activity_location_type#RESULT_SELECTED_ROOM_LOCATION"))
                }
                if (extras.containsKey("com.solviria.eventsthatflow.ui.component.session_create.activity_location_type#RESULT_SELECTED_REAL_LOCATION")) {
                    // A place model flagged isCustom carries a typed room name in mainText; any
                    // other is turned into a Location with placeId as realLocationId and mainText
                    // as name. When the key is present but its value is null, the real location is
                    // set to null.
                    data.getParcelableExtra<PlaceAutocompleteModel>("com.solviria.eventsthatflow.ui.component.session_create.activity_location_type#RESULT_SELECTED_REAL_LOCATION")?.run {
                        if (isCustom)
                            presenter.onResultSelectCustomRoomName(mainText)
                        else
                            presenter.onResultSelectRealLocation(Location.CREATOR.create {
                                realLocationId = placeId
                                name = mainText
                                address { secondaryText }
                            })
                    } ?: presenter.onResultSelectRealLocation(null)
                }
                if (extras.containsKey("com.solviria.eventsthatflow.ui.component.session_create.activity_room_location#RESULT_EXTRA_ROOM_LOCATION")) {
                    presenter.onResultSelectRoomLocation(data.getParcelableExtra("com.solviria.eventsthatflow.ui.component.session_create.activity_room_location#RESULT_EXTRA_ROOM_LOCATION"))
                }
                // Handles the custom location screen's result key exactly like the location-type
                // chooser's real-location key above.
                if (extras.containsKey("com.solviria.eventsthatflow.ui.component.session_create.activity_real_location#RESULT_EXTRA_REAL_LOCATION")) {
                    data.getParcelableExtra<PlaceAutocompleteModel>("com.solviria.eventsthatflow.ui.component.session_create.activity_real_location#RESULT_EXTRA_REAL_LOCATION")?.run {
                        if (isCustom)
                            presenter.onResultSelectCustomRoomName(mainText)
                        else
                            presenter.onResultSelectRealLocation(Location.CREATOR.create {
                                realLocationId = placeId
                                name = mainText
                                address { secondaryText }
                            })
                    } ?: presenter.onResultSelectRealLocation(null)
                }
            }
            // With no data intent the list is null and is passed on as null; what null means is
            // left to the presenter.
            REQUEST_CODE_SELECT_TRACK -> {
                val selectedTracks: ArrayList<SeminarTrackModel>? =
                    data?.getParcelableArrayListExtra("com.solviria.eventsthatflow.ui.component.session_create#SELECTED_TRACKS")
                presenter.onResultSelectTracks(selectedTracks)
            }
            REQUEST_CODE_SELECT_PRESENTER -> {
                val selectedPresenter: ArrayList<Facilitator>? =
                    data?.getParcelableArrayListExtra("com.solviria.eventsthatflow.ui.component.session_create#RESULT_EXTRA_SELECTED_PRESENTERS")
                presenter.onResultSelectPresenters(selectedPresenter)
            }
            REQUEST_CODE_SELECT_ATTENDEE -> {
                val selectedAttendees: ArrayList<Person>? =
                    data?.getParcelableArrayListExtra("com.solviria.eventsthatflow.ui.component.session_create#RESULT_EXTRA_SELECTED_ATTENDEE")
                presenter.onResultSelectAttendees(selectedAttendees)
            }
            REQUEST_CODE_EDIT_DESCRIPTION -> {
                // The html is taken from RichEditorActivity's result key and passed on unchanged,
                // null included.
                val editedDescription: String? =
                    data?.getStringExtra("com.solviria.eventsthatflow.ui.common.RichEditorActivity#html")
                presenter.onResultEditDescription(editedDescription)
            }
            REQUEST_CODE_UNSPLASH_IMAGE -> {
                // A null result from getResultImageData skips saving, so the presenter is not told
                // about an Unsplash pick without image data.
                val imageData = SelectImageUnsplashActivity.getResultImageData(data)
                if (imageData != null)
                    saveImageInApplicationCache(imageData)
            }
            REQUEST_CODE_IMAGE_EDIT -> {
                // UCrop writes the cropped image straight into the resultFile given in
                // openImageEditor, so nothing is read from data; the presenter is only told that
                // editing finished.
                presenter.onResultEditImage()
            }
            REQUEST_CODE_SELECT_GROUPS -> presenter.onResultSelectGroups(SelectGroupActivity.getResult(data))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released after the framework's own teardown has run.
        presenter.onDestroy()
    }

    override fun finish() {
        super.finish()
        // Every finish() call in this class (cancel, the unsupported-mode alert and the well-done
        // listener) passes through here, so the cached image is cleared on each of those exits.
        presenter.clearImageCache()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Back presses run the default handling and then clear the cached image as well.
        presenter.clearImageCache()
    }

    // region FieldActionsDelegate
    override fun onDateClicked(date: DateTime?, time: TimeIntervalModel?) {
        // The adapter passes its current date and time, so the presenter can open the picker
        // already set to them.
        presenter.onDateRowClicked(date, time)
    }

    override fun onTimeClicked(date: DateTime?, time: TimeIntervalModel?) {
        // Same values as the date row; only the presenter handler differs, and the time dialog
        // opens on its time page.
        presenter.onTimeRowClicked(date, time)
    }

    override fun onLocationClicked() {
        presenter.onLocationRowClicked()
    }

    override fun onTrackClicked() {
        presenter.onTrackRowClicked()
    }

    override fun onPresenterClicked() {
        presenter.onPresenterRowClicked()
    }

    override fun onAttendeeClicked() {
        presenter.onAttendeeRowClicked()
    }

    override fun onGroupClicked() {
        presenter.onGroupsRowClicked()
    }

    override fun onDescriptionClicked() {
        presenter.onDescriptionRowClicked()
    }

    override fun onLocationEditClicked() {
        // Separate from onLocationClicked: the presenter decides which location editor to open for
        // the location already chosen.
        presenter.onEditLocationRowClicked()
    }

    override fun onImageSelectClicked() {
        presenter.onImageSelectClicked()
    }

    override fun onImageRemoveClicked() {
        presenter.onImageRemoveClicked()
    }

    override fun onImageReplaceClicked() {
        presenter.onImageReplaceClicked()
    }

    override fun onVisibilityModeChanged(isChecked: Boolean) {
        presenter.onVisibilityModeChanged(isChecked)
    }

    override fun onOnlineMeetingFieldsAppear() {
        // Posting waits for the current layout pass, so the rows just made visible exist when
        // their position is resolved; the scroller then brings the online meeting row to the top
        // of the list.
        binding.listFields.post {
            fieldSmoothScroller.targetPosition = fieldListAdapter.getOnlineMeetingItemPosition()
            fieldListManager.startSmoothScroll(fieldSmoothScroller)
        }
    }

    override fun onSpecifiedFieldsAppear() {
        // unused here
    }

    override fun runOnUi(function: () -> Unit) {
        // Queues the function on the list view, so it runs on the main thread after work already
        // posted there, such as a pending layout.
        binding.listFields.post { function.invoke() }
    }

    // endregion

    // region View
    override fun showDateSelectorDialog(date: DateTime?, time: TimeIntervalModel?) {
        // Clearing focus and hiding the keyboard first keeps a field still being typed in from
        // leaving the keyboard over the dialog.
        currentFocus?.let {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            it.clearFocus()
            imm?.hideSoftInputFromWindow(it.windowToken, 0)
        }
        // Seeds the timeline with the items the presenter already holds; for other dates the
        // picker asks through getNewScheduleItems.
        val listOfScheduleTimeLineItems = presenter.getListOfScheduleTimeLineItems()
        // With no date set yet, Joda's DateTime() opens the picker on the current instant in the
        // default time zone.
        DateTimePickerFragment().Builder()
                .setDate(date ?: DateTime())
                .setTime(time)
                .setTintColor(appearance.mainColor)
                .setSpinnerDateIsScrollable(true)
                .setMode(DateTimePickerFragment.MODE_DATE_TIMELINE_SPINNER)
                .setListOfScheduleItems(listOfScheduleTimeLineItems)
                .setCallback(dateTimeResultCallback)
                .build()
                .show(supportFragmentManager, DateTimePickerFragment.FRAGMENT_DATE_TIME_PICKER_TAG)
    }

    /**
     * Same dialog and callback as showDateSelectorDialog; the only difference is that the time
     * page is shown first.
     */
    override fun showTimeSelectorDialog(date: DateTime?, time: TimeIntervalModel?) {
        currentFocus?.let {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            it.clearFocus()
            imm?.hideSoftInputFromWindow(it.windowToken, 0)
        }
        val listOfScheduleTimeLineItems = presenter.getListOfScheduleTimeLineItems()
        DateTimePickerFragment().Builder()
                .setDate(date ?: DateTime())
                .setTime(time)
                .setTintColor(appearance.mainColor)
                .setSpinnerDateIsScrollable(true)
                .setMode(DateTimePickerFragment.MODE_DATE_TIMELINE_SPINNER)
                .setFirstPage(DateTimePickerFragment.FIRST_PAGE_IS_TIME)
                .setListOfScheduleItems(listOfScheduleTimeLineItems)
                .setCallback(dateTimeResultCallback)
                .build()
                .show(supportFragmentManager, DateTimePickerFragment.FRAGMENT_DATE_TIME_PICKER_TAG)
    }

    /**
     * The picker is found by the same tag used in the two show calls below. The cast assumes a
     * picker that is no longer attached simply receives nothing.
     */
    override fun supplyNewScheduleItems(listOfScheduleTimeLineItems: ArrayList<UserCalendar>) {
        val datePicker =
            supportFragmentManager.findFragmentByTag(DateTimePickerFragment.FRAGMENT_DATE_TIME_PICKER_TAG) as? DateTimePickerFragment
        datePicker?.changeScheduleTimelineItems(listOfScheduleTimeLineItems)
    }

    override fun openLocationSelectActivity(
        selectedRoom: Room?,
        selectedRealLocation: Location?
    ) {
        // Converts the stored Location back into the PlaceAutocompleteModel the selector takes,
        // with empty strings standing in for a missing id or name; a null location stays null.
        val realLocation = selectedRealLocation?.run {
            PlaceAutocompleteModel("", realLocationId
                    ?: "", name ?: "", address)
        }
        startActivityForResult(
            NewSessionSelectLocationTypeActivity.getIntentForResult(
                this@NewSessionActivity,
                selectedRoom,
                realLocation
            ), REQUEST_CODE_SELECT_LOCATION
        )
    }

    /**
     * The screen gets only the track ids; the full SeminarTrackModel list comes back under
     * REQUEST_CODE_SELECT_TRACK.
     */
    override fun openTrackSelectActivity(selectedTrackIds: List<Long>) {
        startActivityForResult(
            NewSessionSelectTrackActivity.getIntent(
                this@NewSessionActivity,
                selectedTrackIds
            ), REQUEST_CODE_SELECT_TRACK
        )
    }

    override fun openPresenterSelectActivity(selectedPresenters: List<Facilitator>) {
        startActivityForResult(
            NewSessionSelectPresenterActivity.getIntent(
                this@NewSessionActivity,
                selectedPresenters
            ), REQUEST_CODE_SELECT_PRESENTER
        )
    }

    override fun openAttendeeSelectActivity(selectedAttendees: List<Person>) {
        // The attendee screen takes checkable user models, so each Person is converted before the
        // intent is built; the chosen Person list comes back under REQUEST_CODE_SELECT_ATTENDEE.
        val attendeesCheckable = selectedAttendees.map {
            it.toUserCheckable()
        }
        val title = getString(com.solviria.eventsthatflow.R.string.new_session_select_attendee_title)
        startActivityForResult(
            NewSessionSelectAttendeeActivity.getIntent(
                this@NewSessionActivity,
                title,
                attendeesCheckable
            ), REQUEST_CODE_SELECT_ATTENDEE
        )
    }

    override fun openGroupsSelectActivity(selectedGroupsIds: List<Long>) {
        // The answer arrives under REQUEST_CODE_SELECT_GROUPS and is decoded with
        // SelectGroupActivity.getResult, the matching reader for this intent.
        startActivityForResult(
            SelectGroupActivity.getIntent(
                this,
                selectedGroupsIds,
                appearance.mainColor,
                appearance.mainColor,
                false
            ), REQUEST_CODE_SELECT_GROUPS
        )
    }

    override fun openDescriptionEditActivity(sessionDescription: String?) {
        // The current description, which may be null, is sent as html; the edited html comes back
        // under REQUEST_CODE_EDIT_DESCRIPTION.
        startActivityForResult(
            RichEditorActivity.getStartIntent(
                this@NewSessionActivity,
                "description",
                appearance.mainColor,
                html = sessionDescription,
                allowEmptyResult = true
            ), REQUEST_CODE_EDIT_DESCRIPTION
        )
    }

    override fun openSelectImageActivity() {
        // The Unsplash picker starts itself with the given request code, so its answer is routed
        // by REQUEST_CODE_UNSPLASH_IMAGE.
        SelectImageUnsplashActivity.start(
            this,
            REQUEST_CODE_UNSPLASH_IMAGE,
            appearance.mainColor
        )
    }

    override fun openRoomLocationSelectActivity(sessionRoom: Room) {
        // This reuses REQUEST_CODE_SELECT_LOCATION, and the room screen's result key is handled by
        // the key checks in onActivityResult.
        startActivityForResult(
            NewSessionSelectRoomLocationActivity.getIntent(
                this@NewSessionActivity,
                sessionRoom
            ), REQUEST_CODE_SELECT_LOCATION
        )
    }

    override fun openRealLocationSelectActivity(sessionRealLocation: Location) {
        // Builds the same PlaceAutocompleteModel shape as openLocationSelectActivity, but from a
        // non-null Location.
        val realLocation = PlaceAutocompleteModel("", sessionRealLocation.realLocationId
                ?: "", sessionRealLocation.name ?: "", sessionRealLocation.address)
        startActivityForResult(
            NewSessionSelectCustomLocationActivity.getIntent(
                this@NewSessionActivity,
                realLocation
            ), REQUEST_CODE_SELECT_LOCATION
        )
    }

    override fun openRealLocationSelectActivity(customRoomName: String) {
        // A typed room name goes out as a place model whose only non-empty string is that name,
        // with true as the last argument.
        val realLocation = PlaceAutocompleteModel("", "", customRoomName, "", true)
        startActivityForResult(
            NewSessionSelectCustomLocationActivity.getIntent(
                this@NewSessionActivity,
                realLocation
            ), REQUEST_CODE_SELECT_LOCATION
        )
    }

    override fun openImageEditor(imageFile: File, resultFile: File) {
        // The crop is locked to 16:9, so a crop 1600 px wide is 900 px high; grid and bottom
        // controls are hidden, leaving the aspect ratio fixed.
        UCrop.of(Uri.fromFile(imageFile), Uri.fromFile(resultFile))
            .withAspectRatio(16f, 9f)
            .withOptions(UCrop.Options().apply {
                setStatusBarColor(ContextCompat.getColor(this@NewSessionActivity, com.solviria.eventsthatflow.R.color.black_two))
                setToolbarColor(ContextCompat.getColor(this@NewSessionActivity, com.solviria.eventsthatflow.R.color.black_two))
                setCropFrameColor(ContextCompat.getColor(this@NewSessionActivity, com.solviria.eventsthatflow.R.color.white_four))
                setHideBottomControls(true)
                setShowCropGrid(false)
            })
            .start(this, REQUEST_CODE_IMAGE_EDIT)
    }

    /**
     * The tap position indexes back into the same list, so item n runs the nth action; tapping the
     * second label invokes items[1].second.
     */
    override fun showBottomMenu(items: List<Pair<String, () -> Unit>>) {
        AppBottomSheetDialogFragment().Builder()
            .setItems(items.map {
                AppBottomSheetDialogFragment.Item(it.first)
            })
            .setClickListener { position ->
                items[position].second.invoke()
            }
            .build()
            .show(supportFragmentManager, "menu")
    }

    /**
     * The three updateLocationRow overloads are chosen at compile time from the argument type; a
     * bare null literal fits both the Room? and the Location? version, so a caller must pass a
     * typed value.
     */
    override fun updateLocationRow(sessionRoom: Room?) {
        fieldListAdapter.setLocation(sessionRoom)
    }

    override fun updateLocationRow(customRoomName: String) {
        fieldListAdapter.setLocation(customRoomName)
    }

    override fun updateLocationRow(sessionRealLocation: Location?) {
        fieldListAdapter.setLocation(sessionRealLocation)
    }

    override fun updateTrackRow(tracks: List<SeminarTrackModel>) {
        fieldListAdapter.setTrack(tracks)
    }

    override fun updatePresenterRow(sessionPresenters: List<Facilitator>) {
        fieldListAdapter.setPresenter(sessionPresenters)
    }

    override fun updateAttendeeRow(sessionAttendees: List<Person>) {
        fieldListAdapter.setAttendee(sessionAttendees)
    }

    override fun updateDateRow(sessionDate: DateTime?) {
        fieldListAdapter.setDate(sessionDate)
    }

    override fun updateTimeRow(sessionTime: TimeIntervalModel?) {
        fieldListAdapter.setTime(sessionTime)
    }

    override fun updateDescriptionRow(sessionDescription: String?) {
        fieldListAdapter.setDescription(sessionDescription)
    }

    override fun updateAllRows(fieldsStateModel: NewSessionFieldsStateModel) {
        // Replaces the adapter's whole state model in one call, unlike the single-row setters
        // around it.
        fieldListAdapter.setAll(fieldsStateModel)
    }

    override fun updateImageRow(absolutePath: String?) {
        fieldListAdapter.setImage(absolutePath)
    }

    override fun updateGroupsRow(sessionGroups: List<TeamShortModel>) {
        fieldListAdapter.setGroups(sessionGroups)
    }

    override fun updateVisibilityModeRow(isForAll: Boolean) {
        fieldListAdapter.setVisibilityMode(isForAll)
    }

    override fun showEmptyNameValidationError() {
        // Each validation alert is a warning with no action, so the form stays open with its
        // values for correction.
        alert(
            messageRes = com.solviria.eventsthatflow.R.string.validation_error_empty_name,
            titleRes = com.solviria.eventsthatflow.R.string.warning
        )
    }

    override fun showEmptyDateValidationError() {
        alert(
            messageRes = com.solviria.eventsthatflow.R.string.validation_error_empty_date,
            titleRes = com.solviria.eventsthatflow.R.string.warning
        )
    }

    override fun showEmptyTimeValidationError() {
        alert(
            messageRes = com.solviria.eventsthatflow.R.string.validation_error_empty_time,
            titleRes = com.solviria.eventsthatflow.R.string.warning
        )
    }

    override fun showEmptyOnlineMeetingLinkValidationError() {
        alert(
            messageRes = com.solviria.eventsthatflow.R.string.validation_error_empty_online_meeting_link,
            titleRes = com.solviria.eventsthatflow.R.string.warning
        )
    }

    override fun showNotCorrectTimeValidationError() {
        alert(
            messageRes = com.solviria.eventsthatflow.R.string.validation_error_time,
            titleRes = com.solviria.eventsthatflow.R.string.warning
        )
    }

    override fun showProgress(show: Boolean) {
        binding.progress.show(show)
    }

    override fun reservationSuccess() {
        // RESULT_OK is set before the dialog opens, so the caller sees success even if the screen
        // is closed another way; otherwise it closes when the well-done dialog reports done,
        // through finish().
        setResult(Activity.RESULT_OK)
        WellDoneFragment().apply {
            color = appearance.mainColor
            title = this@NewSessionActivity.getString(com.solviria.eventsthatflow.R.string.all_well_done)
            subtitle = this@NewSessionActivity.getString(com.solviria.eventsthatflow.R.string.session_create_well_done_subtitle)
            setListener(object : WellDoneFragment.Listener {
                override fun done() {
                    finish()
                }
            })
            show(supportFragmentManager)
        }
    }

    override fun reservationFailure() {
        // Unlike the unsupported-mode alert, this one has no action, so the form stays open for
        // another attempt.
        alert(
            messageRes = com.solviria.eventsthatflow.R.string.try_again,
            titleRes = com.solviria.eventsthatflow.R.string.error
        )
    }

    override fun showSelectImageMenu() {
        // Offers three image sources; as in showBottomMenu, a tap position selects the matching
        // lambda, and the gallery and camera actions are built with this activity and invoked at
        // once.
        val menu = listOf(
                Pair(getString(com.solviria.eventsthatflow.R.string.create_session_image_unsplash), {
                    openSelectImageActivity()
                }),
                Pair(getString(com.solviria.eventsthatflow.R.string.create_session_image_gallery), {
                    GallerySelectAction(this)()
                }),
                Pair(getString(com.solviria.eventsthatflow.R.string.create_session_image_take_photo), {
                    CameraSelectAction(this)()
                })
        )
        AppBottomSheetDialogFragment().Builder()
            .setItems(menu.map {
                AppBottomSheetDialogFragment.Item(it.first)
            })
            .setClickListener { position ->
                menu[position].second.invoke()
            }
            .build()
            .show(supportFragmentManager, "menu")
    }

    private fun saveImageInApplicationCache(imageData: UnsplashPhotoItemModel) {
        imageData.toString()
        // launch returns without waiting for the cache block, so onActivityResult can return while
        // the image is still being stored.
        launch { saveImageInCacheBlock(imageData) }
    }

    override fun buildView(
        allowTracks: Boolean,
        allowAttendeeListEdit: Boolean,
        eventForAll: Boolean
    ) {
        // Sets up the list from the presenter's flags: they are pushed into the adapter before it
        // is attached, and the manager and scroller made here are the ones
        // onOnlineMeetingFieldsAppear uses.
        fieldListManager = LinearLayoutManager(this@NewSessionActivity)
        binding.listFields.run {
            layoutManager = fieldListManager
            fieldListAdapter.apply {
                isAllowTracks(allowTracks)
                isAllowAttendeeEdit(allowAttendeeListEdit)
                isInitForAll(eventForAll)
            }
            adapter = fieldListAdapter
        }
        fieldSmoothScroller =
                (object : androidx.recyclerview.widget.LinearSmoothScroller(this@NewSessionActivity) {
                    override fun getVerticalSnapPreference(): Int {
                        // SNAP_TO_START aligns the target row with the top of the list rather than
                        // scrolling just far enough to make it visible.
                        return SNAP_TO_START
                    }


                    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                        // The layout manager supplies the direction toward the target position,
                        // which the scroller needs before that row has been laid out.
                        return fieldListManager.computeScrollVectorForPosition(targetPosition)
                    }

                    override fun calculateTimeForScrolling(dx: Int): Int {
                        // Returns 300 whatever dx is, 50 px or 2000 px, so the scroll's timing
                        // does not grow with distance.
                        return SCROLL_TO_POSITION_ANIMATION_TIME
                    }
                })
    }

    override fun noInternetAlert(tryAgainAction: (() -> Unit)?) {
        // The nullable action is wrapped, so the alert always gets a lambda; when it is null,
        // retrying does nothing.
        alertInternetError(tryAgainAction = { tryAgainAction?.invoke() })
    }

    // endregion

    companion object {

        /**
         * -1 is the fallback when the key is missing and leads to the error alert in onCreate.
         */
        private const val OPEN_MODE_UNSUPPORTED = -1
        private const val OPEN_MODE_CREATE = 1
        private const val OPEN_MODE_EDIT = 2

        /**
         * Keys shared by the intent builders below and the readers in onCreate and onPostCreate.
         */
        private const val EXTRA_OPEN_MODE = "com.solviria.eventsthatflow.ui.component.session_create#OPEN_MODE"
        private const val EXTRA_FOR_DAY_DATE = "com.solviria.eventsthatflow.ui.component.session_create#FOR_DAY_DATE"
        private const val EXTRA_EDIT_MODEL = "com.solviria.eventsthatflow.ui.component.session_create#EDIT_MODEL"
        private const val EXTRA_APPEARANCE_COLOR = "com.solviria.eventsthatflow.ui.component.session_create#EXTRA_APPEARANCE_COLOR"

        /**
         * A null appearanceColor still puts the key, but with no value, so onCreate's getIntExtra
         * returns its default, the delegate's mainColor.
         */
        fun getIntentForCreate(activity: Activity, forDayDate: DateTime, appearanceColor: Int? = null): Intent {
            return Intent(activity, NewSessionActivity::class.java).apply {
                putExtra(EXTRA_OPEN_MODE, OPEN_MODE_CREATE)
                putExtra(EXTRA_FOR_DAY_DATE, forDayDate)
                putExtra(EXTRA_APPEARANCE_COLOR, appearanceColor)
            }
        }

        /**
         * Always puts the edit model, which onPostCreate requires in edit mode.
         */
        fun getIntentForEdit(activity: Activity, editModel: SessionEditModel, appearanceColor: Int? = null): Intent {
            return Intent(activity, NewSessionActivity::class.java).apply {
                putExtra(EXTRA_EDIT_MODEL, editModel)
                putExtra(EXTRA_OPEN_MODE, OPEN_MODE_EDIT)
                putExtra(EXTRA_APPEARANCE_COLOR, appearanceColor)
            }
        }

        /**
         * These values must stay distinct, because onActivityResult chooses its branch by request
         * code alone.
         */
        private const val REQUEST_CODE_SELECT_LOCATION = 15
        private const val REQUEST_CODE_SELECT_TRACK = 16
        private const val REQUEST_CODE_SELECT_PRESENTER = 17
        private const val REQUEST_CODE_SELECT_ATTENDEE = 18
        private const val REQUEST_CODE_EDIT_DESCRIPTION = 19
        private const val REQUEST_CODE_UNSPLASH_IMAGE = 20
        private const val REQUEST_CODE_IMAGE_EDIT = 21
        private const val REQUEST_CODE_SELECT_GROUPS = 22

        /**
         * In milliseconds; returned by the list's smooth scroller for every scroll distance.
         */
        private const val SCROLL_TO_POSITION_ANIMATION_TIME = 300
    }
}
