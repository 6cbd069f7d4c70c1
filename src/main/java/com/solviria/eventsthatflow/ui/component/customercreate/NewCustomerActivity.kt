/*
 * Shows a form for creating a customer, or for editing one passed in through the launch intent,
 * and returns the saved customer to the caller as the activity result. NewCustomerPresenter holds
 * the logic and calls back through the NewCustomerView methods to fill fields, set the header,
 * show validation alerts and finish. onCreate must assign the binding before anything reads it,
 * then hands the optional existing customer to the presenter. When OK is pressed, the custom label
 * fields and the fixed form fields are read back from the views and passed to the presenter, and
 * the flags in the intent pick which admin appearance colours the screen.
 */
package com.solviria.eventsthatflow.ui.component.customercreate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import com.google.android.material.textfield.TextInputLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivityNewCustomerBinding
import com.solviria.eventsthatflow.domain.model.LabelItem
import com.solviria.eventsthatflow.domain.model.customer.CompanyCustomerFullItemModel
import com.solviria.eventsthatflow.domain.model.customer.Customer
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceAdminDelegate
import com.solviria.eventsthatflow.ui.common.WellDoneFragment
import com.solviria.eventsthatflow.ui.component.customercreate.model.CustomerFormModel
import com.solviria.eventsthatflow.ui.component.customercreate.presenter.NewCustomerPresenter
import com.solviria.eventsthatflow.ui.component.customercreate.view.NewCustomerView
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.utils.HintCapitalizeTranslation
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.show

class NewCustomerActivity : AdminActivity(), NewCustomerView {
    /**
     * Intent extra keys shared by getIntent, the lazy flag readers and getResult, so a key must
     * match in all three places.
     */
    companion object {
        const val EXTRA_EXISTING_CUSTOMER = "com.solviria.eventsthatflow.EXTRA_EXISTING_CUSTOMER"
        const val EXTRA_RESULT_NEW_CUSTOMER = "com.solviria.eventsthatflow.EXTRA_RESULT_NEW_CUSTOMER"
        const val EXTRA_IS_COMPANY = "com.solviria.eventsthatflow.is_company"
        const val EXTRA_IS_MASTER_LIST = "com.solviria.eventsthatflow.is_master_list"
        const val EXTRA_IS_ENGAGEMENTS = "com.solviria.eventsthatflow.is_engagements"

        /**
         * Builds the launch intent; a null customer opens the form in create mode, since onCreate
         * then finds no existing customer.
         */
        fun getIntent(
            activity: Activity,
            customer: CompanyCustomerFullItemModel? = null,
            isCompany: Boolean = false,
            isMasterList: Boolean = false,
            isEngagements: Boolean = false
        ): Intent {
            val intent = Intent(activity, NewCustomerActivity::class.java)
            intent.putExtra(EXTRA_EXISTING_CUSTOMER, customer)
            intent.putExtra(EXTRA_IS_COMPANY, isCompany)
            intent.putExtra(EXTRA_IS_MASTER_LIST, isMasterList)
            intent.putExtra(EXTRA_IS_ENGAGEMENTS, isEngagements)
            return intent
        }

        /**
         * Returns null when data is null or carries no result extra, for example after
         * finishWithCancel, which sets no data.
         */
        fun getResult(data: Intent?): Customer? {
            return data?.getParcelableExtra(EXTRA_RESULT_NEW_CUSTOMER)
        }
    }

    /**
     * Assigned in onCreate; every view method here reads it, so any call before setContentView
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityNewCustomerBinding

    private val presenter: NewCustomerPresenter by lazy { NewCustomerPresenter(this) }

    /**
     * Read lazily because the activity's intent is only available once it has been attached, so
     * the first access must come after creation.
     */
    private val isCompany: Boolean by lazy { intent.getBooleanExtra(EXTRA_IS_COMPANY, false) }
    private val isMasterList: Boolean by lazy { intent.getBooleanExtra(EXTRA_IS_MASTER_LIST, false) }
    private val isEngagements: Boolean by lazy { intent.getBooleanExtra(EXTRA_IS_ENGAGEMENTS, false) }

    /**
     * The when checks its branches in order, so isCompany wins over the other flags: with
     * isCompany and isMasterList both true the key is "COMPANY_CUSTOMERS", and with no flags set
     * it falls to "CUSTOMERS".
     */
    private val appearance: Appearance by AppearanceAdminDelegate {
        when {
            isCompany -> "COMPANY_CUSTOMERS"
            isMasterList -> "CUSTOMERS_MASTER_LIST"
            isEngagements -> "CUSTOMERS_ENGAGEMENTS"
            else -> "CUSTOMERS"
        }
    }

