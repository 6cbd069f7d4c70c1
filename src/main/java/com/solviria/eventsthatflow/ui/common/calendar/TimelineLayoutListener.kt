/*
 * Places and sizes the draggable selection block over a 24-hour timeline on every global layout.
 * Each call first clamps the block inside the content area. The first call derives pixels per hour
 * and per minute, which are stored on the fragment. It then places the block at the given
 * interval, fills its labels, scrolls to it after a delay and draws the schedule items. Later
 * calls turn the block's current top and bottom back into times through the fragment.
 */
package com.solviria.eventsthatflow.ui.common.calendar

import android.view.ViewTreeObserver
import com.solviria.eventsthatflow.ui.component.session_create.model.TimeIntervalModel

internal class TimelineLayoutListener(private val fragment: TimePickerTimelineFragment,
                                      private val time: TimeIntervalModel)
    : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Starts true so the initial placement runs only on the first layout this listener sees.
     */
    var firstStart = true

    override fun onGlobalLayout() {
        val overY = fragment.binding.expandableView.y + fragment.binding.expandableView.dragViewTop.y
        // If the top drag handle would sit above the content's top, the block is moved down until
        // the handle is at 0.
        if (overY <= 0)
            fragment.binding.expandableView.y = 0f - fragment.binding.expandableView.dragViewTop.y
        // The block is also pulled up so that its bottom does not pass the content's height.
        if (fragment.binding.expandableView.y + fragment.binding.expandableView.height > fragment.binding.content.height)
            fragment.binding.expandableView.y = fragment.binding.content.height - fragment.binding.expandableView.height.toFloat()

        if (firstStart) {
            firstStart = false

            var topPoint = 0f
            var bottomPoint = 0f

            // For example, a content bottom of 2400 px gives 100 px per hour and about 1.67 px per
            // minute.
            fragment.singleHour = fragment.binding.content.bottom / 24f
            fragment.singleMinute = fragment.singleHour / 60f

            topPoint = fragment.singleHour * time.timeFromHours + fragment.singleMinute * time.timeFromMinutes

            // A whole-day interval ending at 23:45 or later has its bottom drawn 15 minutes
            // earlier. At 100 px per hour, 0:00–23:45 ends at 2350 px instead of 2375.
            if (time.timeFromHours == 0 && time.timeFromMinutes == 0 &&
                time.timeToHours == 23 && time.timeToMinutes >= 45)
                bottomPoint = fragment.singleHour * time.timeToHours + fragment.singleMinute * (time.timeToMinutes-15)
            else bottomPoint = fragment.singleHour * time.timeToHours + fragment.singleMinute * time.timeToMinutes
            // Aligns the block's body, not the outer view, with topPoint, shifted by the top of
            // the first timestamp's thick line.
            fragment.binding.expandableView.y =
                topPoint - fragment.binding.expandableView.bodyView.top + fragment.listOfTimeStamps.first().timeStampView.thickLine.top
            fragment.binding.expandableView.bodyView.layoutParams.height = (bottomPoint - topPoint).toInt()
            fragment.binding.expandableView.bodyView.requestLayout()

            fragment.binding.expandableView.timePeriodView.text = fragment.makeIntervalDateString(
                time.timeFromHours, time.timeFromMinutes, time.timeToHours, time.timeToMinutes)
            fragment.binding.expandableView.timeAmountView.text = fragment.makeDateDifferenceString()

            // 스크롤 한 번 움직여주기
            fragment.binding.root.postDelayed(object : Runnable {
                override fun run() {
                    fragment.binding.root.smoothScrollTo(0, fragment.binding.expandableView.y.toInt())
                }
            }, 100)

            fragment.binding.expandableView.requestFocus()

            // 일정 리소스 돌려서 타임 라인에 뿌리기
            fragment.bindScheduleItemsToTimeLine()
        } else {
            // 좌표와 role에 따라서 움직여야하는 곳의 날짜 데이터 계산
            val topPoint = fragment.binding.expandableView.y + fragment.binding.expandableView.bodyView.top
            // The bottom time is read at the vertical middle of the bottom drag square.
            val bottomPoint =
                fragment.binding.expandableView.y + fragment.binding.expandableView.height - fragment.binding.expandableView.dragSquareViewBottom.height / 2
            fragment.calculateDateString(topPoint, bottomPoint)
        }
        // Runs after either branch, on every layout pass.
        fragment.binding.expandableView.hideTextViewsWhenNeeded()
    }
}
