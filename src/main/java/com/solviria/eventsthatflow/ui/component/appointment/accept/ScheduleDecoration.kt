/*
 * Draws the conflict guide over the accept-conflict list. For each visible row it checks the
 * adapter's view type. Conflict rows get an icon with a dashed vertical line below it. Pending
 * rows get only the icon. Pending headers get only the dashed line, from the row's top to its
 * bottom. All shapes sit in a narrow left gutter sized in dp, so the icon and the line share one
 * horizontal position.
 */
package com.solviria.eventsthatflow.ui.component.appointment.accept

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.appointment.accept.adapter.AcceptAppointmentWithConflict
import com.solviria.eventsthatflow.utils.extention.getAppContext
import com.solviria.eventsthatflow.utils.extention.getDip
import com.solviria.eventsthatflow.utils.extention.getResColor

/**
 * RecyclerView 일정 데코레이션
 * - CONFLICT_ITEM : 아이콘 + 가이드라인 표시
 * - PENDING_ITEM : 아이콘 표시
 * - PENDING_HEADER : 가이드라인 표시
 */
class ScheduleDecoration(val adapter: AcceptAppointmentWithConflict) : RecyclerView.ItemDecoration() {
    private val context = getAppContext
    /**
     * If this resource fails to load, onDrawOver draws nothing at all.
     */
    private val drawable =
            context.getDrawable(R.drawable.ic_appointments_conflict_resolution)
    private val width = getDip(14)
    private val height = getDip(18)
    /**
     * Serves as both the icon's left inset and the dashed line's stroke width.
     */
    private val leftMarge = getDip(2)
    private val dash = getDip(4).toFloat()
    private val dashPaint = Paint().apply {
        color = getResColor(context, R.color.black_two)
        style = Paint.Style.STROKE
        // The pattern is 4dp dashes with 4dp gaps. The phase of 5f is in pixels, not dp.
        pathEffect = DashPathEffect(floatArrayOf(dash, dash), 5f)
        strokeWidth = leftMarge.toFloat()
    }

    /**
     * Runs after the children are drawn, so the icons and lines sit on top of the row content.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        var top: Int
        // Walks the attached children from last to first. Only on-screen rows are decorated.
        var i = parent.childCount - 1
        val path = Path()
        drawable?.let { icon ->
            //일정
            while (i >= 0) {
                // Converts the child index to an adapter position, because the view type belongs
                // to the adapter position, not the layout index.
                val itemViewType =
                        adapter.getItemViewType(parent.getChildAdapterPosition(parent[i]))
                if (itemViewType == AcceptAppointmentWithConflict.ItemType.CONFLICT_ITEM.ordinal) {
                    // 충돌 아이템
                    val child = parent.getChildAt(i)
                    top = child.top
                    val boundBottom = top + height
                    // The icon spans x from leftMarge to width, so it is 12dp wide, not 14dp, and
                    // 18dp tall from the row's top.
                    icon.setBounds(leftMarge, top, width, boundBottom) //icon 위치
                    icon.draw(c)//icon draw

                    //가이드 라인 draw
                    val startX = ((width / 2).toFloat() + leftMarge / 2)
                    // The line starts at the icon's bottom edge. Its x is half the icon width plus
                    // half the margin. At a density where 14dp is 28px and 2dp is 4px, that gives
                    // 14 + 2 = 16px.
                    val startY = boundBottom.toFloat()
                    path.moveTo(startX, startY)
                    // The control point equals the start point, so the curve is a straight
                    // vertical segment down to the row's bottom.
                    path.quadTo(startX, startY, startX, child.bottom + 0f)
                    c.drawPath(path, dashPaint)
                } else if (itemViewType == AcceptAppointmentWithConflict.ItemType.PENDING_ITEM.ordinal) {
                    // 보류 아이템
                    val child2 = parent.getChildAt(i)
                    val top2 = child2.top
                    // Uses the same bounds as a conflict row but draws no guideline.
                    icon.setBounds(leftMarge, top2, width, top2 + height)
                    icon.draw(c)
                } else if (itemViewType == AcceptAppointmentWithConflict.ItemType.PENDING_HEADER.ordinal) {
                    //보류 해더
                    val child = parent.getChildAt(i)
                    val top3 = child.top

                    val startX = ((width / 2).toFloat() + leftMarge / 2)
                    // Starts at the row top rather than an icon bottom, so the dashed line runs
                    // the header's full height.
                    val startY = top3 + 0f
                    path.moveTo(startX, startY)
                    path.quadTo(startX, startY, startX, child.bottom + 0f)
                    c.drawPath(path, dashPaint)
                }
                i--
            }
        }
    }
}
