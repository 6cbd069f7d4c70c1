/*
 * Assembles the display data for the company feed widget on the home screen. Builder collects a
 * title, a styled message naming the post author, the author and an expiry time, and build() turns
 * them into the model. appendUser and appendPostTime can be called in either order before build().
 */
package com.solviria.eventsthatflow.ui.component.home.company.viewmodel

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.CustomTypefaceSpan
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.resources.ResProviderImpl
import com.solviria.eventsthatflow.ui.main.navigation.WheelMemoryCache
import com.solviria.eventsthatflow.utils.Spanny
import java.util.Date
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class CompanyFeedHomeWidgetViewModel(
    val widgetTitle: String,
    val widgetText: CharSequence,
    var widgetPostAuthor: SeminarUser,
    val widgetExpiredDate: Date
) {
    class Builder(
        private val restProvider: ResProviderImpl,
        private val context: Context
    ) {
        private var title = ""
        private var message: CharSequence = ""
        private var seminarUser: SeminarUser = SeminarUser()
        /**
         * Defaults apply when a step is skipped: without appendUser the title and message stay
         * empty, and without appendPostTime the expiry is when the builder was created.
         */
        private var expireTime: Date = Date()

        fun appendUser(user: SeminarUser) : Builder{
            // The title comes from the shared WheelMemoryCache rather than from the user, and it
            // is also inserted into the message resource.
            title = WheelMemoryCache.getCompanyFeedTitle()
            val additionString= restProvider.getString(
                R.string.first_widget_feed_post_message,
                title
            )
            // The full name, or nothing when it is null, gets the medium font, and a space plus
            // the formatted message follows with the bold font.
            message =
                Spanny().append(user.fullName ?: "", CustomTypefaceSpan("",ResourcesCompat.getFont(context, R.font.gotham_rounded_medium))).append(" $additionString",ResourcesCompat.getFont(context, R.font.gotham_rounded_bold))
            seminarUser = user
            return this
        }
        // The widget expires three hours after the post time
        fun appendPostTime(postTime: DateTime) : Builder {
            // withZone keeps the instant, so a post at 10:00 UTC expires at 13:00 UTC.
            expireTime = postTime.withZone(DateTimeZone.getDefault()).plusHours(3).toDate()
            return this
        }

        /**
         * The title is uppercased only here, in the default locale.
         */
        fun build() = CompanyFeedHomeWidgetViewModel(
            title.toUpperCase(),
            message,
            seminarUser,
            expireTime
        )
    }
}
