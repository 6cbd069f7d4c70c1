package com.solviria.eventsthatflow.data.mapper

import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.User

/**
 * Throws NullPointerException when userId is null, so only map seminar users whose id is set;
 * companyName takes fullName.
 */
fun SeminarUser.toUser() = User(
    userId = userId!!,
    firstName = firstName,
    lastName = lastName,
    email = email,
    icon = icon,
    position = position,
    company = company,
    companyName = fullName
)
