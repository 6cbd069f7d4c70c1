package com.solviria.eventsthatflow.data.mapper

import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.User

/**
 * Throws NullPointerException when userId is null, so only map seminar users whose id is set.
 */
fun SeminarUser.toUser() = User(
    id = userId!!,
    firstName = firstName,
    lastName = lastName,
    email = email,
    iconPath = icon,
    position = position,
    company = company,
    fullName = fullName
)
