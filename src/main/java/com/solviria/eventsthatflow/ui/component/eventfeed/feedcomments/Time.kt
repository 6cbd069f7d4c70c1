package com.solviria.eventsthatflow.ui.component.eventfeed.feedcomments

data class Time(var millis: Long)
{
    /**
     * A null string gives 0 millis; a string shorter than 11 characters throws on substring.
     */
    constructor(timeString : String?) : this(0)
    {
        this.millis = calculateTimeFromString(timeString)
    }

    // Reads fixed-position two-digit fields: hours, minutes, seconds and a fraction part
    private fun calculateTimeFromString(time: String?) : Long
    {
        if (time == null) return 0

        val hh = time.substring(0, 2)
        val mm = time.substring(3, 5)
        val ss = time.substring(6, 8)
        // Only two fraction digits are read, as hundredths worth 10 ms each, so "01:02:03.45" gives
        // 3723000 + 450 = 3723450.
        val hundredths = time.substring(9, 11)


        val millis_hh = hh.toLong() * 60 * 60 * 1000
        val millis_mm = mm.toLong() * 60 * 1000
        val millis_ss = ss.toLong() * 1000
        val millis_hundredths = hundredths.toLong() * 10

        return millis_hh + millis_mm + millis_ss + millis_hundredths
    }
}
