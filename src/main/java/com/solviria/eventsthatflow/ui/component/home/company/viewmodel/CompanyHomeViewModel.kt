/*
 * Builds the company home header model from a Seminar: product name, today's date as weekday,
 * month and day uppercased, and background and logo image paths, each falling back to an empty
 * string when missing.
 */
package com.solviria.eventsthatflow.ui.component.home.company.viewmodel

import com.solviria.eventsthatflow.domain.model.Seminar
import org.joda.time.DateTime

class CompanyHomeViewModel(
    val name: String,
    val dateString: String,
    val bgImagePath: String,
    val logoImagePath : String
){

    class Builder{
        fun create(seminar: Seminar): CompanyHomeViewModel {
            return CompanyHomeViewModel(
                name = seminar.companySettings?.productName ?: "",
                dateString = DateTime.now().toString(COMPANY_HOME_DATE_PATTERN).toUpperCase(),
                // An empty home image URL falls back to the seminar background
                bgImagePath = (seminar.companySettings?.let {homeSettings ->
                    return@let homeSettings.homeIPhoneImageUrl?.let {
                        // A null home URL falls back the same way, and if the seminar background
                        // is also null the path becomes an empty string.
                        if (it.isEmpty()) null else it
                    } ?: seminar.iPhoneBackgroundImagePath
                } ?: seminar.iPhoneBackgroundImagePath) ?: "",
                logoImagePath = seminar.iPhoneHomeLogoImagePath ?: ""
            )
        }
    }
    companion object{
        private const val COMPANY_HOME_DATE_PATTERN = "EEEE, MMMM d"
    }
}
