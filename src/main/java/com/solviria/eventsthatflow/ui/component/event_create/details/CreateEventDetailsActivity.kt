/*
 * Collects the name, dates, optional time and location of an event being created, and hands them
 * back to the calling screen as a result. The activity is a passive view: every click, text
 * change, switch toggle and picker result is forwarded to the presenter, and the presenter drives
 * the screen back through the view methods. Setup is split so that onCreate builds the layout and
 * toolbar, and onPostCreate picks the colour scheme, wires the listeners and only then calls
 * presenter.init with the incoming data. Location search runs through a debounced text-change
 * stream whose subscription is rebuilt whenever the field is filled in by code. The session ends
 * through finishActivityWithResult, and callers use start and getResult with the same extra keys.
 */
package com.solviria.eventsthatflow.ui.component.event_create.details

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.text.Spanned
import android.text.SpannedString
import android.transition.TransitionManager
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.jakewharton.rxbinding2.widget.RxTextView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.data.util.disposeIfNeeded
import com.solviria.eventsthatflow.databinding.ActivityCreateEventDetailsBinding
import com.solviria.eventsthatflow.domain.model.SeminarLocation
import com.solviria.eventsthatflow.domain.model.event.RealLocationAutocompleteItemModel
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.KeyboardVisibilityManager
import com.solviria.eventsthatflow.ui.common.calendar.DateTimePickerFragment
import com.solviria.eventsthatflow.ui.common.calendar.callbacks.DateTimeResultCallback
import com.solviria.eventsthatflow.ui.component.event_create.details.adapter.LocationDropDownAdapter
import com.solviria.eventsthatflow.ui.component.event_create.location.EventCreateLocationActivity
import com.solviria.eventsthatflow.ui.component.session_create.model.TimeIntervalModel
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.ui.widget.SwitchWithText
import com.solviria.eventsthatflow.utils.HintCapitalizeTranslation
import com.solviria.eventsthatflow.utils.extention.addSimpleTextWatcher
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.setSelectionToEnd
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showIfNeeded

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.disposables.Disposable

import java.util.Locale
import java.util.concurrent.TimeUnit

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Implements the presenter's view contract and receives taps on location suggestions from the
 * dropdown adapter.
 */
