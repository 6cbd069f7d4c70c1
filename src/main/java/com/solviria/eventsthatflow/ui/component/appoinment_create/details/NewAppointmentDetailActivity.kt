/*
 * Edits the details of an appointment being created (name, types, topics, date and time, duration
 * and the ask-customer switch) as the passive view of NewAppointmentDetailPresenter. onCreate
 * binds the views and forwards every field tap and the Done button to the presenter. onPostCreate
 * passes the launch extras to the presenter, which then fills the screen through the setup, show
 * and goTo methods. Picks from the dialogs and the selection activities come back through the
 * dialog callbacks and onActivityResult and go straight to the presenter. finishWithResult packs
 * the edited detail, the location-reset flag and the ask-customer config into the result intent
 * for the caller.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.details

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputLayout
import com.kyleduo.switchbutton.SwitchButton
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceAdminDelegate
import com.solviria.eventsthatflow.ui.component.appoinment_create.details.presenter.NewAppointmentDetailPresenter
import com.solviria.eventsthatflow.ui.component.appoinment_create.details.view.NewAppointmentDetailView
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.AskCustomerConfig
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Detail
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.DetailTopic
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.DetailType
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Duration
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.ui.widget.DateTimePickerDialogFragment
import com.solviria.eventsthatflow.ui.widget.DurationDialogFragment
import com.solviria.eventsthatflow.utils.HintCapitalizeTranslation
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.alertDialog
import com.solviria.eventsthatflow.utils.extention.addSimpleTextWatcher
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.appDisplayTimeZoneText
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.createDrawable
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.setOnSingleClickListener
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.global.extrasKey

import java.util.Locale

import org.joda.time.DateTime

/**
 * Implements both dialog callback interfaces so the duration and date-time dialogs, built with
 * setCallback(this), report their picks back to this activity.
 */
class NewAppointmentDetailActivity : AdminActivity(), NewAppointmentDetailView, DurationDialogFragment.Callback, DateTimePickerDialogFragment.Callback {

    /**
     * Each view is looked up lazily and cached on first access, so none of these fields may be
     * read before setContentView runs in onCreate.
     */
    private val inputName: EditText by lazy { findViewById<EditText>(R.id.edit_detailsAppointment_name) }
    private val inputType: EditText by lazy { findViewById<EditText>(R.id.edit_detailsAppointment_objectives) }
    private val inputTopic: EditText by lazy { findViewById<EditText>(R.id.edit_detailsAppointment_topics) }
    private val inputDate: EditText by lazy { findViewById<EditText>(R.id.edit_detailsAppointment_dateTime) }
    private val inputDuration: EditText by lazy { findViewById<EditText>(R.id.edit_detailsAppointment_duration) }
    private val typeLabel: TextInputLayout by lazy { findViewById<TextInputLayout>(R.id.textInputLayout_detailsAppointment_objectives) }
    private val topicLabel: TextInputLayout by lazy { findViewById<TextInputLayout>(R.id.textInputLayout_detailsAppointment_topics) }
    private val switchAskQuestion: SwitchButton by lazy { findViewById<SwitchButton>(R.id.switchButton_detailsAppointment_askCustomer) }
    private val progress: View by lazy { findViewById<View>(R.id.progress) }
    private val groupViewsDateTime: Group by lazy { findViewById<Group>(R.id.dateTimeViews_group) }
    private val groupViewsAskCustomer: Group by lazy { findViewById<Group>(R.id.askCustomerViews_group) }
    private val toolbar: AppToolbar by lazy { findViewById<AppToolbar>(R.id.toolbar) }
    private val appBar: AppBarLayout by lazy { findViewById<AppBarLayout>(R.id.app_bar) }
    private val addTimeButton: TextView by lazy { findViewById<TextView>(R.id.edit_detailsAppointment_addTimeBtn) }

    /**
     * The main color from this appearance tints the app bar, switch, add-time button and input
     * texts, and is handed to both picker dialogs so they match.
     */
    private val appearance: Appearance by AppearanceAdminDelegate { "BOOK_ROOM_IPHONE" }

    /**
     * Created lazily with this activity as its view; the presenter drives the screen by calling
     * the overridden view methods below.
     */
    private val presenter: NewAppointmentDetailPresenter by lazy { NewAppointmentDetailPresenter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_new_appointment_detail)

