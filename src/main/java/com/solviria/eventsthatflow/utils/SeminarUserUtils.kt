/*
 * Orders seminar users by first name then last name, or by last name then first name when
 * firstOrLastName is false. userId breaks any remaining tie, so users with equal names still get a
 * fixed order.
 */
package com.solviria.eventsthatflow.utils

import com.solviria.eventsthatflow.domain.model.SeminarUser
import java.util.Collections
import java.util.Comparator
import kotlin.jvm.JvmStatic
import org.apache.commons.lang3.builder.CompareToBuilder

object SeminarUserUtils {

    @JvmStatic
    fun sort(users: List<SeminarUser>, firstOrLastName: Boolean = true) {
        // Sorts in place, so the list passed in must be mutable at runtime even though its type is
        // read-only.
        Collections.sort(users, Comparator { o1, o2 -> compare(o1, o2, firstOrLastName) })
    }

    fun compare(s1: SeminarUser, s2: SeminarUser, firstOrLastName: Boolean = true): Int {
        val comparator = CompareToBuilder()
        if (firstOrLastName) {
            comparator.append(s1.firstName, s2.firstName)
                .append(s1.lastName, s2.lastName)
        } else {
            comparator.append(s1.lastName, s2.lastName)
                .append(s1.firstName, s2.firstName)
        }
        // CompareToBuilder ranks a null field before a non-null one, so users with missing names
        // sort first.
        return comparator.append(s1.userId, s2.userId).toComparison()
    }
}
