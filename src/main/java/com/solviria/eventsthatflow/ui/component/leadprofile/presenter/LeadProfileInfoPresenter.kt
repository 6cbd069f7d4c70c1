/*
 * Turns one lead into a list of labelled fields and hands that list to the view in a single call.
 * The constructor only stores the lead, and nothing is built until init receives a context. Labels
 * come from string resources through that context, and each value comes from the lead.
 */
package com.solviria.eventsthatflow.ui.component.leadprofile.presenter

import android.content.Context
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.model.LabelItem
import com.solviria.eventsthatflow.domain.model.lead.LeadListItem
import com.solviria.eventsthatflow.ui.component.leadprofile.view.LeadProfileInfoView
import java.lang.ref.WeakReference

class LeadProfileInfoPresenter(view: LeadProfileInfoView, lead: LeadListItem) :
        BasePresenter<LeadProfileInfoView>(view) {

    private val lead: LeadListItem
    /**
     * Set only in init, so reading it earlier throws because it is lateinit. The context is held
     * weakly, so this presenter does not keep it alive.
     */
    lateinit var weekContext: WeakReference<Context>

    init {
        this.lead = lead
    }

    /**
     * Must run before any label lookup, because it stores the context and then immediately builds
     * and pushes the fields.
     */
    fun init(context: Context) {
        weekContext = WeakReference(context)
        setUpLeadInfo(lead)
    }

    /**
     * Fields are appended in a fixed order: first name, last name, email, phone, fax, title,
     * company, then address. Null or empty values are skipped, so a lead with only an email yields
     * one field. Only email and phone pass true, with 2 and 1, while every other field passes
     * false.
     */
    private fun setUpLeadInfo(lead: LeadListItem) {
        val fields = ArrayList<LabelItem>()
        var value = lead.firstName
        if (!value.isNullOrEmpty()) {
            fields.add(
                    LabelItem(
                            weekContext.get()?.getString(R.string.first_name) as CharSequence,
                            value!!,
                            false
                    )
            )
        }
        value = lead.lastName
        if (!value.isNullOrEmpty()) {
            fields.add(
                    LabelItem(
                            weekContext.get()?.getString(R.string.last_name) as CharSequence,
                            value!!,
                            false
                    )
            )
        }
        value = lead.email
        if (!value.isNullOrEmpty()) {
            fields.add(
                    LabelItem(
                            weekContext.get()?.getString(R.string.email) as CharSequence,
                            value!!,
                            true,
                            2
                    )
            )
        }
        value = lead.phone
        if (!value.isNullOrEmpty()) {
            fields.add(
                    LabelItem(
                            weekContext.get()?.getString(R.string.phone_number) as CharSequence,
                            value!!,
                            true,
                            1
                    )
            )
        }
        value = lead.fax
        if (!value.isNullOrEmpty()) {
            fields.add(LabelItem(weekContext.get()?.getString(R.string.fax) as CharSequence, value!!, false))
        }
        value = lead.title
        if (!value.isNullOrEmpty()) {
            fields.add(LabelItem(weekContext.get()?.getString(R.string.title) as CharSequence, value!!, false))
        }
        value = lead.company
        if (!value.isNullOrEmpty()) {
            fields.add(LabelItem(weekContext.get()?.getString(R.string.company) as CharSequence, value!!, false))
        }
        // Both address lines are shown as one field, separated by a line break
        val address = StringBuilder()
        var addressAddItem: String? = lead.address1
        if (!addressAddItem.isNullOrEmpty()) {
            address.append(addressAddItem)
        }
        // With address1 "1 Main St" and address2 "Suite 4" the value becomes "1 Main St\nSuite 4".
        // With address1 empty it is just "Suite 4", because the break needs text before it.
        addressAddItem = lead.address2
        if (!addressAddItem.isNullOrEmpty()) {
            if (address.isNotEmpty()) {
                address.append("\n")
            }
            address.append(addressAddItem)
        }
        if (address.isNotEmpty()) {
            fields.add(
                    LabelItem(
                            weekContext.get()?.getString(R.string.office_address) as CharSequence,
                            address.toString(),
                            false
                    )
            )
        }
        // The list is sent even when empty, which happens when the lead has no non-empty values.
        view?.setInfoFields(fields)
    }

}
