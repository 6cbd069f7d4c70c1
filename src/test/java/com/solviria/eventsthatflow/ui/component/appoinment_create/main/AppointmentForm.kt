/*
 * Shared steps for the appointment-form tests. One step hands a finished child screen's result to
 * its parent. The other finds list rows by holder type: holders walks the whole view tree from the
 * window's decor view and collects every shown RecyclerView on the current pager page, and row
 * polls holders until a row of the wanted type is laid out.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.main

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import org.robolectric.Shadows.shadowOf

/** The appointment form's steps, as the appointment tests go through them. */
object AppointmentForm {

    /** Hands [child]'s result to [parent], as Android does when the child finishes. */
    fun back(parent: Activity, child: Activity) {
        // Waits until the child has called finish, because its result code and intent are final
        // only then.
        ProgramRun.await { child.isFinishing.takeIf { it } }
        val result = shadowOf(child)
        shadowOf(parent).receiveResult(child.intent, result.resultCode, result.resultIntent)
        ProgramRun.idle()
    }

    /** The rows of the lists the user sees: of a paged screen (the rooms by day), those of the page showing. */
    fun holders(activity: Activity): List<RecyclerView.ViewHolder> {
        seen(activity)
        val lists = mutableListOf<RecyclerView>()
        fun find(v: View) {
            if (v is RecyclerView && v.isShown && onShownPage(v)) lists += v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))
        }
        find(activity.window.decorView)
        return lists.flatMap { list -> (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) } }
    }

    /** Whether [view] is on the page its pager shows (the pager keeps the pages beside it laid out too). */
    private fun onShownPage(view: View): Boolean {
        var page = view
        // Climbs to the ancestor that sits directly inside a ViewPager. With no pager above it,
        // the loop ends at the root and the view counts as shown.
        while (page.parent is View && page.parent !is ViewPager) page = page.parent as View
        val pager = page.parent as? ViewPager ?: return true
        // A page is current when its left edge is within half a page width of the pager's scroll.
        // For example, a page at left 1080 with width 1080 and scrollX 1080 gives 0 < 540.
        return Math.abs(page.left - pager.scrollX) < page.width / 2
    }

    fun row(activity: Activity, type: Class<out RecyclerView.ViewHolder>): View =
        ProgramRun.await { holders(activity).firstOrNull { type.isInstance(it) }?.itemView }
}
