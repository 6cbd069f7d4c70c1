/*
 * Drives a create-or-edit customer form: it loads the seminar's custom field definitions for
 * "CompanyUser", turns them into label items prefilled from an existing customer, checks the
 * required name and email fields, and builds or updates the customer record before saving it
 * through the use case. The `customer` field is set either by `prepareView` when editing or on the
 * first save when creating, and the `isInitialized` checks tell these two paths apart. Custom
 * field values are saved by a separate call that needs the customer to have a `userId`. Every
 * subscription goes into `disposables`, which `onDestroy` disposes.
 */
package com.solviria.eventsthatflow.ui.component.customercreate.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.interactor.SaveCustomerUseCase
import com.solviria.eventsthatflow.domain.model.CustomField
import com.solviria.eventsthatflow.domain.model.LabelItem
import com.solviria.eventsthatflow.domain.model.custom_fields.CustomFieldWithFilterModel
import com.solviria.eventsthatflow.domain.model.customer.CompanyCustomerFullItemModel
import com.solviria.eventsthatflow.domain.model.customer.Customer
import com.solviria.eventsthatflow.domain.model.customer.UserEngagementModel
import com.solviria.eventsthatflow.domain.repository.CustomFieldsRepository
import com.solviria.eventsthatflow.ui.component.customercreate.model.CustomerFormModel
import com.solviria.eventsthatflow.ui.component.customercreate.model.toFormModel
import com.solviria.eventsthatflow.ui.component.customercreate.view.NewCustomerView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import org.koin.core.inject

class NewCustomerPresenter(view: NewCustomerView) : BasePresenter<NewCustomerView>(view) {

  private val saveCustomerUseCase by inject<SaveCustomerUseCase>()
  private val repository by inject<CustomFieldsRepository>()
  private val labelItems = mutableListOf<LabelItem>()
  private val customFields = mutableListOf<CustomFieldWithFilterModel>()
  /**
   * Assigned only in `prepareView` (with a non-null argument) or `onNewCustomerClick`, so every
   * read is guarded by `isInitialized`.
   */
  private lateinit var customer: CompanyCustomerFullItemModel

  fun prepareView(customer: CompanyCustomerFullItemModel? = null) {
    view?.configureHeader(customer != null)
    if (customer != null) {
      this.customer = customer
      // Copies the assistant fields from the outer model onto the inner customer so the form built
      // below shows them; a null `companyCustomer` stays null and no form is assigned.
      this.customer.companyCustomer = customer.companyCustomer?.copy(assistantName = customer.assistantName,
        assistantEmail = customer.assistantEmail,
        assistantPhone = customer.assistantPhone)
      customer.companyCustomer?.toFormModel()?.let { customerForm ->
        view?.assignCustomer(customerForm)
      }
    }
    getCustomFields()
  }

  fun onNewCustomerClick(customerForm: CustomerFormModel) {
    val firstName = customerForm.firstName
    val lastName = customerForm.lastName
    val email = customerForm.email

    // When a value is null this calls the view's error method and returns, and `?: Unit` keeps the
    // return valid when the view is gone. Only the first missing field is reported, and only null
    // counts as missing.
    firstName ?: return view?.showFirstNameError() ?: Unit
    lastName ?: return view?.showLastNameError() ?: Unit
    email ?: return view?.showEmailError() ?: Unit

    // Editing uses `copy`, so fields the form does not cover, such as `userId`, are kept. A null
    // `companyCustomer` stays null, and `saveCustomer` then returns without saving.
    if (::customer.isInitialized) {
      customer.companyCustomer = customer.companyCustomer?.copy(
        prefix = customerForm.prefix,
        firstName = firstName,
        lastName = lastName,
        fullName = "$firstName $lastName",
        title = customerForm.title,
        affiliation = customerForm.affiliation,
        email = email,
        phone = customerForm.phoneNumber,
        affiliationAddresses = customerForm.affiliationAddresses,
        biography = customerForm.biography,
        assistantName = customerForm.assistantName,
        assistantPhone = customerForm.assistantPhone,
        assistantEmail = customerForm.assistantEmail)
    } else {
      // Creating builds an empty wrapper with no engagements and no custom fields, then attaches
      // the new customer. For example, "Ada" and "Lee" give the full name "Ada Lee".
      customer = CompanyCustomerFullItemModel(null, null, null, null,
        emptyList<UserEngagementModel>(),
        null, null, null,
        emptyList<CustomField>(),
        null)
      customer.companyCustomer = Customer(prefix = customerForm.prefix,
        firstName = firstName,
        lastName = lastName,
        fullName = "$firstName $lastName",
        title = customerForm.title,
        affiliation = customerForm.affiliation,
        email = email,
        phone = customerForm.phoneNumber,
        affiliationAddresses = customerForm.affiliationAddresses,
        biography = customerForm.biography,
        assistantName = customerForm.assistantName,
        assistantPhone = customerForm.assistantPhone,
        assistantEmail = customerForm.assistantEmail)
    }

    saveCustomer()
  }

