/*
 * Runs the sign-up screen, where a user enters first name, last name, email, password and a
 * confirmation before an account is created. Text watchers on each field re-check it on every
 * keystroke and set a check icon or a hint, using the same password rule as the final check.
 * Pressing create runs validate(), and only when that returns true is the email passed to the
 * presenter's checkIfEmailRegister. The successCheckEmail callback then sends a Registration built
 * from the fields to register, and registerSuccess opens ConfirmRegistrationActivity with an
 * identical Registration. A right swipe, the link to login and finish() all close the screen with
 * a matching slide animation.
 */
package com.solviria.eventsthatflow.ui.component.login

import android.os.Bundle
import android.text.InputType
import android.text.SpannedString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.View
import android.view.View.OnFocusChangeListener
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.content.Intent
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.textfield.TextInputLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.buildsettings.AppBuildConfig
import com.solviria.eventsthatflow.components.SimpleTextWatcher
import com.solviria.eventsthatflow.databinding.ActivityRegistrationBinding
import com.solviria.eventsthatflow.ui.component.login.model.Registration
import com.solviria.eventsthatflow.ui.component.login.presenter.RegistrationPresenter
import com.solviria.eventsthatflow.ui.component.login.view.RegistrationView
import com.solviria.eventsthatflow.utils.OnSwipeTouchListener
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.boldify
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show

/**
 * Implements RegistrationView so the presenter can toggle progress, report errors and signal the
 * email-check and registration results back to this screen.
 */
class RegistrationActivity : BaseLoginActivity(), RegistrationView {

    private lateinit var binding: ActivityRegistrationBinding
    /**
     * Kept as a field because the same listener instance is attached to both the root container
     * and the content container.
     */
    private var swipeListener: OnSwipeTouchListener? = null

    /**
     * Created on first use, so the presenter only exists once a click or onDestroy touches it.
     */
    private val presenter: RegistrationPresenter by lazy { RegistrationPresenter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_registration)


        // Exactly one of the text logo or the image logo is visible, depending on the build flag.
        binding.includeLogo.logoText.show(AppBuildConfig.get().TEXT_LOGIN_LOGO)
        binding.includeLogo.logo.show(!AppBuildConfig.get().TEXT_LOGIN_LOGO)

        binding.root.applyEdgeToEdge()
        changeStatusBarIconToLight(this)
        // After edge-to-edge, the logo block gets only top system-window padding and the content
        // gets only bottom padding, so neither sits under the system bars.
        binding.includeLogo.root.applyOnlyPaddingSystemWindows(false, true, false, false)
        binding.contentContainer.applyOnlyPaddingSystemWindows(false, false, false, true)
        // Entering slides in from the right; the finish() override plays the reverse.
        overridePendingTransition(R.anim.slide_in_right_without_fade, R.anim.slide_out_left_without_fade)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Without this movement method, links in the terms and privacy text would render but not
        // respond to taps.
        binding.textTermsPrivacy.movementMethod = LinkMovementMethod.getInstance()

        // A right swipe closes the screen; finish() is overridden below, so the slide-out
        // animation still runs.
        swipeListener = object : OnSwipeTouchListener(this@RegistrationActivity) {

            override fun onSwipeRight() {
                super.onSwipeRight()
                finish()
            }
        }
        binding.rootContainer.setOnTouchListener(swipeListener)
        findViewById<View>(R.id.content_container).setOnTouchListener(swipeListener)

