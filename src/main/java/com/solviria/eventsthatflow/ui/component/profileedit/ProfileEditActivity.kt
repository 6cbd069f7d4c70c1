/*
 * Shows an editable profile form whose colors come from an appearance chosen by the launch extras,
 * and keeps a presenter in step with what the user types. The start helper puts the extras on the
 * intent, and lazy properties read them back on first use. onCreate builds the layout, colors
 * every field and asks the presenter to load; the view callbacks setProfileInfo and
 * assignCustomFields then fill the fixed fields and append label fields. From onResume, every
 * tracked field streams its text to the presenter. Save runs validate, then hands over the custom
 * label pairs and calls saveProfile, and saveProfileComplete closes the screen.
 */
package com.solviria.eventsthatflow.ui.component.profileedit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.toSpanned
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import com.jakewharton.rxbinding2.widget.RxTextView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivityProfileEditBinding
import com.solviria.eventsthatflow.domain.model.LabelItem
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceAdminDelegate
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.ui.common.customizable_dialog.AppCustomizableDialogFragment
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.getTrimText
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showTryAgainDialog
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils
import io.reactivex.disposables.Disposable

class ProfileEditActivity : AdminActivity(), ProfileEditView {

    /**
     * Created on first access with this activity as its view, so onCreate's loadProfile call is
     * what creates it.
     */
    private val presenter: ProfileEditPresenter by lazy { ProfileEditPresenter(this) }

    private lateinit var binding: ActivityProfileEditBinding

    /**
     * The 0L fallback applies only when the extra is missing entirely; start always writes it,
     * with -1 as its own default.
     */
    private val userId: Long by lazy { intent.getLongExtra(EXTRA_USER_ID, 0L) }
    private val isAttendee: Boolean by lazy { intent.getBooleanExtra(EXTRA_IS_ATTENDEE, false) }
    private val isCompete: Boolean by lazy { intent.getBooleanExtra(EXTRA_IS_COMPETE, false) }
    private val isCompany: Boolean by lazy { intent.getBooleanExtra(EXTRA_IS_COMPANY, false) }

    /**
     * The lambda picks the appearance key: company profiles use one key and all others use the
     * second.
     */
    private val appearance: Appearance by AppearanceAdminDelegate {
        if (isCompany) "COMPANY_PROFILE" else "PROFILE_IPHONE"
    }

    /**
     * Branch order matters: the own-profile checks come before the attendee, compete and company
     * checks. For example, with userId not equal to AuthUtils.userId, isAttendee and isCompany
     * both true, and a non-default appearance, the result is the COMPANY_PEOPLE main color. With
     * the default appearance, the same flags give attendeesSectionColor, because the default
     * branch has no combined attendee-and-company case.
     */
    private val appearanceColor: Int by lazy {
        if (appearance.isDefaultColor) {
            if (userId == AuthUtils.userId && isCompany) DefaultAppearance.Color.companyMenuColor
            else if (userId == AuthUtils.userId) DefaultAppearance.Color.attendeesSectionColor
            else if (isAttendee) DefaultAppearance.Color.attendeesSectionColor
            else if (isCompete) DefaultAppearance.Color.competeSectionColor
            else if (isCompany) DefaultAppearance.Color.companyMenuColor
            else DefaultAppearance.Color.profileSectionColor
        } else if (userId == AuthUtils.userId && isCompany) {
            AppearanceHandler.getAppearance("COMPANY_HOME").mainColor
        } else if (userId == AuthUtils.userId) {
            AppearanceHandler.getAppearance("HOME_IPHONE").mainColor
        } else if (isAttendee && isCompany) {
            AppearanceHandler.getAppearance("COMPANY_PEOPLE").mainColor
        } else if (isAttendee) {
            AppearanceHandler.getAppearance("PEOPLE_IPHONE").mainColor
        } else if (isCompete) {
            AppearanceHandler.getAppearance("COMPETE").mainColor
        } else if (isCompany) {
            AppearanceHandler.getAppearance("COMPANY_HOME").mainColor
        } else {
            AppearanceHandler.getAppearance("HOME_IPHONE").mainColor
        }
    }

