/*
 * Builds the labeled contact rows for a speaker details screen and passes them to the view. init
 * stores the speaker, then initFields checks a fixed series of Facilitator fields and adds a
 * LabelItem only for each value that is neither null nor empty. Label text comes from string
 * resources read through the injected resource provider.
 */
package com.solviria.eventsthatflow.ui.component.speakerdetails.presenter

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.model.Facilitator
import com.solviria.eventsthatflow.domain.model.LabelItem
import com.solviria.eventsthatflow.resources.ResProviderImpl
import com.solviria.eventsthatflow.ui.component.speakerdetails.view.SpeakerContactInfoView
import org.koin.core.inject

class SpeakerContactInfoPresenter(view: SpeakerContactInfoView) : BasePresenter<SpeakerContactInfoView>(view) {

    /**
     * Resolved through Koin on first access, so a ResProviderImpl must be registered before
     * initFields runs.
     */
    private val mResProvider: ResProviderImpl by inject()

    private var speaker: Facilitator? = null

    fun init(speaker: Facilitator) {
        this.speaker = speaker
        // With no attached view, the safe call skips display, but the speaker is still stored.
        view?.setInfoFields(initFields(speaker))
    }


    private fun initFields(speaker: Facilitator): MutableList<LabelItem> {
        val fields = mutableListOf<LabelItem>()
        if (!speaker.firstName.isNullOrEmpty())
            fields.add(
                LabelItem(
                    getString(R.string.profile_contact_info_label_first_name),
                    speaker.firstName!!
                )
            )
        if (!speaker.lastName.isNullOrEmpty())
            fields.add(
                LabelItem(
                    getString(R.string.profile_contact_info_label_last_name),
                    speaker.lastName!!
                )
            )
        if (!speaker.email.isNullOrEmpty())
            // Only the email row passes the extra true and 2 arguments to LabelItem.
            fields.add(
                LabelItem(
                    getString(R.string.profile_contact_info_label_email),
                    speaker.email!!,
                    true, 2
                )
            )
        if (!speaker.title.isNullOrEmpty())
            fields.add(
                LabelItem(
                    getString(R.string.profile_contact_info_label_title),
                    speaker.title!!
                )
            )
        if (!speaker.company.isNullOrEmpty())
            fields.add(
                LabelItem(
                    getString(R.string.profile_contact_info_label_company),
                    speaker.company!!
                )
            )
        if (!speaker.city.isNullOrEmpty())
            fields.add(
                LabelItem(
                    getString(R.string.profile_contact_info_label_city),
                    speaker.city!!
                )
            )
        if (!speaker.degree.isNullOrEmpty())
            fields.add(
                LabelItem(
                    getString(R.string.profile_contact_info_label_degree),
                    speaker.degree!!
                )
            )

        return fields
    }

    /**
     * Looks up the resources through getRes on every call rather than caching them.
     */
    private fun getString(id: Int): String {
        return mResProvider.getRes().getString(id)
    }


}
