/*
 * Checks the data for a new or edited company sponsor and returns string resource ids of the
 * problems found, or an empty list when the data passes.
 */
package com.solviria.eventsthatflow.ui.component.companies.create.presenter

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.companies.CompanySponsorEditModel

/**
 * Use case class: Checks the validity of input data and returns result
 */
class CompanyCreateValidator {
    fun isCompanyDataValid(companyCreateEditModel: CompanySponsorEditModel): List<Int> {
        val model = ArrayList<Int>()

        // Only the first failing check adds an error, so a blank name hides a bad URL.
        when {
            companyCreateEditModel.name.isBlank() ->
                model.add(R.string.company_crate_required_data_name)

            validateUrl(companyCreateEditModel.url) ->
                model.add(R.string.company_create_required_proper_url)
        }

        return model
    }

    private fun validateUrl(url: String): Boolean {
        val haveProtocolHttp = url.startsWith("http://", true)
        val haveProtocolHttps = url.startsWith("https://", true)
        val emptyString = url.isEmpty()

        return !(emptyString or haveProtocolHttp or haveProtocolHttps)
    }
}
