/*
 * Draws one home notification as a tinted card with a title, a relative time, an icon and a close
 * button. The constructor inflates the layout, caches the child views and enlarges the close
 * button's touch area after layout. setNotification is the entry point: it tints the card, builds
 * the title, formats the age of dateTime and sets the icon. Card clicks go to the background child
 * and close clicks go to closeView, so callers register both listeners through this view.
 */
package com.solviria.eventsthatflow.ui.widget

import android.animation.LayoutTransition
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.format.DateFormat
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.HomeNotification
import com.solviria.eventsthatflow.utils.extention.toHtml

import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.joda.time.LocalDateTime

class HomeNotificationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private var notification: HomeNotification? = null

    private val background: View
    private val title: TextView
    private val time: TextView
    private val icon: ImageView

    private val close: ImageView
    private val closeView: View

    init {
        LayoutInflater.from(context).inflate(R.layout.home_notification_view, this)
        background = findViewById(R.id.background)
        title = findViewById(R.id.title)
        time = findViewById(R.id.time)
        icon = findViewById(R.id.icon)
        close = findViewById(R.id.close)
        closeView = findViewById(R.id.close_view)
        // Animates changes in this layout's children, for example when the time text changes size.
        layoutTransition = LayoutTransition()
        expandClosableArea()
    }

    fun setColor(color: Int) {
        // The card background gets the notification colour at alpha 192 out of 255, while the
        // close icon keeps the colour fully opaque.
        Color.argb(
            192,
            Color.red(color),
            Color.green(color),
            Color.blue(color)
        ).also {
            background.backgroundTintList = ColorStateList.valueOf(it)
        }
        ColorStateList.valueOf(color).also {
            close.imageTintList = it
        }
    }

    fun setOnCloseClickListener(listener: OnClickListener) {
        closeView.setOnClickListener(listener)
    }

    /**
     * Routes clicks to the background child rather than to this layout, so only taps on the card
     * itself trigger the listener.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        background.setOnClickListener(listener)
    }

    fun setNotification(notification: HomeNotification) {
        this@HomeNotificationView.notification = notification

        setColor(notification.color)

        title.text = getText(notification)

        // The time text and the icon are only updated when dateTime is present and iconRes is
        // positive.
        notification.dateTime?.toDate()?.let { time.text = dateDifference(it) }
        if (notification.iconRes > 0) {
            icon.setImageResource(notification.iconRes)
        }
    }

    private fun getText(notification: HomeNotification): CharSequence {
        // MESSAGE notifications put the title into a format string. All others parse the title as
        // HTML, and a null or empty title gives an empty text.
        return when (notification.sourceType) {
            HomeNotification.HomeNotificationSourceType.MESSAGE -> context.getString(
                R.string.home_message_notification_title, notification.title
            )
            else -> {
                notification.title?.takeIf {
                    it.isNotEmpty()
                }?.let {
                    it.toHtml().let { font ->
                        SpannableString(font).apply {
                            // SpannableString copies the spans of the parsed text. Each colour
                            // span is then swapped for a NotificationSpan over the same range, so
                            // the colour comes from NotificationSpan rather than from the HTML.
                            font.getSpans(
                                0, font.length, ForegroundColorSpan::class.java
                            ).forEach { s ->
                                removeSpan(s)
                                setSpan(
                                    NotificationSpan(), font.getSpanStart(s),
                                    font.getSpanEnd(s), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                    }
                } ?: ""
            }
        }
    }

    /**
     * Gives a short age label measured against the current time in milliseconds.
     */
    private fun dateDifference(date: Date): String {
        val c = LocalDateTime.now().toDate()

        // A date in the future gives an empty label.
        val diff = (c.time - date.time).takeIf { it >= 0 } ?: return ""
        val seconds = diff / 1000

        return when {
            seconds < 60 -> {
                return "now"
            }
            // Integer division truncates. For example, 150 seconds gives "2m ago", and 3599
            // seconds gives "59m ago".
            seconds < 60 * 60 -> {
                return String.format(
                    Locale.getDefault(), "%dm ago", Math.round((seconds / 60).toFloat())
                )
            }
            else -> {
                // Whole hours, truncated, so 3 h 59 min counts as 3 and shows "3h ago", while 4 h
                // or more switches to a clock time.
                val post = Math.round((seconds / 60 / 60).toFloat())
                return if (post <= 3) {
                    String.format(Locale.getDefault(), "%dh ago", post)
                } else {
                    getDateFormat(date)
                }
            }
        }
    }

    /**
     * Follows the device's 12- or 24-hour setting but forces a fixed pattern in either case.
     */
    private fun getDateFormat(time: Date): String {
        val format = DateFormat.getTimeFormat(context) as SimpleDateFormat
        val pattern = format.toPattern()
        val simpleDateFormat = SimpleDateFormat("", Locale.getDefault())
        if (!TextUtils.isEmpty(pattern)) {
            // A system pattern ending in the am/pm marker means 12-hour time, shown as for example
            // "9:05 pm" with lowercase markers.
            if (pattern.endsWith("a")) {
                simpleDateFormat.applyPattern("h:mm a");
                val symbols = DateFormatSymbols(Locale.getDefault());
                symbols.amPmStrings = arrayOf("am", "pm")
                simpleDateFormat.dateFormatSymbols = symbols
            } else {
                simpleDateFormat.applyPattern("HH:mm")
            }
        }
        return simpleDateFormat.format(time)
    }

    /**
     * Lets touches within 100 pixels on each side of the close icon count as taps on it.
     */
    private fun expandClosableArea() {
        val viewParent: View = close.parent as View
        // Posted so the hit rectangle is read after layout, when the close icon has real bounds.
        viewParent.post {
            val closeArea = Rect()
            close.getHitRect(closeArea)
            closeArea.top -= 100
            closeArea.bottom += 100
            closeArea.left -= 100
            closeArea.right += 100

            // The delegate is set on the close icon's parent, which forwards touches inside the
            // enlarged rectangle to the close icon.
            viewParent.touchDelegate = TouchDelegate(closeArea, close)
        }
    }
}