    /**
     * Order matters here: layout and insets first, then presenter.prepareView, then the toolbar
     * cancel action, hint handling and colours.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_new_customer)

        binding.root.applyEdgeToEdge()
        changeStatusBarIconToLight()
        binding
            .appbar
            .appBar
            .apply {
                // Clears the layout's own top padding so that only the system window inset is
                // applied on top, instead of adding the inset to existing padding.
                setPadding(paddingLeft, 0, paddingRight, paddingBottom)
                applyOnlyPaddingSystemWindows(top = true)
            }

        binding
            .svContent
            .apply {
                // Lets scrolled content draw into the bottom inset padding while the last fields
                // can still scroll clear of it.
                clipToPadding = false
                applyOnlyPaddingSystemWindows(bottom = true)
            }

        // The safe cast yields null both when the extra is absent and when it holds another type,
        // and either case is treated as create mode.
        val existingCustomer: CompanyCustomerFullItemModel? =
            intent?.extras?.get(EXTRA_EXISTING_CUSTOMER) as? CompanyCustomerFullItemModel

        presenter.prepareView(existingCustomer)

        binding.appbar.toolbar.setCancelButton(R.string.cancel) { presenter.onCancelClick() }

        setupHintTransformation()

        colorViews()
    }

    override fun onDestroy() {
        // The presenter is released before the activity's own teardown runs.
        presenter.onDestroy()

        super.onDestroy()
    }

    /**
     * editEnabled picks both the title and the OK label, giving an edit title with "update" or a
     * new-customer title with "create".
     */
    override fun configureHeader(editEnabled: Boolean) {
        binding.appbar.toolbar.setTitle(
            getString(
                if (editEnabled) {
                    R.string.new_customer_edit_title
                } else {
                    R.string.all_new_customer
                }
            )
        )

        binding.appbar.toolbar.setOkButton(
            if (editEnabled) {
                R.string.update
            } else {
                R.string.create
            }
        ) {
            // Custom fields go to the presenter before the customer itself, so they are already
            // stored when onNewCustomerClick handles the form.
            presenter.saveCustomFields(retrieveCustomFields())
            presenter.onNewCustomerClick(retrieveCustomer())
        }
    }

    override fun showLoading(isLoading: Boolean) {
        // Runs the NewCustomerView default implementation explicitly and then toggles this
        // screen's own progress bar.
        super<NewCustomerView>.showLoading(isLoading)
        binding.appProgressBarNewCustomerProgress.show(isLoading)
    }

    override fun assignCustomer(customer: CustomerFormModel) {
        binding.content.editTextNewCustomerPrefix.setText(customer.prefix)
        binding.content.editTextNewCustomerFirstName.setText(customer.firstName)
        binding.content.editTextNewCustomerLastName.setText(customer.lastName)
        binding.content.editTextNewCustomerEmail.setText(customer.email)
        binding.content.editTextNewCustomerPhone.setText(customer.phoneNumber)
        binding.content.editTextNewCustomerAffiliation.setText(customer.affiliation)
        binding.content.editTextNewCustomerAssistantName.setText(customer.assistantName)
        binding.content.editTextNewCustomerAssistantPhone.setText(customer.assistantPhone)
        binding.content.editTextNewCustomerAssistantEmail.setText(customer.assistantEmail)
        binding.content.editTextNewCustomerBiography.setText(customer.biography)

        // Only the first two addresses are shown: an empty list leaves both address fields
        // untouched, one entry fills only the first field, and entries past the second are
        // ignored.
        if (customer.affiliationAddresses.isNotEmpty()) {
            binding.content.editTextNewCustomerAffiliationAddress1.setText(customer.affiliationAddresses.first())
        }
        if (customer.affiliationAddresses.size >= 2) {
            binding.content.editTextNewCustomerAffiliationAddress2.setText(customer.affiliationAddresses[1])
        }
        binding.content.editTextNewCustomerTitle.setText(customer.title)
    }

    /**
     * Appends one field view per item to newCustomerLayout; views already in the layout are not
     * removed, so each call adds to what is there.
     */
    override fun assignCustomFields(list: List<LabelItem>) {
        list.forEach { field ->
            binding.content.newCustomerLayout.addView(makeLabelFieldView(field, binding.content.newCustomerLayout))
        }
    }

