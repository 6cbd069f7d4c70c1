/*
 * Wraps a length in seconds and derives whole minutes, milliseconds and an hours-and-minutes text
 * label from it.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.model

import java.io.Serializable

class Duration(var duration: Int) : Serializable {

     val durationInMinutes: Int
        get() = duration / 60

     val durationInMilliseconds: Int
        get() = duration * 1000

     val label: String
        get() {
            var text = ""
            // Hours wrap at 24, so 90000 seconds gives 25 % 24 = 1 hour; zero hours adds no text.
            val hours = this.duration / 3600 % 24
            if (hours == 1) {
                text += "$hours hour"
            } else if (hours > 1) {
                text += "$hours hours"
            }

            // For 5400 seconds, mins is 90 % 60 = 30, giving "1 hour 30 mins"; leftover seconds
            // are dropped and a zero duration yields an empty string.
            val mins = this.duration / 60 % 60
            if (mins > 0) {
                text += if (text.length > 0) " " else ""
                text += "$mins mins"
            }
            return text
        }
}
