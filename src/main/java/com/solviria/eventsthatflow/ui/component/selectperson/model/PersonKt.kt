/*
 * Maps User, SeminarUser, Facilitator and Customer to Person, and maps Person back to User or
 * SeminarUser; @file:JvmName fixes the JVM class name that holds these top-level functions. The
 * SeminarUser pair round-trips the id through userId or customerId according to isCustomer.
 */
@file:JvmName("PersonKt")

package com.solviria.eventsthatflow.ui.component.selectperson.model

import com.solviria.eventsthatflow.domain.model.Facilitator
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.User
import com.solviria.eventsthatflow.domain.model.customer.Customer
import com.solviria.eventsthatflow.utils.extention.join

internal fun User.toPerson() = Person(
    id = id,
    firstName = firstName ?: "",
    lastName = lastName ?: "",
    fullName = listOf(firstName, lastName).join(),
    isCustomer = false,
    icon = iconPath,
    email = email,
    company = company ?: "",
    position = position ?: ""
)

internal fun Person.toUser() = User(
    id = id,
    firstName = firstName,
    lastName = lastName,
    email = email,
    iconPath = icon,
    position = position,
    company = company,
    fullName = fullName
)

/**
 * Throws NullPointerException when both ids are null or any name field is null. When both ids are
 * set, userId is kept while isCustomer is true, so toSeminarUser would then store that userId in
 * customerId.
 */
internal fun SeminarUser.toPerson() = Person(
    id = userId ?: customerId!!,
    firstName = firstName!!,
    lastName = lastName!!,
    fullName = fullName!!,
    isCustomer = customerId != null,
    icon = icon,
    email = email,
    company = company ?: "",
    position = position ?: ""
)

internal fun Person.toSeminarUser() = SeminarUser(
    null,
    firstName = firstName,
    lastName = lastName,
    email = email,
    icon = icon,
    position = position,
    fullName = fullName,
).apply {
    // A customer's id goes into customerId and a non-customer's into userId, as SeminarUser.toPerson
    // pairs them.
    if (this@toSeminarUser.isCustomer) {
        customerId = this@toSeminarUser.id
    } else {
        userId = this@toSeminarUser.id
    }
    company = this@toSeminarUser.company
}

/**
 * id!! throws for a facilitator without an id, and email and company are always null.
 */
internal fun Facilitator.toPerson() = Person(
    id = id!!,
    firstName = firstName ?: "",
    lastName = lastName ?: "",
    fullName = fullName ?: "",
    isCustomer = false,
    icon = iconPath,
    email = null,
    company = null,
    position = title
)

/**
 * Throws NullPointerException when both userId and customerID are null.
 */
internal fun Customer.toPerson() = Person(
    id = userId ?: customerID!!,
    firstName = firstName,
    lastName = lastName,
    fullName = fullName,
    isCustomer = true,
    icon = iconPath,
    email = email,
    company = affiliation,
    position = title
)
