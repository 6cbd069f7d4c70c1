/*
 * Runs one form for creating or editing a speaker, held as a Facilitator, and serves as the
 * SpeakerCreateEditView for SpeakerCreateEditPresenter. A caller builds the launching Intent with
 * a companion factory, which stores a start type, an optional speaker and an optional color;
 * onCreate reads the start type and calls initCreate or initEdit on the presenter. Tapping the
 * toolbar OK copies the eight text fields into a new Facilitator through speakerModel and gives it
 * to the presenter, which holds this activity as its view. closeScreenWithResult returns the
 * speaker with RESULT_OK and finishes only when the confirmation fragment reports done.
 */
package com.solviria.eventsthatflow.ui.component.speakercreateedit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import android.text.SpannedString
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivitySpeakerEditBinding
import com.solviria.eventsthatflow.domain.model.Facilitator
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.WellDoneFragment
import com.solviria.eventsthatflow.ui.component.speakercreateedit.presenter.SpeakerCreateEditPresenter
import com.solviria.eventsthatflow.ui.component.speakercreateedit.view.SpeakerCreateEditView
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.utils.HintCapitalizeTranslation
import com.solviria.eventsthatflow.utils.analytics.outside.OutsideAnalytics
import com.solviria.eventsthatflow.utils.analytics.outside.keys.OutsideLogEventKey
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight

class SpeakerCreateEditActivity : AdminActivity(), SpeakerCreateEditView {
    /**
     * Assigned at the start of onCreate; any read before setContentView runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivitySpeakerEditBinding
    /**
     * Built on first access, which is the start-type dispatch in onCreate, and given this activity
     * as its view.
     */
    private val presenter: SpeakerCreateEditPresenter by lazy { SpeakerCreateEditPresenter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_speaker_edit)

        binding.root.applyEdgeToEdge()
        changeStatusBarIconToLight()