    /**
     * Inflates without attaching, because the caller adds the view itself; the layout's root must
     * be a TextInputLayout or the cast throws ClassCastException.
     */
    private fun makeLabelFieldView(field: LabelItem, parent: ViewGroup): View {
        val view = layoutInflater.inflate(R.layout.customer_edit_label_field, parent, false) as TextInputLayout
        // The hint carries the label text, and retrieveCustomFields later reads it back as the
        // field's key.
        view.hint = field.label
        view.editText?.setText(field.text)
        view.editText?.setTextColor(appearance.mainColor)
        view.editText?.setHintTextColor(appearance.mainColor)
        view.editText?.let { HintCapitalizeTranslation(view, it) }
        return view
    }

    /**
     * Each fixed field is wrapped by HintCapitalizeTranslation with its TextInputLayout and
     * EditText, and apply() is called on each wrapper. The biography field is not included.
     */
    private fun setupHintTransformation() {
        HintCapitalizeTranslation(
            binding.content.textInputLayoutNewCustomerPrefix,
            binding.content.editTextNewCustomerPrefix
        ).apply()

        HintCapitalizeTranslation(
            binding.content.textInputLayoutNewCustomerFirstName,
            binding.content.editTextNewCustomerFirstName
        ).apply()

        HintCapitalizeTranslation(
            binding.content.textInputLayoutNewCustomerLastName,
            binding.content.editTextNewCustomerLastName
        ).apply()

        HintCapitalizeTranslation(
            binding.content.textInputLayoutNewCustomerEmail,
            binding.content.editTextNewCustomerEmail
        ).apply()

        HintCapitalizeTranslation(
            binding.content.textInputLayoutNewCustomerPhone,
            binding.content.editTextNewCustomerPhone
        ).apply()

        HintCapitalizeTranslation(
            binding.content.textInputLayoutNewCustomerAffiliation,
            binding.content.editTextNewCustomerAffiliation
        ).apply()

        HintCapitalizeTranslation(
            binding.content.textInputLayoutNewCustomerAffiliationAddress1,
            binding.content.editTextNewCustomerAffiliationAddress1
        ).apply()

        HintCapitalizeTranslation(
            binding.content.textInputLayoutNewCustomerAffiliationAddress2,
            binding.content.editTextNewCustomerAffiliationAddress2
        ).apply()

        HintCapitalizeTranslation(
            binding.content.textInputLayoutNewCustomerTitle,
            binding.content.editTextNewCustomerTitle
        ).apply()

        HintCapitalizeTranslation(
            binding.content.textInputLayoutNewCustomerAssistantName,
            binding.content.editTextNewCustomerAssistantName
        ).apply()

        HintCapitalizeTranslation(
            binding.content.textInputLayoutNewCustomerAssistantPhone,
            binding.content.editTextNewCustomerAssistantPhone
        ).apply()

        HintCapitalizeTranslation(
            binding.content.textInputLayoutNewCustomerAssistantEmail,
            binding.content.editTextNewCustomerAssistantEmail
        ).apply()
    }

    /**
     * Always builds a fresh model from the current text. The two address fields always produce a
     * two-element list, with an empty string for a blank field, which matches the two entries
     * assignCustomer reads back.
     */
    private fun retrieveCustomer(): CustomerFormModel {
        return CustomerFormModel().apply {
            prefix = binding.content.editTextNewCustomerPrefix.text.toString()
            firstName = binding.content.editTextNewCustomerFirstName.text.toString()
            lastName = binding.content.editTextNewCustomerLastName.text.toString()
            email = binding.content.editTextNewCustomerEmail.text.toString()
            phoneNumber = binding.content.editTextNewCustomerPhone.text.toString()
            affiliation = binding.content.editTextNewCustomerAffiliation.text.toString()
            affiliationAddresses =
                listOf(
                    binding.content.editTextNewCustomerAffiliationAddress1.text.toString(),
                    binding.content.editTextNewCustomerAffiliationAddress2.text.toString()
                )
            title = binding.content.editTextNewCustomerTitle.text.toString()
            assistantName = binding.content.editTextNewCustomerAssistantName.text.toString()
            assistantPhone = binding.content.editTextNewCustomerAssistantPhone.text.toString()
            assistantEmail = binding.content.editTextNewCustomerAssistantEmail.text.toString()
            biography = binding.content.editTextNewCustomerBiography.text.toString()
        }
    }

    /**
     * The three error callbacks each show an alert with the shared validation-error title and a
     * message for the failing field.
     */
    override fun showFirstNameError() {
        alert(
            messageRes = R.string.new_customer_enter_valid_first_name,
            titleRes = R.string.all_validation_error
        )
    }

    override fun showLastNameError() {
        alert(
            messageRes = R.string.new_customer_enter_valid_last_name,
            titleRes = R.string.all_validation_error
        )
    }

