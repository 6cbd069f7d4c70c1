/*
 * Converts the API legal disclaimer into its domain model and replaces missing values with
 * defaults.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.LegalDisclaimerModelApi
import com.solviria.eventsthatflow.domain.model.LegalDisclaimer

object LegalDisclaimerMapper {
    /**
     * Example: an input with every field null gives companyId 0, legalDisclaimerPresent false and
     * empty disclaimer text.
     */
    fun mapApiToDomain(apiModel: LegalDisclaimerModelApi): LegalDisclaimer {
        return LegalDisclaimer(
            companyId = apiModel.companyID?: 0,
            legalDisclaimerPresent = apiModel.legalDisclaimerPresent?: false,
            legalDisclaimer = apiModel.legalDisclaimer?: ""
        )
    }
}
