/*
 * Provides the admin screen for creating a new attendee, with the activity acting as the passive
 * view and NewAttendeePresenter holding the logic. When the toolbar's create button is pressed,
 * the activity copies the form into an AttendeeFormModel and hands it to the presenter. The
 * presenter answers through NewAttendeeView callbacks: an error alert, a loading state, or
 * finishWithNewAttendee / finishWithCancel. A color passed through the launching intent tints the
 * app bar, fields, switch and success dialog. Callers start the screen with getIntent and read the
 * created SeminarUser back with getResult.
 */
package com.solviria.eventsthatflow.ui.component.attendee_create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.view.updatePadding
import androidx.core.widget.NestedScrollView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputLayout
import com.kyleduo.switchbutton.SwitchButton
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.WellDoneFragment
import com.solviria.eventsthatflow.ui.component.attendee_create.model.AttendeeFormModel
import com.solviria.eventsthatflow.ui.component.attendee_create.presenter.NewAttendeePresenter
import com.solviria.eventsthatflow.ui.component.attendee_create.view.NewAttendeeView
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.ui.widget.AppProgressBar
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.utils.HintCapitalizeTranslation
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.createDrawable
import com.solviria.eventsthatflow.utils.extention.show
import java.io.Serializable

class NewAttendeeActivity : AdminActivity(), NewAttendeeView {
    /**
     * Created lazily with this activity as its view, and first touched in onCreate after
     * setContentView, so any view callback it makes can find inflated views.
     */
    private val presenter: NewAttendeePresenter by lazy { NewAttendeePresenter(this) }
    private val progressBar: AppProgressBar by lazy { findViewById(R.id.appProgressBar_new_attendee_progress) }

    /**
     * All view properties are lazy findViewById lookups, so none may be read before setContentView
     * in onCreate, or they resolve to null.
     */
    private val firstNameField: EditText by lazy { findViewById(R.id.editText_new_attendee_first_name) }
    private val lastNameField: EditText by lazy { findViewById(R.id.editText_new_attendee_last_name) }
    private val emailField: EditText by lazy { findViewById(R.id.editText_new_attendee_email) }
    private val phoneNumberField: EditText by lazy { findViewById(R.id.editText_new_attendee_phone) }
    private val titleField: EditText by lazy { findViewById(R.id.editText_new_attendee_title) }
    private val companyField: EditText by lazy { findViewById(R.id.editText_new_attendee_company) }
    private val sendEmailCheck: SwitchButton by lazy { findViewById(R.id.sendInvitationEmailCheck) }

    private val textInputLayoutFirstName: TextInputLayout by lazy { findViewById(R.id.textInputLayout_new_attendee_first_name) }
    private val textInputLayoutLastName: TextInputLayout by lazy { findViewById(R.id.textInputLayout_new_attendee_last_name) }
    private val textInputLayoutEmail: TextInputLayout by lazy { findViewById(R.id.textInputLayout_new_attendee_email) }
    private val textInputLayoutPhone: TextInputLayout by lazy { findViewById(R.id.textInputLayout_new_attendee_phone) }
    private val textInputLayoutTitle: TextInputLayout by lazy { findViewById(R.id.textInputLayout_new_attendee_title) }
    private val textInputLayoutCompany: TextInputLayout by lazy { findViewById(R.id.textInputLayout_new_attendee_company) }

    private val toolbar: AppToolbar by lazy { findViewById(R.id.toolbar) }
    private val appBar: AppBarLayout by lazy { findViewById(R.id.app_bar) }

    /**
     * When getIntent was called without a color, the stored extra is null and getIntExtra falls
     * back to -1, which selects the appearance main color. An extra equal to -1 is handled the
     * same way.
     */
    private val appearanceColor: Int by lazy {
        intent.getIntExtra(EXTRA_KEY_COLOR, -1)
            .takeIf { it != -1 } ?: AppearanceHandler.getAppearance("PEOPLE_IPHONE").mainColor
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_attendee)
        val mainContent = findViewById<View>(R.id.main_content)
        applyEdgeToEdge(mainContent)
        changeStatusBarIconToLight(this)

        appBar.apply {
            // Clears any top padding from the layout before the system-window top padding is
            // applied, so the app bar is not padded twice.
            updatePadding(top = 0)
            setBackgroundColor(appearanceColor)
            applyOnlyPaddingSystemWindows(top = true)
        }

        findViewById<NestedScrollView>(R.id.sv_content).apply {
            // With clipping off, scrolled content can draw into the bottom inset padding instead
            // of being cut off at it.
            clipToPadding = false
            applyOnlyPaddingSystemWindows(bottom = true)
        }

        toolbar.setTitle(getString(R.string.new_attendee_title))
        // Runs before the toolbar buttons are wired, so the fields already exist if the presenter
        // fills them through assignAttendee.
        presenter.prepareView()

        toolbar.setOkButton(R.string.create) {
            // The form is read at click time, so the presenter receives whatever the fields hold
            // at that moment.
            presenter.onCreateAttendeeClick(retrieveAttendee())
        }
        toolbar.setCancelButton(R.string.cancel) {
            presenter.onCancelClick()
        }