        // Content is laid out edge to edge, so the app bar and scroll view below take
        // system-window insets as padding themselves.
        val layout = findViewById<View>(R.id.main_content)
        layout.applyEdgeToEdge()
        changeStatusBarIconToLight()
        appBar.apply {
            setBackgroundColor(appearance.mainColor)
            // Top padding is zeroed while the other sides are kept, then the top system-window
            // inset is applied as padding on the next line.
            setPadding(paddingLeft, 0, paddingRight, paddingBottom)
            applyOnlyPaddingSystemWindows(top = true)
        }

        findViewById<ScrollView>(R.id.scroll_view).apply {
            applyOnlyPaddingSystemWindows(bottom = true)
            // With clipToPadding off, scrolled content draws into the bottom inset padding instead
            // of being cut off above it.
            clipToPadding = false
        }

        toolbar.setTitle(R.string.details)
        toolbar.showArrow()
        toolbar.setNavigationOnClickListener { onBackPressed() }
        // Done hands the current name text to the presenter; depending on its checks, that call
        // ends in a warning dialog or in finishWithResult.
        toolbar.setOkButton(R.string.done) {
            presenter.onSaveButtonClicked(inputName.text.toString())
        }

        // The fields only forward taps; the presenter chooses whether to open a dialog or a
        // selection activity, and with what data.
        inputDuration.setOnSingleClickListener {
            presenter.onInputDurationFieldClicked()
        }
        inputDate.setOnSingleClickListener {
            presenter.onInputDateFieldClicked()
        }
        inputType.setOnSingleClickListener {
            presenter.onInputTypeFieldClicked()
        }
        inputTopic.setOnSingleClickListener {
            presenter.onInputTopicFieldClicked()
        }

        HintCapitalizeTranslation(
            typeLabel,
            inputType,
        ).apply()
        // Uppercases the hint while the field holds text and restores sentence case when it is
        // emptied. For example, "Objectives" becomes "OBJECTIVES" once filled, and "OBJECTIVES"
        // becomes "objectives" and then "Objectives" when cleared.
        inputType.addSimpleTextWatcher {
            if (it.isNotEmpty()) {
                typeLabel.hint = typeLabel.hint.toString().uppercase(Locale.getDefault())
            } else {
                typeLabel.hint = typeLabel.hint.toString().lowercase(Locale.getDefault()).capitalize()
            }
        }
        HintCapitalizeTranslation(
            topicLabel,
            inputTopic,
        ).apply()
        inputTopic.addSimpleTextWatcher {
            if (it.isNotEmpty()) {
                topicLabel.hint = topicLabel.hint.toString().uppercase(Locale.getDefault())
            } else {
                topicLabel.hint = topicLabel.hint.toString().lowercase(Locale.getDefault()).capitalize()
            }
        }

