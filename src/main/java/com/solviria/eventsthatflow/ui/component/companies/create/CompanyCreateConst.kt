/*
 * Declares -1 as the marker value for an unsupported company-to-edit ID and an unsupported group
 * ID.
 */
package com.solviria.eventsthatflow.ui.component.companies.create

object CompanyCreateConst {
    const val UNSUPPORTED_COMPANY_TO_EDIT_ID = -1L
    const val UNSUPPORTED_COMPANY_GROUP_ID = -1L
}
