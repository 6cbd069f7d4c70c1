/*
 * Groups string constants whose values equal their own names, paired as CREATE and CREATED for the
 * main drawer activity, home fragment and company home fragment.
 */
package com.solviria.eventsthatflow.firebase

object Performance {

    const val MAIN_DRAWER_ACTIVITY_CREATE = "MAIN_DRAWER_ACTIVITY_CREATE"
    const val HOME_FRAGMENT_CREATE = "HOME_FRAGMENT_CREATE"
    const val HOME_FRAGMENT_CREATED = "HOME_FRAGMENT_CREATED"
    const val COMPANY_HOME_FRAGMENT_CREATE = "COMPANY_HOME_FRAGMENT_CREATE"
    const val COMPANY_HOME_FRAGMENT_CREATED = "COMPANY_HOME_FRAGMENT_CREATED"

}