        // Runs last so that every themed view is already bound to the inflated layout.
        setupTheme()
    }

    private fun setupTheme() {
        switchAskQuestion.setBackDrawable(switchAskQuestion.createDrawable(appearance.mainColor))

        addTimeButton.setTextColor(appearance.mainColor)
        // The button gets the main color both as text color and as background tint.
        addTimeButton.backgroundTintList = ColorStateList.valueOf(appearance.mainColor)

        inputName.setTextColor(appearance.mainColor)
        inputType.setTextColor(appearance.mainColor)
        inputTopic.setTextColor(appearance.mainColor)
        inputDate.setTextColor(appearance.mainColor)
        inputDuration.setTextColor(appearance.mainColor)
    }

    /**
     * Initialization waits for onPostCreate so that all views and listeners from onCreate are
     * ready before the presenter starts calling back into the view. The detail and ask-customer
     * extras arrive as null when getIntent left them out, and the location flag falls back to
     * false.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        presenter.initialization(
                intent.getSerializableExtra(EXTRA_DETAIL) as Detail?,
                intent.getBooleanExtra(EXTRA_LOCATION, false),
                intent.getParcelableExtra<AskCustomerConfig>(EXTRA_ASK_CUSTOMER_CONFIG)
        )
    }

    override fun onDestroy() {
        // The presenter is released before the activity's own teardown.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled or other non-OK results are dropped, so the presenter keeps its previous
        // selection.
        if (resultCode != Activity.RESULT_OK) return
        // The request code chooses the shape of the result. Single-select codes read one item from
        // a "result_item" key, and multi-select codes read a list from a "result_items" key.
        when (requestCode) {
            ACTIVITY_RESULT_TYPE -> {
                val detailType = data?.getSerializableExtra("NewAppointmentObjectivesActivity#result_item")
                        as DetailType?
                presenter.onSelectTypesActivityResult(detailType)
            }
            ACTIVITY_RESULT_TYPES -> {
                val detailTypes =
                        data?.getSerializableExtra("NewAppointmentObjectivesActivity#result_items") as ArrayList<DetailType>
                presenter.onSelectTypesActivityResult(detailTypes)
            }
            ACTIVITY_RESULT_TOPIC -> {
                val detailTopic = data?.getSerializableExtra("NewAppointmentTopicsActivity#result_item")
                        as DetailTopic?
                presenter.onSelectTopicActivityResult(detailTopic)
            }
            ACTIVITY_RESULT_TOPICS -> {
                val detailTopics =
                        data?.getSerializableExtra("NewAppointmentTopicsActivity#result_items") as ArrayList<DetailTopic>
                presenter.onSelectTopicsActivityResult(detailTopics)
            }
        }
    }

    override fun showProgress(isShow: Boolean) {
        progress.show(isShow)
    }

    override fun onDurationSelected(duration: Duration) {
        presenter.onDetailDurationSelected(duration)
    }

    /**
     * After a date is picked, the duration field tap is replayed so the presenter can move
     * straight on to choosing the duration.
     */
    override fun onDateTimeSelected(dateTime: DateTime, isNoTime: Boolean) {
        presenter.onDetailDateTimeSelected(dateTime, isNoTime)
        presenter.onInputDurationFieldClicked()
    }

    override fun setupDetailName(name: String?) {
        // A null name leaves whatever is already in the field.
        name?.let { inputName.setText(it) }
    }

    override fun setupDetailDateTime(
            detailDateTime: DateTime?,
            isNoTime: Boolean,
    ) {
        // Formats with the date-only pattern when isNoTime is set, otherwise with the pattern that
        // includes the time. The app time-zone text is added only when a time is shown, and it
        // falls back to empty if none is available. A space is always inserted before it.
        if (detailDateTime != null) {
            val pattern =
                    if (isNoTime) DETAIL_DATE_TIME_PATTERN_NO_TIME else DETAIL_DATE_TIME_PATTERN
            val dateTimeString = detailDateTime.toString(pattern)
            val timeZoneText =
                    (if (isNoTime) null else appDisplayTimeZoneText) ?: ""
            inputDate.setText("$dateTimeString $timeZoneText")
        } else {
            inputDate.setText("No selected date")
        }
        // The add-time button is visible only for date-only values.
        addTimeButton.show(isNoTime)
    }

    override fun setupDetailDuration(detailDuration: Duration) {
        inputDuration.setText(detailDuration.label)
    }

    override fun setupDetailTypesTitle(detailsTypeFieldTitle: String) {
        typeLabel.hint = detailsTypeFieldTitle
    }

    override fun setupDetailTopicsTitle(detailsTopicFieldTitle: String) {
        topicLabel.hint = detailsTopicFieldTitle
    }

    /**
     * An empty list hides the whole field rather than clearing it; otherwise the names are shown
     * one per line.
     */
    override fun setupDetailTypes(detailTypes: List<DetailType>) {
        if (detailTypes.isNotEmpty()) {
            inputType.setText(detailTypes.joinToString(separator = "\n") { it.name })
        } else {
            hideDetailTypesField()
        }
    }

    override fun setupDetailTopics(detailTypes: List<DetailTopic>) {
        if (detailTypes.isNotEmpty()) {
            inputTopic.setText(detailTypes.joinToString(separator = "\n") { it.name })
        } else {
            hideDetailTopicsField()
        }
    }

    override fun showDetailTypesField() {
        inputType.show()
        typeLabel.show()
    }

    override fun showDetailTopicsField() {
        inputTopic.show()
        topicLabel.show()
    }

    override fun hideDetailTypesField() {
        inputType.gone()
        typeLabel.gone()
    }

    override fun hideDetailTopicsField() {
        inputTopic.gone()
        topicLabel.gone()
    }

    override fun showDurationChooserDialog(
            currentDuration: Duration,
            durationsList: List<Duration>,
    ) {
        // The preselected index is the first entry whose duration equals the current one;
        // indexOfFirst yields -1 when there is no match.
        DurationDialogFragment()
                .Builder()
                .setAppearance(appearance.mainColor)
                .setData(
                        durationsList.indexOfFirst { it.duration == currentDuration.duration },
                        durationsList,
                )
                .setCallback(this)
                .build()
                .show(supportFragmentManager, "DurationDialogFragment")
    }

    override fun showDateTimeChooserDialog(
            daysList: List<DateTime>,
            defDateTime: DateTime,
            isNoTime: Boolean,
    ) {
        // The picker is limited to the given days, opens at defDateTime and steps time in
        // 15-minute intervals.
        DateTimePickerDialogFragment()
                .Builder()
                .setAppearance(appearance.mainColor)
                .setDates(daysList)
                .setNoTime(isNoTime)
                .setTimeIntervalInMinutes(15)
                .setDefaultDateTime(defDateTime)
                .setCallback(this)
                .build()
                .show(supportFragmentManager, "DateTimePickerDialogFragment")
    }

    /**
     * The title passed on is the live hint, which the text watcher may have uppercased. Results
     * come back under ACTIVITY_RESULT_TYPE as a single item.
     */
    override fun goToSelectDetailTypeActivity(
            selectedDetailType: DetailType?,
            detailTypesAll: List<DetailType>,
    ) {
        val intent =
                NewAppointmentObjectivesActivity.getIntent(
                        this,
                        typeLabel.hint.toString(),
                        ArrayList(detailTypesAll),
                        selectedDetailType,
                )
        // The request code tells onActivityResult to expect a single-item result.
        startActivityForResult(intent, ACTIVITY_RESULT_TYPE)
    }

    override fun goToSelectDetailTopicActivity(
            selectedDetailTopic: DetailTopic?,
            detailTopicsAll: List<DetailTopic>,
    ) {
        val intent =
                NewAppointmentTopicsActivity.getIntent(
                        this,
                        topicLabel.hint.toString(),
                        ArrayList(detailTopicsAll),
                        selectedDetailTopic,
                )
        startActivityForResult(intent, ACTIVITY_RESULT_TOPIC)
    }

    /**
     * The multi-select variant sends the current selection as a list and uses
     * ACTIVITY_RESULT_TYPES, so the result is read back as a list.
     */
    override fun goToSelectDetailTypesActivity(
            selectedDetailTypes: List<DetailType>,
            detailTypesAll: List<DetailType>,
    ) {
        val intent =
                NewAppointmentObjectivesActivity.getIntent(
                        this,
                        typeLabel.hint.toString(),
                        ArrayList(detailTypesAll),
                        ArrayList(selectedDetailTypes),
                )
        startActivityForResult(intent, ACTIVITY_RESULT_TYPES)
    }

    /**
     * Same as the types variant, but targets the topics activity and routes the list result
     * through ACTIVITY_RESULT_TOPICS.
     */
    override fun goToSelectDetailTopicsActivity(
            selectedDetailTopics: List<DetailTopic>,
            detailTopicsAll: List<DetailTopic>,
    ) {
        val intent =
            NewAppointmentTopicsActivity.getIntent(
                this,
                topicLabel.hint.toString(),
                ArrayList(detailTopicsAll),
                ArrayList(selectedDetailTopics),
            )
        startActivityForResult(intent, ACTIVITY_RESULT_TOPICS)
    }

    override fun finishWithResult(
            detail: Detail,
            locationResetNeeded: Boolean,
            askCustomerConfig: AskCustomerConfig,
    ) {
        // The caller reads these three values using the public RESULT_ keys from the companion
        // object.
        val intent =
                Intent().apply {
                    putExtra(RESULT_DETAIL, detail)
                    putExtra(RESULT_IS_LOCATION_RESET_NEEDED, locationResetNeeded)
                    putExtra(RESULT_ASK_CUSTOMER_CONFIG, askCustomerConfig)
                }
        // The result has to be set before the activity closes, so that the caller receives
        // RESULT_OK with these extras.
        setResult(Activity.RESULT_OK, intent)
        onBackPressed()
    }

    override fun showWarningDialog(
            message: Int,
            title: Int,
    ) {
        alert(
                messageRes = message,
                titleRes = title,
        )
    }

    /**
     * Only the confirm button runs confirmClick; cancel just dismisses the dialog.
     */
    override fun showChangeLocationWarningDialog(
            message: Int,
            confirmClick: (() -> Unit),
    ) {
        alertDialog(
                messageRes = message,
                titleRes = R.string.warning,
                rightButtonTextRes = R.string.confirm,
                leftButtonTextRes = R.string.cancel,
                rightButtonAction = confirmClick,
        )
    }

    /**
     * The checked and enabled states are set before the listener is attached, so restoring the
     * initial state does not report a switch change to the presenter.
     */
    override fun setupDetailAskCustomer(askCustomerConfig: AskCustomerConfig) {
        switchAskQuestion.isChecked = askCustomerConfig.isAskCustomerChecked
        switchAskQuestion.isEnabled = askCustomerConfig.isAskCustomerEnable

        groupViewsAskCustomer.show(askCustomerConfig.isAskCustomerShow)
        switchAskQuestion.setOnCheckedChangeListener { _, isChecked ->
            presenter.onSwitchAskQuestionFieldClicked(isChecked)
            // Checking the switch hides the date-time views and the add-time button. Unchecking
            // restores them, showing the button only when the presenter's current value is
            // date-only.
            if (isChecked) {
                groupViewsDateTime.gone()
                addTimeButton.gone()
            } else {
                groupViewsDateTime.show()
                addTimeButton.show(presenter.isNoTime)
            }
        }
        // Applies the same date-time visibility rule once, to match the initial checked state.
        if (askCustomerConfig.isAskCustomerChecked) {
            groupViewsDateTime.gone()
        } else {
            groupViewsDateTime.show()
        }
    }

    /**
     * Clears the text but leaves the field visible, unlike setupDetailTypes with an empty list,
     * which hides the field.
     */
    override fun showDetailTypesEmptyState() {
        inputType.text.clear()
    }

    override fun showDetailTopicsEmptyState() {
        inputTopic.text.clear()
    }

    /**
     * Dismissing this alert finishes the activity without setting a result here.
     */
    override fun showNoAvailableDaysAlert() {
        alert(
            titleRes = R.string.warning,
            messageRes = R.string.appointment_create_no_available_days,
            action = { finish() },
        )
    }

    /**
     * Like the no-days alert, this closes the screen once dismissed and sets no result.
     */
    override fun showErrorAlert() {
        alert(
            titleRes = R.string.error,
            messageRes = R.string.try_again,
            action = { finish() },
        )
    }

    companion object {

        const val REQUEST_CODE = 100

        /**
         * These codes must stay distinct because onActivityResult routes on them, separating
         * single-item from list results.
         */
        private const val ACTIVITY_RESULT_TYPE = 115
        private const val ACTIVITY_RESULT_TYPES = 116
        private const val ACTIVITY_RESULT_TOPIC = 125
        private const val ACTIVITY_RESULT_TOPICS = 126


        /**
         * The launch extras are written by getIntent and read back in onPostCreate.
         */
        private val EXTRA_DETAIL by extrasKey("EXTRA_DETAIL")
        private val EXTRA_LOCATION by extrasKey("EXTRA_LOCATION")
        private val EXTRA_ASK_CUSTOMER_CONFIG by extrasKey("EXTRA_ASK_CUSTOMER_CONFIG")

        /**
         * Public, so the caller can read the values that finishWithResult puts into the result
         * intent.
         */
        val RESULT_DETAIL by extrasKey("RESULT_DETAIL")
        val RESULT_ASK_CUSTOMER_CONFIG by extrasKey("RESULT_ASK_CUSTOMER_CONFIG")
        val RESULT_IS_LOCATION_RESET_NEEDED by extrasKey("RESULT_IS_LOCATION_RESET_NEEDED")

        /**
         * Joda-Time patterns used by setupDetailDateTime: the full day name, the month name and
         * the day, plus a 12-hour time with AM/PM marker when a time is shown.
         */
        private const val DETAIL_DATE_TIME_PATTERN = "EEEE, MMMM d, hh:mm a"
        private const val DETAIL_DATE_TIME_PATTERN_NO_TIME = "EEEE, MMMM d"

        /**
         * The detail and ask-customer config are added only when they are non-null, so the
         * activity receives null for any that are omitted.
         */
        fun getIntent(
                activity: Activity,
                detail: Detail? = null,
                isLocationSelected: Boolean?,
                askCustomerConfig: AskCustomerConfig? = null,
        ) =
                Intent(activity, NewAppointmentDetailActivity::class.java).apply {
                    detail?.let { putExtra(EXTRA_DETAIL, it) }
                    askCustomerConfig?.let { putExtra(EXTRA_ASK_CUSTOMER_CONFIG, it) }
                    putExtra(EXTRA_LOCATION, isLocationSelected)
                }
    }
}
