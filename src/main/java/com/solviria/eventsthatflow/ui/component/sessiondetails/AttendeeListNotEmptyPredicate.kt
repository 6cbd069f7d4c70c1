/*
 * RxJava filter that passes a SeminarUser list only when it holds at least one element, so empty
 * lists are dropped.
 */
package com.solviria.eventsthatflow.ui.component.sessiondetails

import com.solviria.eventsthatflow.domain.model.SeminarUser

import io.reactivex.functions.Predicate

object AttendeeListNotEmptyPredicate : Predicate<List<SeminarUser>> {
    override fun test(list: List<SeminarUser>): Boolean = list.isNotEmpty()
}
