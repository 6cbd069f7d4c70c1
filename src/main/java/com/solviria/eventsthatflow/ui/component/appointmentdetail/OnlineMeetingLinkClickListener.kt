/*
 * Opens an online meeting link in an external viewer when the view is clicked, adding an http
 * scheme when the link lacks one.
 */
package com.solviria.eventsthatflow.ui.component.appointmentdetail

import android.content.Intent
import android.net.Uri
import android.view.View
import com.solviria.eventsthatflow.domain.model.OnlineMeetingData
import com.solviria.eventsthatflow.utils.L

internal class OnlineMeetingLinkClickListener(
    private val onlineMeeting: OnlineMeetingData,
    private val fragment: AppointmentDetailFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        try {
            var url = onlineMeeting.link
            // Links without a scheme are opened as http
            val isHttpUrl = url.startsWith("http://") || url.startsWith("https://")
            if (!isHttpUrl) {
                url = "http://$url"
            }

            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            // With no app able to handle the intent this throws, and the catch below logs it.
            fragment.startActivity(i)
        } catch (ex: Exception) {
            // Any failure is logged rather than crashing the screen.
            L.e(ex)
        }
    }
}
