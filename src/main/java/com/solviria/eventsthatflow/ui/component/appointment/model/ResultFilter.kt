/*
 * Holds the user's appointment filter choices as serializable lists and maps, and tells whether
 * any of the checked choices is set.
 */
package com.solviria.eventsthatflow.ui.component.appointment.model

import java.io.Serializable
import org.joda.time.DateTime

class ResultFilter : Serializable {

    companion object {
        /**
         * Constants 0 through 4. The arrange field starts at -1, which is outside this range.
         */
        val DATE = 0
        val HOST = 1
        val LOCATION = 2
        val CUSTOMER = 3
        val TOPIC = 4
    }

    var dates: ArrayList<DateTime> = arrayListOf()
    var hosts: ArrayList<Long> = arrayListOf()
    var location: ArrayList<String> = arrayListOf()
    var group: ArrayList<Long> = arrayListOf()
    var custom: HashMap<Long, ArrayList<Long>> = hashMapOf()
    var status: ArrayList<String> = arrayListOf()
    var name: String = ""
    var arrange: Int = -1
    var topic: ArrayList<String> = arrayListOf()

    /**
     * Only status, dates, hosts, location, topic and the trimmed name are checked. A filter with
     * only group, custom or arrange set counts as empty, and a name of spaces alone also counts as
     * empty.
     */
    fun isEmpty():Boolean{
        return (status.isEmpty() and dates.isEmpty() and hosts.isEmpty() and location.isEmpty() and topic.isEmpty() and name.trim().isEmpty())
    }
}