        setupHintTransformation()
        recolorEditTexts()
    }

    override fun showLoading(isLoading: Boolean) {
        // The explicit qualifier calls NewAttendeeView's own implementation, and the progress bar
        // is then shown or hidden to match.
        super<NewAttendeeView>.showLoading(isLoading)
        progressBar.show(isLoading)
    }

    /**
     * Fills only the six text fields; the invitation switch keeps its current state.
     */
    override fun assignAttendee(attendeeFormModel: AttendeeFormModel) {
        firstNameField.setText(attendeeFormModel.firstName)
        lastNameField.setText(attendeeFormModel.lastName)
        emailField.setText(attendeeFormModel.email)
        phoneNumberField.setText(attendeeFormModel.phoneNumber)
        titleField.setText(attendeeFormModel.title)
        companyField.setText(attendeeFormModel.company)
    }

    private fun setupHintTransformation() {
        HintCapitalizeTranslation(textInputLayoutFirstName, firstNameField).apply()
        HintCapitalizeTranslation(textInputLayoutLastName, lastNameField).apply()
        HintCapitalizeTranslation(textInputLayoutEmail, emailField).apply()
        HintCapitalizeTranslation(textInputLayoutPhone, phoneNumberField).apply()
        HintCapitalizeTranslation(textInputLayoutTitle, titleField).apply()
        HintCapitalizeTranslation(textInputLayoutCompany, companyField).apply()
    }

    /**
     * Builds a fresh model on every call. Text is taken exactly as typed, with no trimming, so
     * empty fields arrive as empty strings for the presenter to validate.
     */
    private fun retrieveAttendee(): AttendeeFormModel {
        return AttendeeFormModel().apply {
            firstName = firstNameField.text.toString()
            lastName = lastNameField.text.toString()
            email = emailField.text.toString()
            phoneNumber = phoneNumberField.text.toString()
            company = companyField.text.toString()
            title = titleField.text.toString()
            sendInvitationEmail = sendEmailCheck.isChecked
        }
    }

    /**
     * Gives every field's text and hint the same appearance color, then builds the switch's back
     * drawable from that color so the whole form matches the app bar.
     */
    private fun recolorEditTexts() {
        firstNameField.run {
            setTextColor(appearanceColor)
            setHintTextColor(appearanceColor)
        }
        lastNameField.run {
            setTextColor(appearanceColor)
            setHintTextColor(appearanceColor)
        }
        emailField.run {
            setTextColor(appearanceColor)
            setHintTextColor(appearanceColor)
        }
        phoneNumberField.run {
            setTextColor(appearanceColor)
            setHintTextColor(appearanceColor)
        }
        titleField.run {
            setTextColor(appearanceColor)
            setHintTextColor(appearanceColor)
        }
        companyField.run {
            setTextColor(appearanceColor)
            setHintTextColor(appearanceColor)
        }
        sendEmailCheck.setBackDrawable(sendEmailCheck.createDrawable(appearanceColor))
    }

    /**
     * Each validation alert shares one title resource and differs only in its message.
     */
    override fun showFirstNameError() {
        alert(titleRes = R.string.all_validation_error, messageRes = R.string.new_customer_enter_valid_first_name)
    }

    override fun showLastNameError() {
        alert(titleRes = R.string.all_validation_error, messageRes = R.string.new_customer_enter_valid_last_name)
    }

    override fun showEmailError() {
        alert(titleRes = R.string.all_validation_error, messageRes = R.string.new_customer_enter_valid_email)
    }

    /**
     * Used directly by the presenter and by the two password callbacks below, which pass fixed
     * string resources.
     */
    override fun showPasswordError(messageRes: Int) {
        alert(titleRes = R.string.all_validation_error, messageRes = messageRes)
    }

    override fun showPasswordsDoNotMatchError() {
        showPasswordError(R.string.pass_validation_passwords_do_not_match)
    }

    override fun showPasswordRequiredError() {
        showPasswordError(R.string.registration_password_required)
    }

    /**
     * The result is set before the dialog appears, so it is already in place when finish runs. The
     * activity stays open until the dialog's done callback fires.
     */
    override fun finishWithNewAttendee(attendee: SeminarUser) {
        Intent().apply {
            putExtra(EXTRA_RESULT_NEW_ATTENDEE, attendee)
        }.also {
            setResult(Activity.RESULT_OK, it)
        }

        WellDoneFragment().apply {
            color = appearanceColor
            title = this@NewAttendeeActivity.getString(R.string.all_well_done)
            // The subtitle is formatted with the attendee's full name.
            subtitle = this@NewAttendeeActivity.getString(R.string.all_well_done_created_message, attendee.fullName)
            setListener(object : WellDoneFragment.Listener {
                override fun done() {
                    finish()
                }
            })
        }.show(supportFragmentManager)
    }

    /**
     * Sets no result data, so getResult returns null for a cancel.
     */
    override fun finishWithCancel() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    companion object {
        private const val EXTRA_KEY_COLOR = "com.solviria.eventsthatflow.EXTRA_KEY_COLOR"
        const val EXTRA_RESULT_NEW_ATTENDEE = "com.solviria.eventsthatflow.EXTRA_RESULT_NEW_ATTENDEE"

        /**
         * The cast makes a nullable Int fit the Serializable putExtra overload, so a null color is
         * stored as a null extra, which appearanceColor then treats as absent.
         */
        fun getIntent(activity: Activity, color: Int? = null): Intent {
            return Intent(activity, NewAttendeeActivity::class.java).putExtra(EXTRA_KEY_COLOR, color as Serializable?)
        }

        /**
         * Returns null when data is null, for example after a cancel, or when the extra is
         * missing.
         */
        fun getResult(data: Intent?): SeminarUser? {
            return data?.getParcelableExtra(EXTRA_RESULT_NEW_ATTENDEE)
        }
    }
}
