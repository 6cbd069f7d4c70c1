/*
 * Turns a pending connection request into a NotificationItem with the connection-request source
 * type. The requester's full name fills a title and a longer body, and the name at the start of
 * the body is coloured black with a span. The body is then converted to HTML for the message. The
 * user id becomes the item id, and the creation time is read as UTC.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import com.solviria.eventsthatflow.data.entity.PendingConnectionEntity
import com.solviria.eventsthatflow.domain.model.NotificationItem

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

object PendingConnectionEntityMapper {

    fun map(model: PendingConnectionEntity): NotificationItem {
        val title = java.lang.String.format("%s has sent a connection request.",
                model.fullName)
        val content = java.lang.String.format("%s would like to connect with you." +
                " Once connected, you will be able to view their full profile and share your contact information.",
                model.fullName)

        val text = SpannableString(content)
        val colorSpan = ForegroundColorSpan(Color.BLACK)
        // The span ends at the name's length because the body begins with the name; a null
        // fullName throws here.
        text.setSpan(colorSpan, 0, model.fullName!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val html = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.toHtml(text, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE)
        } else {
            Html.toHtml(text)
        }
        val message = html.trim { it <= ' ' }

        return NotificationItem(model.userID.toString(),
                DateTime(model.createdByDate, DateTimeZone.UTC),
                null,
                title,
                message,
                null,
                null,
                null,
                null,
                null,
                NotificationItem.SourceType.CONNECTION_REQUEST)
    }
}