  private fun getCustomFields() {
    disposables += repository
      .getCustomFieldsWithFilter(SeminarUtils.seminarId, "CompanyUser")
      .subscribeOn(Schedulers.newThread())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({
        // Replaces the cached definitions that `saveCustomFields` uses to map field names to ids.
        customFields.clear()
        customFields.addAll(it)
        createLabelItems(it)
      }, { L.e(it) })
  }

  private fun createLabelItems(list: List<CustomFieldWithFilterModel>) {
    manageCustomFields(list)

    // The view is updated only when at least one field exists.
    if (labelItems.isNotEmpty()) view?.assignCustomFields(labelItems)
  }

  private fun manageCustomFields(list: List<CustomFieldWithFilterModel>) {
    labelItems.clear()
    for (customField in list)
      labelItems.add(LabelItem(customField.name as CharSequence, ""))

    // Fill the labels with the values already stored on the customer
    if (::customer.isInitialized) {
      // Each stored value is written to every label with the same name, so a later duplicate
      // overwrites an earlier one.
      for (customField in customer.customFields)
        for (labelModel in labelItems)
          if (customField.name == labelModel.label)
            labelModel.text = customField.value
    }
  }

  private fun saveCustomer() {
    if (!::customer.isInitialized) return

    customer.companyCustomer ?: return

    // `doOnSubscribe` shows the loading state, and both the error and the success paths hide it
    // again.
    disposables += saveCustomerUseCase
      .react(SaveCustomerUseCase.Params(customer.companyCustomer!!))
      .doOnSubscribe { view?.showLoading() }
      .subscribeBy(
        onError = {
          view?.showLoading(false)
          L.e(it, "Error while saving a customer")
        },
        onNext = {
          view?.showLoading(false)
          view?.finishWithNewCustomer(it)
        })
  }

  fun onCancelClick() {
    view?.finishWithCancel()
  }

  fun saveCustomFields(pairs: List<Pair<String, String>>) {
    // This local list shadows the property; `this.customFields` refers to the cached definitions.
    val customFields = mutableListOf<Pair<Long, String?>>()
    // Each pair is (name, value). A name with no matching definition, or whose definition has a
    // null id, is dropped. For example, ("Diet", "vegan") becomes (42, "vegan") when "Diet" has id
    // 42.
    pairs.onEach { model ->
      this.customFields.forEach { customFieldModel ->
        if (customFieldModel.name == model.first)
          customFieldModel.customFieldId?.let { customFieldId ->
            customFields.add(Pair(customFieldId, model.second))
          }
      }
    }

    // The mapping runs before these checks, but nothing is sent unless the customer has a
    // `userId`.
    if (!::customer.isInitialized) return
    customer.companyCustomer ?: return
    customer.companyCustomer!!.userId ?: return

    disposables += repository.saveEntityCustomFields(customer.companyCustomer!!.userId!!,
      "CompanyUser",
      customFields)
      .subscribeOn(Schedulers.newThread())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ }, { L.e(it) })
  }

  override fun onDestroy() {
    super.onDestroy()
    // Disposing the composite cancels any running load or save, so their callbacks no longer reach
    // the view.
    disposables.dispose()
  }
}
