/*
 * On click, opens the meeting link through a view intent in whichever app handles it. Any
 * exception, such as no app being able to handle the link, is logged rather than crashing.
 */
package com.solviria.eventsthatflow.ui.component.sessiondetails

import android.content.Intent
import android.net.Uri
import android.view.View
import com.solviria.eventsthatflow.domain.model.OnlineMeetingData
import com.solviria.eventsthatflow.utils.L

internal class OnlineMeetingLinkClickListener(
    private val onlineMeeting: OnlineMeetingData,
    private val fragment: SessionDetailFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        try {
            fragment.startActivity(Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(onlineMeeting.link)
            })
        } catch (e: Exception) {
            L.e(e)
        }
    }
}
