/*
 * Converts SeminarUser, User, Person, Customer and Facilitator into the single UserCheckable row
 * type, and converts UserCheckable back to User or Person. Missing names, company and position
 * become empty strings, and a missing id becomes 0.
 */
package com.solviria.eventsthatflow.ui.component.selectperson.model

import com.solviria.eventsthatflow.domain.model.Facilitator
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.User
import com.solviria.eventsthatflow.domain.model.customer.Customer
import com.solviria.eventsthatflow.ui.common.filter.UserCheckable
import com.solviria.eventsthatflow.utils.extention.join

/**
 * The id prefers userId, then customerId, then 0; for example, userId null and customerId 7 gives
 * id 7 with customer true. The customer flag depends only on customerId, so a user with both ids
 * keeps the userId but is still flagged as a customer.
 */
internal fun SeminarUser.toUserCheckable() = UserCheckable(
    id = userId ?: customerId ?: 0,
    firstName = firstName,
    lastName = lastName,
    fullName = fullName,
    customer = customerId != null,
    icon = icon,
    email = email,
    company = company ?: "",
    position = position ?: ""
)

internal fun User.toUserCheckable() = UserCheckable(
    id = id,
    firstName = firstName ?: "",
    lastName = lastName ?: "",
    fullName = listOf(firstName, lastName).join(),
    customer = false,
    icon = iconPath,
    email = email,
    company = company ?: "",
    position = position ?: ""
)

internal fun Person.toUserCheckable() = UserCheckable(
    id = id,
    firstName = firstName,
    lastName = lastName,
    fullName = listOf(firstName, lastName).join(),
    customer = false,
    icon = icon,
    email = email,
    company = company ?: "",
    position = position ?: ""
)

/**
 * Throws NullPointerException when both userId and customerID are null; affiliation and title fill
 * company and position.
 */
internal fun Customer.toUserCheckable() = UserCheckable(
    id = userId ?: customerID!!,
    firstName = firstName,
    lastName = lastName,
    fullName = fullName,
    customer = true,
    icon = iconPath,
    email = email,
    company = affiliation,
    position = title
)

/**
 * A null id becomes 0, so every facilitator without an id gets the same id.
 */
internal fun Facilitator.toUserCheckable() = UserCheckable(
    id = id ?: 0,
    firstName = firstName ?: "",
    lastName = lastName ?: "",
    fullName = fullName,
    icon = iconPath,
    position = title
)

internal fun UserCheckable.toUser() = User(
    id = id,
    firstName = firstName,
    lastName = lastName,
    email = email,
    iconPath = icon,
    position = position,
    company = company,
    fullName = fullName
)

internal fun UserCheckable.toPerson() = Person(
    id = id,
    firstName = firstName ?: "",
    lastName = lastName ?: "",
    fullName = fullName ?: "",
    isCustomer = true,
    icon = icon,
    email = email,
    company = company,
    position = position
)