class CreateEventDetailsActivity : AdminActivity(),
        CreateEventDetailsView,
        LocationDropDownAdapter.ActionListener
{

    // Properties and Lateinits
    private lateinit var binding: ActivityCreateEventDetailsBinding

    // Set in onPostCreate and read by the date pickers and time labels, so none of those may run
    // before onPostCreate.
    private lateinit var appearance: Appearance

    // Built lazily on first use, when the activity instance already exists to be passed as the
    // view.
    private val presenter by lazy { CreateEventDetailsPresenter(this) }

    // Kept apart from the inherited disposables so the location search stream alone can be torn
    // down and rebuilt each time the field is set by code.
    private var searchRequestDisposable: Disposable? = null
    private lateinit var locationAutocompleteAdapter: LocationDropDownAdapter

    // Initialization
    override
    fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)

        // Inflated without a parent and then set as the content view, so the binding owns the root
        // of the screen.
        binding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.activity_create_event_details,
                null, false)

        setContentView(binding.root)
        changeStatusBarIconToLight(this)

        // System bar paddings
        binding.root.applyEdgeToEdge()

        // Clears the app bar's own top padding before the system window top inset is applied, so
        // the status bar height is not added on top of the layout padding.
        binding.includeAppBar.appBar.run {
            setPadding(paddingLeft, 0, paddingRight, paddingBottom)
            applyOnlyPaddingSystemWindows(top = true)
        }

        // Only the scroll container takes the bottom inset, which keeps its content clear of the
        // navigation bar.
        binding.nestedScrollEventDetailsContainer.run {
            clipToPadding = true
            applyOnlyPaddingSystemWindows(bottom = true)
        }

        binding.includeAppBar.toolbar.setTitle(R.string.details)
        binding.includeAppBar.toolbar.showArrow(true)
        binding.includeAppBar.toolbar.setOkButton(R.string.save, function = { presenter.onSaveClicked() })
        binding.includeAppBar.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override
    fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // A missing intent or missing extra both fall back to false, which selects the standard
        // events colour scheme.
        val isCompanyEvent = intent?.getBooleanExtra(EXTRA_IS_COMPANY, false) ?: false

        appearance = if(isCompanyEvent)
            AppearanceHandler.getAppearance("COMPANY_EVENTS")
        else
            AppearanceHandler.getAppearance("EVENTS_IPHONE")

        // Must come before any picker or time label is shown, because those read
        // appearance.mainColor.
        updateAppearance(appearance)

        // The adapter starts empty and is filled later through updateLocationAutocompleteList.
        locationAutocompleteAdapter = LocationDropDownAdapter(ArrayList(), this)
        binding.listEventDetailsLocationDropDown.adapter = locationAutocompleteAdapter
        binding.listEventDetailsLocationDropDown.layoutManager = LinearLayoutManager(this)

        binding.editEventDetailsName.addSimpleTextWatcher {
            presenter.onEventNameChanged(it)
        }

        val inputLayoutEventNameTransition = HintCapitalizeTranslation(
                binding.inputLayoutEventDetailsName,
                binding.editEventDetailsName
        )

        inputLayoutEventNameTransition.apply()

        binding.viewEventDetailsStartDateClick.setOnClickListener {
            presenter.onStartDateFieldClicked()
        }

        binding.viewEventDetailsEndDateClick.setOnClickListener {
            presenter.onEndDateFieldClicked()
        }

        binding.viewEventDetailsTimeClick.setOnClickListener {
            presenter.onTimeFieldClicked()
        }

        binding.textViewEventDetailsCreateLocation.setOnClickListener {
            presenter.onCreateNewLocationClicked(binding.editEventDetailsLocation.text.toString())
        }

        setupSwitcher()

        setupLocationEdit()

        setupKeyboardListener()

        // Returning false leaves the DONE action unconsumed, so the default IME handling still
        // runs after focus is cleared.
        binding.editEventDetailsLocation.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE)
                binding.editEventDetailsLocation.clearFocus()
            false
        }

        binding.editEventDetailsName.requestFocus()

        // Called last, so any view call the presenter makes from init finds the adapter, listeners
        // and appearance already set; the extra may be null when start was given no data.
        presenter.init(intent?.getParcelableExtra(EXTRA_DETAILS_DATA))
    }

    // Applies the scheme's main colour to the app bar, both text fields, the mode switch, the date
    // and time texts and the time button tint.
    private fun updateAppearance(appearance: Appearance) {
        binding.includeAppBar.appBar.setBackgroundColor(appearance.mainColor)
        binding.editEventDetailsName.setTextColor(appearance.mainColor)
        binding.editEventDetailsLocation.setTextColor(appearance.mainColor)
        binding.switcherEventDetailsMode.setMainColor(appearance.mainColor)
        binding.textViewEventDetailsTimeText.setTextColor(appearance.mainColor)
        binding.textViewEventDetailsStartDateText.setTextColor(appearance.mainColor)
        binding.textViewEventDetailsEndDateText.setTextColor(appearance.mainColor)
        binding.textViewEventDetailsTimeButton.backgroundTintList = ColorStateList.valueOf(appearance.mainColor)
        binding.textViewEventDetailsCreateLocation.setTextColor(appearance.mainColor)
    }

    override
    // Only successful results from the create-location screen are handled; any other request code
    // or a cancelled result is ignored. On success the data intent is assumed to be non-null.
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == Activity.RESULT_OK) {
            when(requestCode){
                REQUEST_CODE_CREATE_NEW_LOCATION ->{
                    val resultLocation = data!!.getParcelableExtra<SeminarLocation>(EventCreateLocationActivity.RESULT_KEY_LOCATION)
                    presenter.onCreateLocationResult(resultLocation)
                }
            }
        }
    }

    // Of the four callbacks, only a picked date is forwarded, as the new start date.
    private val startDateTimeResultCallback = object : DateTimeResultCallback {
        override fun getNewScheduleItems(date: DateTime) {

        }

        override fun reflectPickedEndDate(endDate: DateTime) {

        }

        override fun reflectPickedTime(time: TimeIntervalModel) {

        }

        override fun reflectPickedDate(date: DateTime) {
            presenter.onStartDateSelected(date)
        }
    }

    // Opens a date-only picker whose spinner cannot scroll, seeded with the current start date.
    override fun showChooseStartDateDialog(startDate: DateTime) {
        DateTimePickerFragment().Builder()
                .setDate(startDate)
                .setTintColor(appearance.mainColor)
                .setSpinnerDateIsScrollable(false)
                .setMode(DateTimePickerFragment.MODE_ONLY_DATE)
                .setCallback(startDateTimeResultCallback)
                .build()
                .show(supportFragmentManager, DateTimePickerFragment.FRAGMENT_DATE_TIME_PICKER_TAG)
    }

    // Same shape as the start-date callback, but a picked date becomes the end date.
    private val endDateTimeResultCallback = object : DateTimeResultCallback {
        override fun getNewScheduleItems(date: DateTime) {

        }

        override fun reflectPickedEndDate(endDate: DateTime) {

        }

        override fun reflectPickedTime(time: TimeIntervalModel) {

        }

        override fun reflectPickedDate(date: DateTime) {
            presenter.onEndDateSelected(date)
        }
    }

    override fun showChooseEndDateDialog(endDate: DateTime) {
        DateTimePickerFragment().Builder()
                .setDate(endDate)
                .setTintColor(appearance.mainColor)
                .setSpinnerDateIsScrollable(false)
                .setMode(DateTimePickerFragment.MODE_ONLY_DATE)
                .setCallback(endDateTimeResultCallback)
                .build()
                .show(supportFragmentManager, DateTimePickerFragment.FRAGMENT_DATE_TIME_PICKER_TAG)
    }

    // Used by the time dialog, which can return both a date and a time, so both the start date and
    // the time interval are passed to the presenter.
    private val singleDayTimeResultCallback = object : DateTimeResultCallback {

        override fun getNewScheduleItems(date: DateTime) {

        }

        override fun reflectPickedDate(date: DateTime) {
            presenter.onStartDateSelected(date)
        }

        override fun reflectPickedEndDate(endDate: DateTime) {

        }

        override fun reflectPickedTime(time: TimeIntervalModel) {
            presenter.onTimeSelected(time)
        }
    }

    // Opens the spinner picker seeded with both dates and the current interval, which may be null
    // when no time has been chosen yet.
    override fun showChooseTimeDialog(startDate: DateTime, endDate: DateTime, time: TimeIntervalModel?, isEventMultiDaysMode: Boolean) {
        DateTimePickerFragment().Builder()
                .setDate(startDate)
                .setEndDate(endDate)
                .setTintColor(appearance.mainColor)
                .setTime(time)
                .setSpinnerDateIsScrollable(true)
                .setSpinnerDateSynced(true)
                .setMode(DateTimePickerFragment.MODE_ONLY_SPINNER)
                .setCallback(singleDayTimeResultCallback)
                .setTintColor(AppearanceHandler.getAppearance("EVENTS_IPHONE").mainColor)
                .build()
                .show(supportFragmentManager, DateTimePickerFragment.FRAGMENT_DATE_TIME_PICKER_TAG)
    }

    // Swaps the empty placeholder for the formatted date and shows the small title above it.
    override fun setupStartDataField(startDate: DateTime) {
        binding.textViewEventDetailsStartDateHint.gone()

        binding.textViewEventDetailsStartDateText.run {
            show()
            text = startDate.toString(EventCreateDetailsConst.EVENT_DATE_TEXT_FORMAT)
        }

        binding.textViewEventDetailsStartDateHintTitle.show()
    }

    override fun setupEndDataField(endDate: DateTime) {
        binding.textViewEventDetailsEndDateHint.gone()

        binding.textViewEventDetailsEndDateText.run {
            show()
            text = endDate.toString(EventCreateDetailsConst.EVENT_DATE_TEXT_FORMAT)
        }

        binding.textViewEventDetailsEntDateHintTitle.show()
    }

    // The branch order matters: an explicit "no time" choice wins even when an interval is still
    // present, and only then does a null interval mean nothing was picked. For example,
    // noTimeSelected = true with a 9:00 to 10:00 interval still shows the "no time" state.
    override fun setupTimeField(timeInterval: TimeIntervalModel?, noTimeSelected: Boolean, startDate: DateTime?, endDate: DateTime?) {
        when {
            noTimeSelected -> timeLabelNoTimeState()
            timeInterval == null -> timeLabelTimeEmpty()
            else -> timeLabelTimeSelected(timeInterval, startDate, endDate)
        }
    }

    // In this state the button offers to pick a time again, so its click reopens the time dialog,
    // and the text is greyed and italic.
    private fun timeLabelNoTimeState() {
        binding.textViewEventDetailsTimeTitle.showIfNeeded()

        binding.textViewEventDetailsTimeButton.run {
            text = getString(R.string.select_time).toLowerCase(Locale.getDefault())
            setOnClickListener{ presenter.onTimeFieldClicked() }
        }

        binding.textViewEventDetailsTimeText.run {
            text = getString(R.string.no_time)
            setTextColor(ContextCompat.getColor(applicationContext, R.color.black_two40))
            setTypeface(typeface, Typeface.ITALIC)
        }
    }

    // Here the button offers to clear the time, so its click calls onNoTimeSelected, and the text
    // shows the interval in the scheme colour.
    private fun timeLabelTimeSelected(time: TimeIntervalModel, startDate: DateTime?, endDate: DateTime?) {
        binding.textViewEventDetailsTimeTitle.showIfNeeded()

        binding.textViewEventDetailsTimeButton.run {
            text = getString(R.string.no_time)
            setOnClickListener{ presenter.onNoTimeSelected() }
        }

        binding.textViewEventDetailsTimeText.run {
            text = getTimeString(time, startDate, endDate)
            setTextColor(appearance.mainColor)
            setTypeface(ResourcesCompat.getFont(applicationContext, R.font.gotham_rounded_light), Typeface.NORMAL)
        }
    }

    // Nothing picked yet: the title is hidden, the grey placeholder text is shown, and the button
    // still offers the "no time" choice.
    private fun timeLabelTimeEmpty() {
        binding.textViewEventDetailsTimeTitle.gone()

        binding.textViewEventDetailsTimeButton.run {
            text = getString(R.string.no_time)
            setOnClickListener{ presenter.onNoTimeSelected() }
        }

        binding.textViewEventDetailsTimeText.run {
            text = getString(R.string.time)
            setTextColor(ContextCompat.getColor(applicationContext, R.color.black_two40))
            setTypeface(ResourcesCompat.getFont(applicationContext, R.font.gotham_rounded_light), Typeface.NORMAL)
        }
    }

    // Only the hour and minute fields are used, put on today's UTC date so that the formatting
    // sees exactly those values with no zone shift. For example, 9:05 to 17:30 formats as "9:05 am
    // to 5:30 pm" in an English locale, and with no end time only "9:05 am" is shown.
    private fun getTimeString(timeInterval: TimeIntervalModel, startDate: DateTime?, endDate: DateTime?): String {
        val startTime = DateTime(DateTimeZone.UTC)
                .withHourOfDay(timeInterval.timeFromHours)
                .withMinuteOfHour(timeInterval.timeFromMinutes)

        val endTime = DateTime(DateTimeZone.UTC)
                .withHourOfDay(timeInterval.timeToHours)
                .withMinuteOfHour(timeInterval.timeToMinutes)

        val timeString = if (timeInterval.isNoEndTime()) {
                        startTime.toString("h:mm aa").toLowerCase(Locale.getDefault())
                    } else {
                        "${startTime.toString("h:mm aa")} to ${endTime.toString("h:mm aa")}"
                            .toLowerCase(Locale.getDefault())
                    }

        return timeString
    }

    /**
    Shows the single-day layout: one date field plus the time field
     **/
    override fun setupEventSingleDayView(isTimeSelected: Boolean) {
        // Must be called before the visibility changes so the layout change is animated.
        TransitionManager.beginDelayedTransition(binding.constraintLayoutEventDetailsContainer)

        binding.viewEventDetailsEndDateClick.gone()
        binding.textViewEventDetailsEntDateHintTitle.gone()
        binding.textViewEventDetailsEndDateText.gone()
        binding.textViewEventDetailsEndDateHint.gone()
        binding.viewEventDetailsEndDateDivider.gone()

        // In single-day mode the start-date field is relabelled as a plain date, since no end date
        // is shown.
        binding.textViewEventDetailsStartDateHintTitle.text = getString(R.string.create_event_details_date)
        binding.textViewEventDetailsStartDateHint.text = getString(R.string.create_event_details_date).capitalize()

        binding.textViewEventDetailsTimeButton.show()
        binding.viewEventDetailsTimeClick.show()
        binding.textViewEventDetailsTimeText.show()
        binding.viewEventDetailsTimeDivider.show()
        // The time title is shown only when a time is already selected.
        binding.textViewEventDetailsTimeTitle.show(isTimeSelected)
    }

    /**
    Shows the multi-day layout: start and end date fields without the time field
     **/
    override fun setupEventMultiDaysView() {
        // Animates the switch to two date fields; the end-date text stays hidden until
        // setupEndDataField fills it.
        TransitionManager.beginDelayedTransition(binding.constraintLayoutEventDetailsContainer)

        binding.viewEventDetailsEndDateDivider.show()
        binding.textViewEventDetailsEndDateHint.show()
        binding.viewEventDetailsEndDateClick.show()

        binding.textViewEventDetailsStartDateHintTitle.text = getString(R.string.create_event_details_start_date_capitalize)
        binding.textViewEventDetailsStartDateHint.text = getString(R.string.create_event_details_start_date_capitalize)

        binding.textViewEventDetailsTimeButton.gone()
        binding.textViewEventDetailsTimeTitle.gone()
        binding.textViewEventDetailsTimeText.gone()
        binding.viewEventDetailsTimeClick.gone()
        binding.viewEventDetailsTimeDivider.gone()
    }

    override fun updateLocationAutocompleteList(autocompleteList: List<RealLocationAutocompleteItemModel>) {
        locationAutocompleteAdapter.setNewItems(autocompleteList)
    }

    // The text is set first and the old stream disposed after, so the change event it produced is
    // still held by the 500 ms debounce and is dropped. The new stream skips its first emission,
    // which means text filled in by code never starts a search.
    override fun updateLocationField(item: RealLocationAutocompleteItemModel) {
        binding.editEventDetailsLocation.setText(item.name)
        searchRequestDisposable?.disposeIfNeeded()
        setupLocationSearchListener()
    }

    override fun updateLocationField(item: SeminarLocation) {
        binding.editEventDetailsLocation.setText(item.name)
        searchRequestDisposable?.disposeIfNeeded()
        setupLocationSearchListener()
    }

    // Same rebuild as the other overloads; a null name clears the field.
    override fun updateLocationField(item: String?) {
        binding.editEventDetailsLocation.setText(item)
        searchRequestDisposable?.disposeIfNeeded()
        setupLocationSearchListener()
    }

    override fun updateNameField(name: String?) {
        binding.editEventDetailsName.setText(name)
        binding.editEventDetailsLocation.setSelectionToEnd()
    }

    // The flag is set from the mode and then switchTheSwitch is called; the listener in
    // setupSwitcher reads left as single-day.
    override fun updateModeSwitcher(eventMultiDaysMode: Boolean) {
        binding.switcherEventDetailsMode.run {
            isSwitchOnLeft = eventMultiDaysMode
            switchTheSwitch()
        }
    }

    // Shown when a search finds nothing, offering to create a location from the typed text.
    override fun showCreateNewLocation() {
        TransitionManager.beginDelayedTransition(binding.constraintLayoutEventDetailsContainer)
        binding.textViewEventDetailsNoResultTitle.show()
        binding.textViewEventDetailsCreateLocation.show()
    }

    override fun hideCreateNewLocation() {
        TransitionManager.beginDelayedTransition(binding.constraintLayoutEventDetailsContainer)
        binding.textViewEventDetailsNoResultTitle.gone()
        binding.textViewEventDetailsCreateLocation.gone()
    }

    override fun openCreateNewLocationActivity(locationName: String) {
        EventCreateLocationActivity.start(this, REQUEST_CODE_CREATE_NEW_LOCATION, locationName)
    }

    // The presenter is told first, and only then is the list emptied, so the suggestions close
    // once a choice is made.
    override fun onItemSelected(item: RealLocationAutocompleteItemModel) {
        presenter.onAutocompleteItemSelected(item)
        locationAutocompleteAdapter.setNewItems(emptyList())
    }

    // The message string is wrapped as a Spanned because alert takes its message in that form.
    override fun showErrorAlert(errorMessageResId: Int) {
        val errorMessage: Spanned = SpannedString.valueOf(getString(errorMessageResId))

        alert(
                message = errorMessage,
                titleRes = R.string.error)
    }

    // The cast selects the Parcelable overload of putExtra; getResult reads the same key back.
    override fun finishActivityWithResult(resultData: DetailsActivityData) {
        val resultIntent = Intent()
        resultIntent.putExtra(EXTRA_RESULT_DETAILS_DATA, resultData as Parcelable)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    // Any visibility emission while the location field has focus scrolls to the bottom. Errors are
    // swallowed, and the subscription lives in the inherited disposables.
    private fun setupKeyboardListener() {
        disposables += KeyboardVisibilityManager(this).status()
                .subscribeBy(onError = { }, onNext = {
                    if (binding.editEventDetailsLocation.isFocused)
                        scrollScreenToBottom()
                })
    }

    // The hint is shown in upper case while the field is focused or holds text, and in its
    // original case only when it is empty and unfocused. Restored text is already in place here,
    // because onRestoreInstanceState runs before onPostCreate.
    private fun setupLocationEdit() {
        val locationFieldHint = binding.inputLayoutEventDetailsLocation.hint as String

        if (binding.editEventDetailsLocation.text.isEmpty())
            binding.inputLayoutEventDetailsLocation.hint = locationFieldHint
        else
            binding.inputLayoutEventDetailsLocation.hint = locationFieldHint.toUpperCase(Locale.getDefault())

        binding.editEventDetailsLocation.setOnFocusChangeListener { _, hasFocus ->
            if(hasFocus) {
                scrollScreenToBottom()
                binding.inputLayoutEventDetailsLocation.hint = locationFieldHint.toUpperCase(Locale.getDefault())
            } else {
                if(binding.editEventDetailsLocation.text.isEmpty())
                    binding.inputLayoutEventDetailsLocation.hint = locationFieldHint
            }
        }

        // Starts the first search stream; updateLocationField replaces it later.
        setupLocationSearchListener()
    }

    // The text-change stream emits the current text as soon as it is subscribed, so skip(1) drops
    // that. Only text that stays unchanged for 500 ms goes on, and repeats of the same event are
    // suppressed. Because debounce emits off the main thread, observeOn is needed before the
    // presenter is called.
    private fun setupLocationSearchListener() {
        searchRequestDisposable = RxTextView.textChangeEvents(binding.editEventDetailsLocation)
                .skip(1)
                .debounce(500, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    presenter.onLocationTextChanged(it.text().toString())
                }

        binding.editEventDetailsLocation.setTextIsSelectable(false)
    }

    // The presenter's multi-day flag is the inverse of the switch position: left means single-day,
    // right means multi-day.
    private fun setupSwitcher() {
        binding.switcherEventDetailsMode.setSwitchStateChangedListener( object : SwitchWithText.SwitchStateChangedListener{
            override fun onSwitchStateChanged(isSwitchOnLeft: Boolean) {
                presenter.onEventMultiDaysModeChanged(checked = !isSwitchOnLeft)
            }
        })
    }

    // Posting the scroll defers it until after the pending layout pass, so bottom reflects the
    // current size, for example after the keyboard appears.
    private fun scrollScreenToBottom() {
        binding.constraintLayoutEventDetailsContainer.post {
            binding.nestedScrollEventDetailsContainer.smoothScrollTo(0, binding.constraintLayoutEventDetailsContainer.bottom)
        }
    }

    companion object{

        private const val EXTRA_DETAILS_DATA = "com.solviria.eventsthatflow.ui.component.event_create.details#DETAILS_DATA"
        private const val EXTRA_RESULT_DETAILS_DATA = "com.solviria.eventsthatflow.ui.component.event_create.details#RESULT_DETAILS_DATA"
        private const val EXTRA_IS_COMPANY = "com.solviria.eventsthatflow.ui.component.event_create.details#IS_COMPANY"

        /**
         * Matched in onActivityResult to tell the create-location result apart from other results.
         */
        private const val REQUEST_CODE_CREATE_NEW_LOCATION = 15

        /**
         * The caller receives the outcome in its own onActivityResult under requestCode and reads
         * it with getResult. Null data is allowed, and isCompany picks the colour scheme.
         */
        fun start(activity: Activity, requestCode: Int, activityData: DetailsActivityData?, isCompany: Boolean = false) {
            val intent = Intent(activity, CreateEventDetailsActivity::class.java)
            intent.putExtra(EXTRA_DETAILS_DATA, activityData as Parcelable?)
            intent.putExtra(EXTRA_IS_COMPANY, isCompany)
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Returns null when the intent is null or carries no result extra, for example after the
         * user backs out.
         */
        fun getResult(dataIntent: Intent?): DetailsActivityData? = dataIntent?.
                getParcelableExtra<DetailsActivityData>(EXTRA_RESULT_DETAILS_DATA)
    }
}
