/*
 * Groups appointment reservations by a single key, which is a date, a host, a location or a
 * customer, and each constructor fills exactly one of these four fields. Instances are used as map
 * keys for reservation groups. Ordering compares the first key set on both sides, while equality
 * and hashing compare all four fields together.
 */
package com.solviria.eventsthatflow.ui.component.appointment.model

import com.solviria.eventsthatflow.domain.model.AttendeeUser
import com.solviria.eventsthatflow.domain.model.User
import org.joda.time.DateTime

/**
 * Only the field chosen by the constructor is non-null at first, but all four are public vars and
 * can be set later.
 */
class AppointmentArrange: Comparable<AppointmentArrange> {
    var date: DateTime? = null
    var host: User? = null
    var location: String? = null
    var customer: AttendeeUser? = null

    constructor(dateTime: DateTime){
        this.date = dateTime
    }

    constructor(user: User){
        this.host = user
    }

    constructor(location: String){
        this.location = location
    }

    constructor(customer: AttendeeUser){
        this.customer = customer
    }

    // Compares by the first field that is set on both sides: date, host, location, then customer.
    override fun compareTo(other: AppointmentArrange): Int {
        if(this.date != null && other.date != null){
            return this.date!!.compareTo(other.date!!)
        }else if(this.host != null && other.host != null){
            return this.host!!.compareTo(other.host!!)
        }else if(this.location != null && other.location != null){
            return this.location!!.compareTo(other.location!!)
        }else if(this.customer != null && other.customer != null){
            return this.customer!!.compareTo(other.customer!!)
        }

        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AppointmentArrange

        if (date != other.date) return false
        if (host != other.host) return false
        if (location != other.location) return false
        if (customer != other.customer) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier combination, and a null field counts as 0. A date-only instance
     * therefore hashes to the date's hash times 31³.
     */
    override fun hashCode(): Int {
        var result = date?.hashCode() ?: 0
        result = 31 * result + (host?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (customer?.hashCode() ?: 0)
        return result
    }


}