    companion object {
        private const val EXTRA_USER_ID = "com.solviria.eventsthatflow.ui.component.profileedit.ProfileEditActivity#user_id"
        private const val EXTRA_IS_ATTENDEE = "com.solviria.eventsthatflow.ui.component.profileedit.ProfileEditActivity#is_attendee"
        private const val EXTRA_IS_COMPETE = "com.solviria.eventsthatflow.ui.component.profileedit.ProfileEditActivity#is_compete"
        private const val EXTRA_IS_COMPANY = "com.solviria.eventsthatflow.ui.component.profileedit.ProfileEditActivity#is_company"
        /**
         * Every flag defaults to false and userId to -1, so a bare call opens the screen with the
         * -1 id compared against AuthUtils.userId.
         */
        fun start(context: Context, isCompany: Boolean = false, isCompete: Boolean = false, isAttendee: Boolean = false, userId: Long = -1) {
            val intent = Intent(context, ProfileEditActivity::class.java)
            intent.putExtra(EXTRA_IS_COMPANY, isCompany)
            intent.putExtra(EXTRA_IS_COMPETE, isCompete)
            intent.putExtra(EXTRA_IS_ATTENDEE, isAttendee)
            intent.putExtra(EXTRA_USER_ID, userId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_edit)
        applyEdgeToEdge(binding.root)
        changeStatusBarIconToLight(this)

        binding.includeAppBar.appBar.setBackgroundColor(appearanceColor)
        // Zeroes only the top padding and keeps the other sides, just before the system-window
        // helper is applied to the top edge.
        binding.includeAppBar.appBar.apply { setPadding(paddingLeft, 0, paddingRight, paddingBottom) }
        binding.includeAppBar.appBar.applyOnlyPaddingSystemWindows(
            top = true
        )
        // With clipping off, children can draw into the bottom padding that the next call adds, so
        // content scrolls through that area instead of being cut off at it.
        binding.nestedScrollViewContent.clipToPadding = false
        binding.nestedScrollViewContent.applyOnlyPaddingSystemWindows(
            bottom = true
        )
        binding.includeAppBar.toolbar.setTitle(R.string.profile_edit_title)
        // Save goes through onSaveClick and its validation, while cancel simply runs
        // onBackPressed.
        binding.includeAppBar.toolbar.setOkButton(R.string.profile_edit_toolbar_save) { onSaveClick() }
        binding.includeAppBar.toolbar.setCancelButton(R.string.profile_edit_toolbar_cancel) { onBackPressed() }


        presenter.loadProfile()
        // Both the text and the hint of every fixed field take the appearance color, password
        // fields included.
        changeTextColor(
            appearanceColor, binding.firstName, binding.lastName,
            binding.email, binding.password,
            binding.passwordConfirm,
            binding.phone, binding.instagram, binding.twitter, binding.snapchat,
            binding.facebook, binding.linkedin, binding.title, binding.company,
            binding.officeAddress, binding.motto, binding.bio,
            binding.favoriteMovie, binding.favoriteSong, binding.favoriteQuote,
            binding.assistantEmail, binding.assistantName, binding.assistantPhone
        )

        // Only the three handle fields get the "@" watcher, which matches the "@" that
        // setProfileInfo puts before these three values.
        addWatcher(binding.instagram)
        addWatcher(binding.twitter)
        addWatcher(binding.snapchat)
    }

    override fun onResume() {
        super.onResume()
        // RxTextView.textChanges emits the field's current text as soon as it subscribes, so the
        // presenter receives every value at once and then each edit after that. The password field
        // has no stream; only passwordConfirm is forwarded, as the new password. Because validate
        // requires the two fields to match before saving, the forwarded value equals the password
        // at save time.
        addSubscriptionList(
            textChanges(binding.firstName, success = { presenter.changeFirstName(it) }),
            textChanges(binding.lastName, success = { presenter.changeLastName(it) }),
            textChanges(binding.email, success = { presenter.changeEmail(it) }),
            textChanges(binding.phone, success = { presenter.changePhone(it) }),
            textChanges(binding.instagram, success = { presenter.changeInstagram(it) }),
            textChanges(binding.twitter, success = { presenter.changeTwitter(it) }),
            textChanges(binding.snapchat, success = { presenter.changeSnapchat(it) }),
            textChanges(binding.facebook, success = { presenter.changeFacebook(it) }),
            textChanges(binding.linkedin, success = { presenter.changeLinkedin(it) }),
            textChanges(binding.title, success = { presenter.changeTitle(it) }),
            textChanges(binding.company, success = { presenter.changeCompany(it) }),
            textChanges(binding.officeAddress, success = { presenter.changeOfficeAddress(it) }),
            textChanges(binding.motto, success = { presenter.changeMotto(it) }),
            textChanges(binding.bio, success = { presenter.changeBiography(it) }),
            textChanges(binding.favoriteMovie, success = { presenter.changeFavoriteMovie(it) }),
            textChanges(binding.favoriteSong, success = { presenter.changeFavoriteSong(it) }),
            textChanges(binding.favoriteQuote, success = { presenter.changeFavoriteQuote(it) }),
            textChanges(binding.assistantName, success = { presenter.changeAssistantName(it) }),
            textChanges(binding.assistantEmail, success = { presenter.changeAssistantEmail(it) }),
            textChanges(binding.assistantPhone, success = { presenter.changeAssistantPhone(it) }),
            textChanges(binding.passwordConfirm, success = { presenter.changeNewPassword(it) })
        )
    }

    /**
     * Converts each CharSequence emission to a String. On error the throwable is passed to L.e and
     * then to the optional error callback, but every caller here supplies only success.
     */
    private fun textChanges(editText: EditText, success: ((text: String) -> Unit)? = null, error: ((Throwable) -> Unit)? = null): Disposable =
        RxTextView.textChanges(editText)
            .map { it.toString() }
            .subscribe({ success?.invoke(it) }, { L.e(it); error?.invoke(it) })

    override fun showError() = showTryAgainDialog()

    override fun showProgress() = binding.progress.show()

    override fun hideProgress() = binding.progress.gone()

    override fun saveProfileComplete() = finish()

    override fun hideError() {}

    /**
     * setText on these fields fires the textChanges subscriptions made in onResume, so values
     * loaded here flow back to the presenter.
     */
    override fun setProfileInfo(viewModel: ProfileEditViewModel) {
        binding.firstName.setText(viewModel.firstName)
        binding.firstName.setText(viewModel.firstName)
        binding.lastName.setText(viewModel.lastName)
        binding.email.setText(viewModel.email)
        binding.phone.setText(viewModel.phone)
        // The three handles are shown with an "@" in front and are left untouched when null.
        // Because the fields are normally unfocused at this point, the "@" watcher does not add a
        // second one.
        if (viewModel.instagram != null) binding.instagram.setText("@" + viewModel.instagram)
        if (viewModel.twitter != null) binding.twitter.setText("@" + viewModel.twitter)
        if (viewModel.snapchat != null) binding.snapchat.setText("@" + viewModel.snapchat)
        binding.facebook.setText(viewModel.facebook)
        binding.linkedin.setText(viewModel.linkedin)
        binding.title.setText(viewModel.title)
        binding.company.setText(viewModel.company)
        binding.officeAddress.setText(viewModel.officeAddress)
        binding.motto.setText(viewModel.motto)
        binding.bio.setText(viewModel.biography)
        binding.favoriteMovie.setText(viewModel.favoriteMovie)
        binding.favoriteSong.setText(viewModel.favoriteSong)
        binding.favoriteQuote.setText(viewModel.favoriteQueote)
        binding.assistantName.setText(viewModel.assistantName)
        binding.assistantEmail.setText(viewModel.assistantEmail)
        binding.assistantPhone.setText(viewModel.assistantPhone)
    }

    /**
     * Each item becomes a new row appended after the children already in linearLayoutContent, so a
     * second call adds another set of rows rather than replacing the first.
     */
    override fun assignCustomFields(list: List<LabelItem>) {
        list.forEach { binding.linearLayoutContent.addView(makeLabelFieldView(it, binding.linearLayoutContent)) }
    }

    /**
     * The row is inflated without attaching it, so the caller decides where it goes; its label and
     * input take the same appearance color as the fixed fields.
     */
    private fun makeLabelFieldView(field: LabelItem, parent: LinearLayout): View {
        val fieldView = layoutInflater.inflate(R.layout.profile_edit_label_field, parent, false) as LinearLayout
        val textViewMain = fieldView.findViewById<TextView>(R.id.profile_edit_label_field_tv)
        val editTextView = fieldView.findViewById<EditText>(R.id.profile_edit_label_field_et)
        editTextView.setTextColor(appearanceColor)
        editTextView.setHintTextColor(appearanceColor)
        textViewMain.text = field.label
        editTextView.setText(field.text)
        return fieldView
    }

    /**
     * Nothing reaches the presenter unless validate passes. Custom-field values are read from the
     * views only at this point, whereas the fixed fields have been streamed all along.
     */
    private fun onSaveClick() {
        if (validate()) {
            presenter.saveCustomFields(retrieveCustomFields())
            presenter.saveProfile()
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure, which shows one message and
     * focuses the field at fault where one applies. Email, first name and last name are required;
     * an empty one opens the required-fields dialog. The assistant email, phone and assistant
     * phone are checked only when they are non-empty.
     */
    private fun validate(): Boolean {
        val email = binding.email
        if (email.getTrimText().isBlank()) {
            showDialogRequiredFieldsEmpty()
            email.requestFocus()
            return false
        }
        if (binding.email.invalidEmail()) {
            showValidationError(getString(R.string.validate_message_email_invalid))
            email.requestFocus()
            return false
        }
        val firstName = binding.firstName
        if (firstName.getTrimText().isBlank()) {
            showDialogRequiredFieldsEmpty()
            firstName.requestFocus()
            return false
        }
        val lastName = binding.lastName
        if (lastName.getTrimText().isBlank()) {
            showDialogRequiredFieldsEmpty()
            lastName.requestFocus()
            return false
        }
        val assistantEmail = binding.assistantEmail
        if (assistantEmail.getTrimText().isNotEmpty()) {
            if (assistantEmail.invalidEmail()) {
                showValidationError(getString(R.string.validate_message_asistant_email_invalid))
                assistantEmail.requestFocus()
                return false
            }
        }
        val phone = binding.phone
        if (phone.getTrimText().isNotEmpty()) {
            if (phone.invalidPhone()) {
                showValidationError(getString(R.string.validate_message_phone_invalid))
                phone.requestFocus()
                return false
            }
        }
        val assistantPhone = binding.assistantPhone
        if (assistantPhone.getTrimText().isNotEmpty()) {
            if (assistantPhone.invalidPhone()) {
                showValidationError(getString(R.string.validate_message_assistant_phone_invalid))
                assistantPhone.requestFocus()
                return false
            }
        }
        // Both fields being empty skips the block, which leaves the password unchanged. Filling in
        // only one fails the match check, because the other one is empty.
        val password = binding.password.getTrimText()
        val passwordConfirm = binding.passwordConfirm.getTrimText()
        if (password.isNotEmpty() || passwordConfirm.isNotEmpty()) {
            if (password != passwordConfirm) {
                showValidationError(getString(R.string.pass_validation_passwords_do_not_match))
                return false
            }
            // For example, "Abcdefg1" passes: it has 8 characters, an uppercase A and a digit.
            // "abcdefg1" fails because it has no uppercase letter, and "Abcdefgh" fails because it
            // has no digit, underscore or symbol.
            if (!password.isPasswordValidate() || !passwordConfirm.isPasswordValidate()) {
                showValidationError(getString(R.string.pass_validation_hint))
                return false
            }
        }
        return true
    }

    private fun EditText?.invalidEmail(): Boolean {
        if (this == null) return true
        val text = getTrimText()
        setText(text)
        val emailPattern = Patterns.EMAIL_ADDRESS
        return !emailPattern.matcher(text).matches()
    }

    /**
     * Works like invalidEmail, but matches the trimmed text against Patterns.PHONE.
     */
    private fun EditText?.invalidPhone(): Boolean {
        if (this == null) return true
        val text = getTrimText()
        setText(text)
        val phonePattern = Patterns.PHONE
        return !phonePattern.matcher(text).matches()
    }

    private fun showDialogRequiredFieldsEmpty() {
        val dialog = AppCustomizableDialogFragment()
            .Builder()
            .setHeaderType(AppCustomizableDialogFragment.VIEW_TYPE_HEADER_TEXT)
            .setHeaderText(titleRes = R.string.validation_alert)
            .addBodyPlainTextView(textRes = R.string.please_fill_all_required_fields)
            .setFooterType(AppCustomizableDialogFragment.VIEW_TYPE_FOOTER_SINGLE_MIDDLE_BUTTON)
            .setFooterButtonText(getString(R.string.ok).toUpperCase().toSpanned())
            .build()
        // The listener just runs whatever action the dialog passes in, if there is one.
        dialog.setOnItemClickListener { event ->
            event?.invoke()
        }
        dialog.show(supportFragmentManager, "fragment_profile_edit_validation")
    }

    private fun showValidationError(message: String) {
        alert(
            titleRes = R.string.all_validation_error,
            message = message.toSpanned(),
            buttonTextRes = R.string.ok
        )
    }

    /**
     * The lookaheads require at least 8 characters, at least one uppercase letter, and at least
     * one digit, underscore or other non-word character.
     */
    private fun String.isPasswordValidate(): Boolean {
        val pattern = "^(?=.{8,})(?=.*[A-Z])(?=.*(\\d|_|[^\\w])).+$"
        return pattern.toRegex().matches(this)
    }

    /**
     * Registers every subscription from onResume with the activity's disposables container in a
     * single call.
     */
    private fun addSubscriptionList(vararg disposable: Disposable) = disposables.addAll(*disposable)

    private fun changeTextColor(color: Int, vararg textView: TextView) {
        textView.forEach { v ->
            v.setTextColor(color)
            v.setHintTextColor(color)
        }
    }

    /**
     * Walks every LinearLayout child of the content container and pairs the text of its label with
     * the text of its input, in on-screen order.
     */
    private fun retrieveCustomFields(): List<Pair<String, String>> {
        val list = mutableListOf<Pair<String, String>>()
        binding.linearLayoutContent.children.forEach {
            if (it is LinearLayout) {
                val label = it.findViewById<TextView>(R.id.profile_edit_label_field_tv)
                val text = it.findViewById<EditText>(R.id.profile_edit_label_field_et)
                list.add(Pair(label.text.toString(), text?.text.toString()))
            }
        }
        return list
    }

    // Prefixes the handle with "@" while the user types into the field
    private fun addWatcher(editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The Elvis operator binds tighter than >= here, so the condition is a length of
                // at least 1. The focus check keeps programmatic setText calls from being
                // rewritten.
                if (editText.hasFocus() && s?.length ?: 0 >= 1 && !s.toString().startsWith("@")) {
                    // This setText triggers afterTextChanged again, but the new text starts with
                    // "@", so it does not loop. The cursor is set to 2, which is the end after a
                    // first typed character: "a" becomes "@a". A multi-character paste such as
                    // "abc" becomes "@abc", with the cursor placed after "a".
                    editText.setText("@$s")
                    editText.setSelection(2)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }
}
