/*
 * Turns a customer's contact details into an ordered list of labelled entries and passes it
 * straight to the view. prepareView is the only public method: it stores the customer and builds
 * the list synchronously, with no repository call. Each label is a string resource resolved
 * through the injected resource provider, and only fields with a non-empty value produce an entry.
 */
package com.solviria.eventsthatflow.ui.component.customerdetails.presenter

import androidx.annotation.StringRes
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.model.LabelItem
import com.solviria.eventsthatflow.domain.model.customer.Customer
import com.solviria.eventsthatflow.resources.ResProviderImpl
import com.solviria.eventsthatflow.ui.component.customerdetails.view.CustomerContactInfoView
import org.koin.core.inject

class CustomerContactInfoPresenter (view: CustomerContactInfoView) : BasePresenter<CustomerContactInfoView>(view) {


    /**
     * Holds the customer from the latest prepareView call; it is null until the first call.
     */
    private var customer: Customer ? = null
    private val resProvider: ResProviderImpl by inject()

    /**
     * A fresh list is built on every call; if view is null, the list is built but not delivered.
     */
    fun prepareView(customer : Customer){
        this.customer = customer
        view?.showInfoFields(createLabelData(customer))
    }




    /**
     * Entries follow a fixed order: prefix, first name, last name, phone, email, title, company
     * (from affiliation), city, then the three assistant fields.
     */
    private fun createLabelData(customer: Customer): List<LabelItem> {
        val infoLabelList = mutableListOf<LabelItem>()
        if (!customer.prefix.isNullOrEmpty()) {
            infoLabelList.add(
                LabelItem(
                    getString(R.string.profile_contact_info_label_prefix),
                    customer.prefix,
                    false,
                    0
                )
            )
        }
        // firstName and lastName are checked with isNotEmpty alone, because the code treats them
        // as non-null; an empty name adds no entry.
        if (customer.firstName.isNotEmpty()) {
            infoLabelList.add(
                LabelItem(
                    getString(R.string.profile_contact_info_label_first_name),
                    customer.firstName,
                    false,
                    0
                )
            )
        }
        if (customer.lastName.isNotEmpty()) {
            infoLabelList.add(
                LabelItem(
                    getString(R.string.profile_contact_info_label_last_name),
                    customer.lastName,
                    false,
                    0
                )
            )
        }
        // Phone and email are the only entries built with true and a nonzero last argument, 1 for
        // phone and 2 for email; every other entry uses false and 0.
        if(!customer.phone.isNullOrEmpty()){
            infoLabelList.add(LabelItem(
                getString(R.string.profile_contact_info_label_phone),
                customer.phone,
                true,
                1
            ))
        }
        if(!customer.email.isNullOrEmpty()){
            infoLabelList.add(LabelItem(
                getString(R.string.profile_contact_info_label_email),
                customer.email,
                true,
                2
            ))
        }
        if (!customer.title.isNullOrEmpty()) {
            infoLabelList.add(
                LabelItem(
                    getString(R.string.profile_contact_info_label_title),
                    customer.title,
                    false,
                    0
                )
            )
        }
        if (!customer.affiliation.isNullOrEmpty()) {
            infoLabelList.add(
                LabelItem(
                    getString(R.string.profile_contact_info_label_company),
                    customer.affiliation,
                    false,
                    0
                )
            )
        }
        if (!customer.city.isNullOrEmpty()) {
            infoLabelList.add(
                LabelItem(
                    getString(R.string.profile_contact_info_label_city),
                    customer.city,
                    false,
                    0
                )
            )
        }

        if (!customer.assistantName.isNullOrEmpty()) {
            infoLabelList.add(
                LabelItem(
                    getString(R.string.profile_contact_info_label_assistant_name),
                    customer.assistantName,
                    false,
                    0
                )
            )
        }

        // The assistant's phone gets false and 0 like the plain text fields, unlike the customer's
        // own phone.
        if (!customer.assistantPhone.isNullOrEmpty()) {
            infoLabelList.add(
                LabelItem(
                    getString(R.string.profile_contact_info_label_assistant_phone),
                    customer.assistantPhone,
                    false,
                    0
                )
            )
        }

        if (!customer.assistantEmail.isNullOrEmpty()) {
            infoLabelList.add(
                LabelItem(
                    getString(R.string.profile_contact_info_label_assistant_email),
                    customer.assistantEmail,
                    false,
                    0
                )
            )
        }


        // When every field is empty this list is empty; no empty state is chosen here.
        return infoLabelList
    }


    /**
     * Resolves a label string through the injected resource provider.
     */
    private fun getString(@StringRes resId: Int): String = resProvider.res.getString(resId)

}
