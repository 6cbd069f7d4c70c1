/*
 * Holds a timer's days, hours, minutes and seconds as four ready-made strings; they are set once
 * in the constructor and only read afterwards, as there are no setters.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar.model;

public class SeminarHomeTimerViewModel {

    private String mDays;
    private String mHours;
    private String mMinutes;
    private String mSeconds;

    public SeminarHomeTimerViewModel(String days, String hours, String minutes, String seconds) {
        mDays = days;
        mHours = hours;
        mMinutes = minutes;
        mSeconds = seconds;
    }

    public String getDays() {
        return mDays;
    }

    public String getHours() {
        return mHours;
    }

    public String getMinutes() {
        return mMinutes;
    }

    public String getSeconds() {
        return mSeconds;
    }
}