        binding.firstName.addTextChangedListener(object : SimpleTextWatcher() {

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Trimming means a name made only of spaces never gets the check icon.
                val text = s.toString().trim()
                setLabelCheck(text.isNotEmpty(), binding.tilFirstName)
            }
        })

        binding.lastName.addTextChangedListener(object : SimpleTextWatcher() {

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val text = s.toString().trim()
                setLabelCheck(text.isNotEmpty(), binding.tilLastName)
            }
        })

        binding.email.addTextChangedListener(object : SimpleTextWatcher() {

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val email = s.toString().trim()
                // The invalid-email hint stays visible for as long as the trimmed text fails the
                // platform email pattern, including while the field is empty.
                val isEmailValid = Patterns.EMAIL_ADDRESS.matcher(email).matches()
                setLabelCheck(isEmailValid, binding.tilEmailAddress)
                binding.invalidateEmail.show(!isEmailValid)
            }
        })

        binding.password.addTextChangedListener(object : SimpleTextWatcher() {

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val password = s.toString().trim()
                // Updates the four rule indicators, the field's check icon, the eye button and the
                // checklist visibility in one pass.
                passwordValidation(password, binding.showPasswordValidLength, binding.showPasswordValidUpper,
                        binding.showPasswordValidNumber, binding.showPasswordValidSymbol, binding.tilPassword,
                        binding.showPassword, binding.passwordValidationContainer)
            }
        })

        binding.confirmPassword.addTextChangedListener(object : SimpleTextWatcher() {

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val password = s.toString().trim()

                // The eye toggle appears only once the confirmation has text.
                binding.showConfirmPassword.show(password.isNotEmpty())

                // A match needs the confirmation to pass the password rule as well as equal the
                // trimmed password: "Abcdefg1!" in both fields shows the icon, while "abc" in both
                // still shows the mismatch hint.
                val isEqualConfirmPassword = isPasswordValidate(password) && password == binding
                        .password.text.toString().trim()
                if (isEqualConfirmPassword) {
                    binding.tilConfirmPassword.setEndIconDrawable(R.drawable.ic_sign_in_validate)
                    binding.showConfirmPasswordMatch.gone()
                } else {
                    binding.tilConfirmPassword.setEndIconDrawable(0)
                    binding.showConfirmPasswordMatch.show()
                }

            }
        })

        // The rule checklist appears on focus and hides on blur, but only while the password still
        // fails the rule; once it passes, the checklist stays hidden.
        binding.password.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            val password = binding.password.text.toString().trim()
            if (!isPasswordValidate(password)) {
                binding.passwordValidationContainer.show(hasFocus)
            } else {
                binding.passwordValidationContainer.gone()
            }
        }

        // Visibility of the mismatch hint on focus follows the main password field's rule result,
        // not the confirmation's text.
        binding.confirmPassword.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            val password = binding.password.text.toString().trim()
            if (!isPasswordValidate(password)) {
                binding.showConfirmPasswordMatch.show(hasFocus)
            } else {
                binding.showConfirmPasswordMatch.gone()
            }
        }

        binding.showPassword.setOnClickListener {
            showPassword(binding.password)
        }

        binding.showConfirmPassword.setOnClickListener {
            showPassword(binding.confirmPassword)
        }

        binding.create.setOnClickListener {
            // validate() returns true only when no error message was collected; otherwise it has
            // already shown the alert.
            val isValidate = validate()
            if (!isValidate) {
                return@setOnClickListener
            }

            val email = binding.email.text.toString().trim()
            // Registration is not sent here; it waits for the email check to report success
            // through successCheckEmail.
            presenter.checkIfEmailRegister(email)
        }

        binding.goToLogin.setOnClickListener {
            val intent = Intent(this@RegistrationActivity, LoginActivity::class.java)
            // With REORDER_TO_FRONT, an existing LoginActivity in the task is brought forward
            // instead of a second one being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            startActivity(intent)
            finish()
        }

        startBackgroundAnimation()

        // Focus lands on the first field after all listeners are attached.
        binding.firstName.requestFocus()
    }

    override fun onDestroy() {
        // The presenter is released before the activity's own teardown.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        // Runs for every close path (back, swipe, go-to-login), so each one slides out to the
        // right.
        overridePendingTransition(R.anim.slide_in_left_without_fade, R.anim.slide_out_right_without_fade)
    }

    override fun showProgress(isShow: Boolean) {
        binding.progress.show(isShow)
    }

    override fun successCheckEmail() {
        // Values are read again from the inputs at callback time; the fourth field repeats the
        // email, or "Personal" when the email is empty.
        presenter.register(
                Registration(
                        binding.firstName.text.toString().trim(),
                        binding.lastName.text.toString().trim(),
                        binding.email.text.toString().trim(),
                        if (binding.email.text.toString().trim().isNotEmpty())
                            binding.email.text.toString().trim() else "Personal",
                        binding.password.text.toString().trim()
                )
        )
    }

    override fun registerSuccess() {
        // Rebuilds the same Registration from the current field contents rather than reusing the
        // one sent to register.
        ConfirmRegistrationActivity.start(this@RegistrationActivity,
                Registration(
                        binding.firstName.text.toString().trim(),
                        binding.lastName.text.toString().trim(),
                        binding.email.text.toString().trim(),
                        if (binding.email.text.toString().trim().isNotEmpty())
                            binding.email.text.toString().trim() else "Personal",
                        binding.password.text.toString().trim()
                )
        )
    }

    override fun getBackgroundView(): ImageView {
        return binding.bg
    }

    override fun showErrorMessage(message: String) {
        makeAlert(R.string.error, message)
    }

    private fun isPasswordValidate(pass: String): Boolean {
        // Requires at least 8 characters, an uppercase letter, a non-word character and a digit;
        // "Abcdefg1!" passes, while "abcdefgh" fails three checks.
        return pass.length >= 8 && pass.matches("^(?=.*[A-Z]).+$".toRegex())
                && pass.matches("^(?=.*[\\W]).+$".toRegex())
                && pass.matches("^(?=.*[0-9]).+$".toRegex())
    }

    private fun validate(): Boolean {
        val stringBuilder = StringBuilder()

        val firstName = binding.firstName.text.toString().trim()
        if (firstName.isEmpty()) {
            stringBuilder.append(getString(R.string.registration_first_name_required))
        }

        val lastName = binding.lastName.text.toString().trim()
        if (lastName.isEmpty()) {
            stringBuilder.append(getString(R.string.registration_last_name_required))
        }
        val isEmailValid = Patterns.EMAIL_ADDRESS.matcher(binding.email.text.toString().trim()).matches()
        if (!isEmailValid) {
            stringBuilder.append(getString(R.string.registration_email_required))
        }

        val isPasswordValid = isPasswordValidate(binding.password.text.toString().trim())
                && isPasswordValidate(binding.confirmPassword.text.toString().trim())
                && binding.confirmPassword.text.toString().trim() == binding.password.text.toString().trim()

        if (!isPasswordValid) {
            stringBuilder.append(getString(R.string.registration_password_required))
        }

        // True when the builder is empty, that is when every check passed; the name reflects the
        // opposite of what it holds.
        val hasError = TextUtils.isEmpty(stringBuilder.toString())

        if (!hasError) {
            // All failing checks are joined into a single alert, in field order, rather than one
            // alert per field.
            makeAlert(R.string.warning, stringBuilder.toString())
        }

        return hasError
    }

    private fun showPassword(editPassword: EditText) {
        // Toggles between hidden and visible password text; any other input type is switched to
        // visible.
        if (editPassword.inputType == (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT)) {
            editPassword.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        } else {
            editPassword.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
        }

        // Puts the cursor back at the end of the text after the input type changes.
        editPassword.setSelection(editPassword.text.length)
    }

    private fun passwordValidation(
            pass: String,
            validPasswordLength: TextView,
            validPasswordUpper: TextView,
            validPasswordNumber: TextView,
            validPasswordSymbol: TextView,
            labelPassword: TextInputLayout,
            btnShowPassword: Button,
            validationPassword: View
    ) {
        // Repeats the four checks from isPasswordValidate separately, so each checklist row can
        // show its own state.
        val isValidPasswordLength = pass.length >= 8
        val isValidUpper = pass.matches("^(?=.*[A-Z]).+$".toRegex())
        val isValidSymbol = pass.matches("^(?=.*[\\W]).+$".toRegex())
        val isValidNumber = pass.matches("^(?=.*[0-9]).+$".toRegex())

        setValidate(isValidPasswordLength, validPasswordLength)
        setValidate(isValidUpper, validPasswordUpper)
        setValidate(isValidNumber, validPasswordNumber)
        setValidate(isValidSymbol, validPasswordSymbol)

        // The field's check icon appears only when all four rules pass at once.
        setLabelCheck(isValidPasswordLength && isValidUpper && isValidSymbol && isValidNumber, labelPassword)

        btnShowPassword.show(pass.isNotEmpty())
        // The checklist hides as soon as every rule passes and reappears if any rule fails again.
        validationPassword.show(!isValidPasswordLength || !isValidUpper || !isValidSymbol || !isValidNumber)
    }

    /**
     * A null layout makes this a no-op; passing 0 removes the end icon.
     */
    private fun setLabelCheck(isValid: Boolean, view: TextInputLayout?) {
        if (isValid) {
            view?.setEndIconDrawable(R.drawable.ic_sign_in_validate)
        } else {
            view?.setEndIconDrawable(0)
        }
    }

    /**
     * Puts a valid or invalid icon at the left edge of a checklist row, with no other compound
     * drawables.
     */
    private fun setValidate(isValid: Boolean, textView: TextView) {
        if (isValid) {
            textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_sign_in_validate),
                    null, null, null)
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_sign_in_invalidate),
                    null, null, null)
        }
    }

    private fun makeAlert(@StringRes header: Int, message: String) {

        // The message is trimmed before display; the title is bold, and the OK button text is
        // uppercased and bold.
        val messageText = SpannedString.valueOf(message.trim())
        alert(
                message = messageText,
                title = getString(header).boldify(),
                buttonText = getString(R.string.ok).toUpperCase().boldify(),
                titleColor = R.color.black_two,
                buttonColor = R.color.black_two
        )
    }
}
