/*
 * Orders elements by SeminarUser fullName using compareValues, which puts null names first; each
 * element is cast to SeminarUser.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.main.presenter

import com.solviria.eventsthatflow.domain.model.SeminarUser

class SeminarUserFullNameComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T) = compareValues(
        (o1 as SeminarUser).fullName,
        (o2 as SeminarUser).fullName
    )
}
