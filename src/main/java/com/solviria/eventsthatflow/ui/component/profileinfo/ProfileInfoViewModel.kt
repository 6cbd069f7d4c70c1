/*
 * A plain holder whose values all start as null and are set one by one by its caller. Every value
 * is text except manager, which carries a whole SeminarUser rather than a name.
 */
package com.solviria.eventsthatflow.ui.component.profileinfo

import com.solviria.eventsthatflow.domain.model.SeminarUser

/**
 * The contact details of one user as the info screen lists them; a null field gets no row.
 */
class ProfileInfoViewModel {
    var firstName: String? = null
    var lastName: String? = null
    var title: String? = null
    var company: String? = null
    var email: String? = null
    var phone: String? = null
    var assistantName: String? = null
    var assistantEmail: String? = null
    var assistantPhone: String? = null
    var manager: SeminarUser? = null
    var instagram: String? = null
    var twitter: String? = null
    var snapchat: String? = null
    var facebook: String? = null
    var linkedin: String? = null
    var address: String? = null
    var department: String? = null
}