        // This is the first read of appearance, so the lazy color lookup from the intent runs
        // here.
        binding.includeAppBar.appBar.setBackgroundColor(appearance.mainColor)
        binding.includeAppBar.appBar.apply {
            // Zeroes the top padding while keeping the other sides, before the helper adds padding
            // for the top system window.
            setPadding(paddingLeft, 0, paddingRight, paddingBottom)
            applyOnlyPaddingSystemWindows(top = true)
        }
        binding.svContent.apply {
            // With clipToPadding off, scrolled content draws into the bottom padding instead of
            // being cut off at it.
            clipToPadding = false
            applyOnlyPaddingSystemWindows(bottom = true)
        }
        // A missing extra reads as START_TYPE_UNKNOWN (0) and the activity throws; the companion
        // factories only ever write 1 or 2.
        when (intent.getIntExtra(KEY_START_TYPE, START_TYPE_UNKNOWN)) {
            START_TYPE_CREATE -> presenter.initCreate()
            // The edit path requires a Facilitator parcel under KEY_SPEAKER; if it is missing, the
            // !! throws a NullPointerException.
            START_TYPE_EDIT -> presenter.initEdit(intent.getParcelableExtra(KEY_SPEAKER)!!)
            START_TYPE_UNKNOWN -> {
                throw IllegalArgumentException("You must start this activity with one of methods: startCreate() or startEdit()")
            }
        }
        // Hint handling and colors are applied after the init call, and first name gets focus last
        // so typing starts there.
        setupHintTransformation()
        colorViews()
        binding.content.editSpeakerFirstName.requestFocus()
    }

    override fun showCreationToolbar() {
        binding.includeAppBar.toolbar.apply {
            setTitle(R.string.create_speaker)
            // speakerModel is read when OK is tapped, so the presenter gets the field text as it
            // is at that moment.
            setOkButton(R.string.create) { presenter.toolbarApplyClicked(speakerModel) }
            setCancelButton(R.string.cancel) { finish() }
        }
    }

    override fun showEditToolbar() {
        binding.includeAppBar.toolbar.apply {
            setTitle(R.string.update_speaker)
            setOkButton(R.string.update) { presenter.toolbarApplyClicked(speakerModel) }
            // Cancel finishes without setResult, so the caller gets RESULT_CANCELED unless
            // closeScreenWithResult has already run.
            setCancelButton(R.string.cancel) { finish() }
        }
    }

    /**
     * Copies each field only when its value is neither null nor empty, so a missing value leaves
     * the field's current text in place.
     */
    override fun fillProfileFields(speaker: Facilitator) {
        speaker.firstName.let { firstName ->
            if (!firstName.isNullOrEmpty()) {
                binding.content.editSpeakerFirstName.setText(firstName)
            }
        }
        speaker.lastName.let { lastName ->
            if (!lastName.isNullOrEmpty()) {
                binding.content.editSpeakerLastName.setText(lastName)
            }
        }
        speaker.email.let { email ->
            if (!email.isNullOrEmpty()) {
                binding.content.editSpeakerEmailAddress.setText(email)
            }
        }

        speaker.title.let { title ->
            if (!title.isNullOrEmpty()) {
                binding.content.editSpeakerTitle.setText(title)
            }
        }

        speaker.company.let { company ->
            if (!company.isNullOrEmpty()) {
                binding.content.editSpeakerCompany.setText(company)
            }
        }

        speaker.city.let { city ->
            if (!city.isNullOrEmpty()) {
                binding.content.editSpeakerCity.setText(city)
            }
        }

        speaker.degree.let { degree ->
            if (!degree.isNullOrEmpty()) {
                binding.content.editSpeakerDegree.setText(degree)
            }
        }

        speaker.biography.let { biography ->
            if (!biography.isNullOrEmpty()) {
                binding.content.editSpeakerBio.setText(biography)
            }
        }
    }

    /**
     * Wraps each of the eight input layouts with its EditText in a HintCapitalizeTranslation and
     * calls its apply().
     */
    private fun setupHintTransformation() {
        HintCapitalizeTranslation(
            binding.content.textInputLayoutSpeakerFirstName,
            binding.content.editSpeakerFirstName,
        ).apply()
        HintCapitalizeTranslation(
            binding.content.textInputLayoutSpeakerLastName,
            binding.content.editSpeakerLastName,
        ).apply()
        HintCapitalizeTranslation(
            binding.content.textInputLayoutSpeakerEmailAddress,
            binding.content.editSpeakerEmailAddress,
        ).apply()
        HintCapitalizeTranslation(
            binding.content.textInputLayoutSpeakerTitle,
            binding.content.editSpeakerTitle,
        ).apply()
        HintCapitalizeTranslation(
            binding.content.textInputLayoutSpeakerCompany,
            binding.content.editSpeakerCompany,
        ).apply()
        HintCapitalizeTranslation(
            binding.content.textInputLayoutSpeakerCity,
            binding.content.editSpeakerCity,
        ).apply()
        HintCapitalizeTranslation(
            binding.content.textInputLayoutSpeakerDegree,
            binding.content.editSpeakerDegree,
        ).apply()
        HintCapitalizeTranslation(
            binding.content.textInputLayoutSpeakerBio,
            binding.content.editSpeakerBio,
        ).apply()
    }

    /**
     * Each read builds a new Facilitator. An empty field becomes "" rather than null, so a blank
     * city gives city = "". Only the id comes from the presenter; every other value comes from the
     * form.
     */
    private val speakerModel: Facilitator
        get() = Facilitator().apply {
            id = presenter.processingSpeakerId
            firstName = binding.content.editSpeakerFirstName.text.toString()
            lastName = binding.content.editSpeakerLastName.text.toString()
            email = binding.content.editSpeakerEmailAddress.text.toString()
            title = binding.content.editSpeakerTitle.text.toString()
            company = binding.content.editSpeakerCompany.text.toString()
            city = binding.content.editSpeakerCity.text.toString()
            degree = binding.content.editSpeakerDegree.text.toString()
            biography = binding.content.editSpeakerBio.text.toString()
        }

    private val appearance: Appearance by lazy {
        // -1 is the marker for no color. A factory called with a null color stores null, which
        // reads back as this -1 default.
        intent.getIntExtra(KEY_APPEARANCE_COLOR, -1).let {
            // Any other int, including 0, becomes an Appearance directly; otherwise the named
            // appearance from AppearanceHandler is used.
            if (it != -1) Appearance(it) else AppearanceHandler.getAppearance("SPEAKERS_IPHONE")
        }
    }

    override fun closeScreenWithResult(speaker: Facilitator) {
        // The result is set before the fragment is shown, so the finish() that runs later from
        // done() delivers it to the caller.
        val intentData = Intent()
        intentData.putExtra(KEY_RESULT_DATA, speaker)
        setResult(Activity.RESULT_OK, intentData)
        val wellDoneFragment = WellDoneFragment().apply {
            color = appearance.mainColor
            title = this@SpeakerCreateEditActivity.getString(R.string.all_well_done)
            // The subtitle fills the has_been_successfully_added string with first and last name
            // joined by one space, e.g. "Ada Lovelace".
            subtitle = (
                this@SpeakerCreateEditActivity.getString(
                    R.string.has_been_successfully_added,
                    "${speaker.firstName} ${speaker.lastName}",
                )
            )
            setListener(object : WellDoneFragment.Listener {
                override fun done() {
                    finish()
                }
            })
        }
        wellDoneFragment.show(supportFragmentManager)
        // The logged event depends on how the activity was started: create logs its key alone,
        // while edit also logs the speaker id.
        when (intent.getIntExtra(KEY_START_TYPE, START_TYPE_UNKNOWN)) {
            START_TYPE_CREATE -> {
                OutsideAnalytics.get().logEvent(OutsideLogEventKey.ACTION_CREATE_SPEAKER)
            }

            START_TYPE_EDIT -> {
                OutsideAnalytics.get().logEvent(
                    OutsideLogEventKey.ACTION_UPDATE_SPEAKER, speaker.id ?: 0L)
            }
        }
    }

    override fun showErrorDialog(message: String?) {
        // A null message stays null rather than becoming an empty Spanned, and alert receives it
        // as it is.
        val spannedMessage: Spanned? = message?.let { SpannedString.valueOf(it) }
        alert(
            message = spannedMessage,
            titleRes = R.string.error_alert,
            buttonTextRes = R.string.ok
        )
    }

    override fun showInvalidEmailErrorDialog() {
        alert(
            messageRes = R.string.presentation_slide_text_events,
            titleRes = R.string.validation_alert,
            buttonTextRes = R.string.ok
        )
    }

    override fun showRequiredFieldsErrorDialog() {
        alert(
            messageRes = R.string.please_fill_all_required_fields,
            titleRes = R.string.validation_alert,
            buttonTextRes = R.string.ok
        )
    }

    override fun showProgress() {
        binding.progress.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding.progress.visibility = View.GONE
    }

    override fun hideKeyboard() {
        // Nothing happens when no view has focus, because the window token comes from the focused
        // view.
        currentFocus?.let {
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    /**
     * Text and hint of all eight fields use the appearance main color, the same color set on the
     * app bar in onCreate.
     */
    private fun colorViews() {
        binding.content.editSpeakerBio.apply {
            setTextColor(appearance.mainColor)
            setHintTextColor(appearance.mainColor)
        }
        binding.content.editSpeakerCity.apply {
            setTextColor(appearance.mainColor)
            setHintTextColor(appearance.mainColor)
        }
        binding.content.editSpeakerCompany.apply {
            setTextColor(appearance.mainColor)
            setHintTextColor(appearance.mainColor)
        }
        binding.content.editSpeakerDegree.apply {
            setTextColor(appearance.mainColor)
            setHintTextColor(appearance.mainColor)
        }
        binding.content.editSpeakerEmailAddress.apply {
            setTextColor(appearance.mainColor)
            setHintTextColor(appearance.mainColor)
        }
        binding.content.editSpeakerFirstName.apply {
            setTextColor(appearance.mainColor)
            setHintTextColor(appearance.mainColor)
        }
        binding.content.editSpeakerLastName.apply {
            setTextColor(appearance.mainColor)
            setHintTextColor(appearance.mainColor)
        }
        binding.content.editSpeakerTitle.apply {
            setTextColor(appearance.mainColor)
            setHintTextColor(appearance.mainColor)
        }
    }

    companion object {
        /**
         * Public so the launching screen can read the returned Facilitator from the result Intent.
         */
        const val KEY_RESULT_DATA =
            "com.solviria.eventsthatflow.ui.component.speakercreateedit.SpeakerCreateEditActivity#result_data"
        private const val KEY_SPEAKER =
            "com.solviria.eventsthatflow.ui.component.speakercreateedit.SpeakerCreateEditActivity#speaker"

        private const val KEY_START_TYPE =
            "com.solviria.eventsthatflow.ui.component.speakercreateedit.SpeakerCreateEditActivity" +
                "start_type"
        private const val KEY_APPEARANCE_COLOR =
            "com.solviria.eventsthatflow.ui.component.speakercreateedit.SpeakerCreateEditActivity" +
                ".appearance_color"
        /**
         * 0 doubles as the default for a missing start type, which is why onCreate treats it as
         * the unknown case.
         */
        private const val START_TYPE_UNKNOWN = 0
        private const val START_TYPE_CREATE = 1
        private const val START_TYPE_EDIT = 2

        /**
         * Returns the Intent without launching it; the caller starts it, and a null color gives
         * the fallback appearance.
         */
        fun startForCreateIntent(activity: Activity, appearanceColor: Int? = null) =
            Intent(activity, SpeakerCreateEditActivity::class.java).apply {
                putExtra(KEY_START_TYPE, START_TYPE_CREATE)
                putExtra(KEY_APPEARANCE_COLOR, appearanceColor)
            }

        fun startForEditIntent(activity: Activity, speaker: Facilitator, appearanceColor: Int? = null) =
            Intent(activity, SpeakerCreateEditActivity::class.java).apply {
                putExtra(KEY_START_TYPE, START_TYPE_EDIT)
                // Required for edit, since onCreate reads this parcel with a non-null assertion.
                putExtra(KEY_SPEAKER, speaker)
                putExtra(KEY_APPEARANCE_COLOR, appearanceColor)
            }
    }
}