    override fun showEmailError() {
        alert(
            messageRes = R.string.new_customer_enter_valid_email,
            titleRes = R.string.all_validation_error
        )
    }

    /**
     * Puts the result on the activity before showing the confirmation, but finish() runs only when
     * the fragment's done callback fires, so the screen stays open until the user dismisses it.
     */
    override fun finishWithNewCustomer(
        customer: Customer
    ) {
        val data = Intent().apply {
            putExtra(EXTRA_RESULT_NEW_CUSTOMER, customer)
        }

        setResult(Activity.RESULT_OK, data)

        val wellDoneFragment = WellDoneFragment()
        wellDoneFragment.color = appearance.mainColor
        wellDoneFragment.title = getString(R.string.all_well_done)
        // The customer's fullName is inserted into the localized created-message format.
        wellDoneFragment.subtitle = String.format(getString(R.string.all_well_done_created_message), customer.fullName)
        wellDoneFragment.setListener(object : WellDoneFragment.Listener {
            override fun done() {
                finish()
            }
        })
        wellDoneFragment.show(supportFragmentManager)
    }

    /**
     * Applies the appearance's main colour to the app bar and to the text and hint of every fixed
     * field, including biography. Custom fields get the same colours in makeLabelFieldView.
     */
    private fun colorViews() {
        binding.appbar.appBar.setBackgroundColor(appearance.mainColor)
        binding.content.editTextNewCustomerPrefix.setTextColor(appearance.mainColor)
        binding.content.editTextNewCustomerPrefix.setHintTextColor(appearance.mainColor)
        binding.content.editTextNewCustomerFirstName.setTextColor(appearance.mainColor)
        binding.content.editTextNewCustomerFirstName.setHintTextColor(appearance.mainColor)
        binding.content.editTextNewCustomerLastName.setTextColor(appearance.mainColor)
        binding.content.editTextNewCustomerLastName.setHintTextColor(appearance.mainColor)
        binding.content.editTextNewCustomerEmail.setTextColor(appearance.mainColor)
        binding.content.editTextNewCustomerEmail.setHintTextColor(appearance.mainColor)
        binding.content.editTextNewCustomerPhone.setTextColor(appearance.mainColor)
        binding.content.editTextNewCustomerPhone.setHintTextColor(appearance.mainColor)
        binding.content.editTextNewCustomerAffiliation.setTextColor(appearance.mainColor)
        binding.content.editTextNewCustomerAffiliation.setHintTextColor(appearance.mainColor)
        binding.content.editTextNewCustomerAffiliationAddress1.setTextColor(appearance.mainColor)
        binding.content.editTextNewCustomerAffiliationAddress1.setHintTextColor(appearance.mainColor)
        binding.content.editTextNewCustomerAffiliationAddress2.setTextColor(appearance.mainColor)
        binding.content.editTextNewCustomerAffiliationAddress2.setHintTextColor(appearance.mainColor)
        binding.content.editTextNewCustomerTitle.setTextColor(appearance.mainColor)
        binding.content.editTextNewCustomerTitle.setHintTextColor(appearance.mainColor)
        binding.content.editTextNewCustomerAssistantName.setTextColor(appearance.mainColor)
        binding.content.editTextNewCustomerAssistantName.setHintTextColor(appearance.mainColor)
        binding.content.editTextNewCustomerAssistantPhone.setTextColor(appearance.mainColor)
        binding.content.editTextNewCustomerAssistantPhone.setHintTextColor(appearance.mainColor)
        binding.content.editTextNewCustomerAssistantEmail.setTextColor(appearance.mainColor)
        binding.content.editTextNewCustomerAssistantEmail.setHintTextColor(appearance.mainColor)
        binding.content.editTextNewCustomerBiography.setTextColor(appearance.mainColor)
        binding.content.editTextNewCustomerBiography.setHintTextColor(appearance.mainColor)
    }

    /**
     * Ends with RESULT_CANCELED and no data, so getResult returns null for this outcome.
     */
    override fun finishWithCancel() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Collects a pair of hint and text for each direct child of newCustomerLayout that is a
     * TextInputLayout, in child order, and nested layouts are not searched. A missing hint or
     * EditText turns into the string "null" through Kotlin's null-safe toString.
     */
    private fun retrieveCustomFields(): List<Pair<String, String>> {
        val fields = mutableListOf<Pair<String, String>>()
        binding.content.newCustomerLayout.children.forEach {
            if (it is TextInputLayout) {
                fields += Pair(it.hint.toString(), it.editText?.text.toString())
            }
        }

        return fields
    }
}
