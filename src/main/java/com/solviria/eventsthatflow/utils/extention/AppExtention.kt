/*
 * Gathers app-wide extension and top-level helpers used by screens and data code: Glide image and
 * avatar loading with generated initials fallbacks, HTML-to-spannable rendering with clickable
 * emails, phones and links, custom tab launching, event time formatting, and Gson list and map
 * conversion. The RepositoryStrategy extensions merge optional local and remote sources into one
 * Observable according to the strategy's flags. Most helpers keep no state of their own. Shared
 * state is limited to the lazily resolved application context, the UTC time formatter, and the
 * session and auth singletons read for virtual mode and admin checks. setHtml runs fixHtml, then
 * span rewriting, then trailing-newline trimming, in that fixed order before setting the text.
 */
package com.solviria.eventsthatflow.utils.extention

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.location.Location
import android.net.Uri
import android.text.Editable
import android.text.ParcelableSpan
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ParagraphStyle
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kyleduo.switchbutton.SwitchButton
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.PreparedPutContentValues
import com.pushtorefresh.storio3.sqlite.operations.put.PutResolver
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery
import com.solviria.eventsthatflow.BaseApp
import com.solviria.eventsthatflow.GlobalConstants
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BaseActivity
import com.solviria.eventsthatflow.base.BaseFragment
import com.solviria.eventsthatflow.components.SimpleTextWatcher
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.components.text.AppURLSpan
import com.solviria.eventsthatflow.components.text.EmailClickableSpan
import com.solviria.eventsthatflow.components.text.PhoneClickableSpan
import com.solviria.eventsthatflow.data.entity.CompanyUserEntity
import com.solviria.eventsthatflow.data.entity.SeminarUserEntity
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.data.util.GoogleStaticMaps
import com.solviria.eventsthatflow.domain.model.Seminar
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.UserProfile
import com.solviria.eventsthatflow.domain.model.type.FileType
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.common.GlideRequest
import com.solviria.eventsthatflow.ui.common.ImageViewActivity
import com.solviria.eventsthatflow.ui.component.home.seminar.WeatherDarkSkyIcon
import com.solviria.eventsthatflow.user.UserSessionHelper
import com.solviria.eventsthatflow.utils.DensityUtils
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils
import com.sysdata.htmlspanner.HtmlSpanner
import com.sysdata.htmlspanner.spans.BorderSpan
import com.sysdata.htmlspanner.spans.VerticalMarginSpan

import io.reactivex.Observable
import io.reactivex.Single

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.isActive

import org.joda.time.DateTimeZone
import org.koin.core.context.KoinContextHandler

/**
 * Resolved from the Koin container on first access and cached afterwards, so Koin must be started
 * before any helper here that reads it runs.
 */
@Deprecated("dirty huck")
val getAppContext: Context by lazy {
    KoinContextHandler.get().get<Context>()
}

/**
 * The cached seminar's isVirtual wins; only when there is no cached seminar, or its flag is null,
 * does the SeminarUtils value decide.
 */
fun isSeminarVirtualMode(): Boolean =
    UserSessionHelper.getSeminarCache()?.isVirtual ?: SeminarUtils.isSeminarVirtual

/**
 * Shared formatter for hour, minute and am/pm marker, fixed to English and UTC, so a Date always
 * prints as its UTC wall time, e.g. 14:05 UTC becomes "2:05 PM".
 */
private val TIME_FORMAT by lazy { SimpleDateFormat("h:mm a", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") } }

/**
 * Requires the Koin context to be the BaseApp instance; an unset online value counts as offline
 * because only an exact true passes.
 */
fun isFirebaseOnline(): Boolean = (getAppContext as BaseApp).isOnlineStatus.value == true

/**
 * The generated initials drawable serves both while loading and when iconPath fails or is null, so
 * the view is not left blank.
 */
fun ImageView.loadAvatar(userProfile: UserProfile, color: Int = Color.BLACK) {
    val avatarDrawable = DefaultAvatarDrawable.create(
        DensityUtils.dpToPx(resources, 2f),
        DensityUtils.spToPx(resources, 18f),
        color,
        userProfile.firstName,
        userProfile.lastName
    )
    GlideApp.with(context)
        .load(userProfile.iconPath)
        .error(avatarDrawable)
        .placeholder(avatarDrawable)
        .into(this)
}

/**
 * The optional block receives the request before into() is called, letting callers add options
 * such as placeholders or transforms to the same request.
 */
fun ImageView.loadImage(url: String?, block: (GlideRequest<Drawable>.() -> Unit)? = null) {
    val glideRequest = GlideApp.with(context).load(url)
    block?.invoke(glideRequest)
    glideRequest.into(this)
}

/**
 * Same as the profile variant but with a smaller 14sp initials text and separate name arguments,
 * for places without a UserProfile.
 */
fun ImageView.loadAvatar(firstName: String, lastName: String, iconPath: String? = null, color: Int = Color.BLACK) {
    val avatarDrawable = DefaultAvatarDrawable.create(
        DensityUtils.dpToPx(resources, 2f),
        DensityUtils.spToPx(resources, 14f),
        color,
        firstName,
        lastName
    )
    GlideApp.with(context)
        .load(iconPath)
        .error(avatarDrawable)
        .placeholder(avatarDrawable)
        .into(this)
}

/**
 * Only an error drawable is set here, so the view shows nothing while loading and falls back to
 * the initials drawable on failure.
 */
fun ImageView.loadAvatar(userProfile: SeminarUser, color: Int = Color.BLACK) {
    GlideApp.with(context)
        .load(userProfile.icon)
        .error(
            DefaultAvatarDrawable(color, userProfile.initials)
        )
        .into(this)
}

/**
 * Placeholder and error each get their own DefaultAvatarDrawable instance rather than one shared
 * one.
 */
fun ImageView.loadAvatar(icon: String, initials: String, color: Int = Color.BLACK) {
    GlideApp.with(context)
        .load(icon)
        .placeholder(DefaultAvatarDrawable(color, initials))
        .error(DefaultAvatarDrawable(color, initials))
        .into(this)
}

/**
 * A static resource id takes precedence over the animation; when iconRes is 0 and json is empty
 * nothing changes, leaving whatever the view showed before.
 */
fun LottieAnimationView.setWeather(model: WeatherDarkSkyIcon, playAnimation: Boolean = true) {
    if (model.iconRes != 0) {
        setImageResource(model.iconRes)
    } else if (model.json.isNotEmpty()) {
        // Lottie reads this path from the app's assets, so the json name must match a file under
        // the weather folder.
        setAnimation("weather/${model.json}")
        // Without playAnimation the composition is set but stays on its first frame.
        if (playAnimation) {
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
    }
}

/**
 * Takes the first character of each non-empty name, e.g. ("Ann", "Lee") gives "AL", ("Ann", null)
 * gives "A" and two nulls give "".
 */
fun getInitials(firstName: String?, lastName: String?): String {
    val initials = StringBuilder()
    firstName?.takeIf { it.isNotEmpty() }?.let { initials.append(it[0]) }
    lastName?.takeIf { it.isNotEmpty() }?.let { initials.append(it[0]) }
    return initials.toString()
}

/**
 * Does nothing when the fragment is not attached to an activity.
 */
fun Fragment.showTryAgainDialog() {
    activity?.showTryAgainDialog()
}

/**
 * Fragment transactions cannot run once state is saved, so this polls the manager up to five
 * times, 500 ms apart, and runs callback on the main thread at the first check where state is not
 * saved. If all five checks find saved state, about 2.5 seconds pass and callback is never run.
 */
fun BaseFragment.safeFragmentManagerAction(fm: FragmentManager, callback: () -> Unit) {
    launch(Dispatchers.IO) {
        for (i in 1..5) {
            if (fm.isStateSaved) {
                delay(500)
            } else {
                withContext(Dispatchers.Main) {
                    // Skips callback if this fragment's coroutine scope was cancelled during the
                    // wait.
                    if (this@safeFragmentManagerAction.isActive) {
                        callback()
                    }
                }
                break
            }
        }
    }
}

/**
 * No alert is attempted on an activity that is already finishing.
 */
fun FragmentActivity.showTryAgainDialog() {
    takeIf { !it.isFinishing }?.alert(
        messageRes = R.string.try_again,
        titleRes = R.string.error
    )
}

/**
 * A null or empty path is ignored; the view is handed to ImageViewActivity.start along with the
 * path.
 */
fun Activity.openImage(iconPath: String?, view: View) {
    if (iconPath.isNullOrEmpty()) return
    ImageViewActivity.start(this, iconPath, view)
}

/**
 * Parses the string and delegates to the Uri overload with the same toolbar color.
 */
fun BaseActivity.openChromeCustomTab(
    url: String,
    toolbarColor: Int = DefaultAppearance.Color.messagingMainColor
) = openChromeCustomTab(Uri.parse(url), toolbarColor)

/**
 * Builds a custom tab with a share item, the given toolbar color and slide transitions for opening
 * and closing, then launches url from this activity.
 */
fun BaseActivity.openChromeCustomTab(
    url: Uri,
    toolbarColor: Int = DefaultAppearance.Color.messagingMainColor
) = CustomTabsIntent.Builder()
    .apply {
        addDefaultShareMenuItem()
        setToolbarColor(toolbarColor)
        setStartAnimations(this@openChromeCustomTab, R.anim.slide_in_right_without_fade, R.anim.slide_out_left_without_fade)
        setExitAnimations(this@openChromeCustomTab, R.anim.slide_in_left_without_fade, R.anim.slide_out_right_without_fade)
    }
    .build()
    .launchUrl(this@openChromeCustomTab, url)

/**
 * Only acts when the hosting activity is a BaseActivity; otherwise, or when detached, the call is
 * dropped without notice.
 */
fun BaseFragment.openChromeCustomTab(
    url: Uri,
    toolbarColor: Int = DefaultAppearance.Color.messagingMainColor
) {
    (activity as? BaseActivity)?.openChromeCustomTab(url, toolbarColor)
}

fun BaseFragment.openChromeCustomTab(
    url: String,
    toolbarColor: Int = DefaultAppearance.Color.messagingMainColor
) {
    (activity as? BaseActivity)?.openChromeCustomTab(url, toolbarColor)
}

/**
 * A null or non-positive admin id never matches, so an id of 0 on both sides does not count as
 * admin.
 */
fun Seminar.isCurrentUserAdmin(): Boolean {
    return (roomaBookAdminUserId ?: 0) > 0 && roomaBookAdminUserId == AuthUtils.userId
}
/**
 * Plain-function and property forms of the same check; the JvmName annotations keep their JVM
 * signatures distinct from the extension function.
 */
@JvmName("isCurrentUserAdminOf") fun isCurrentUserAdmin(seminar: Seminar) = seminar.isCurrentUserAdmin()
val Seminar.isCurrentUserAdmin: Boolean @JvmName("isCurrentUserAdminValue") get() = isCurrentUserAdmin()


/**
 * Times come from TIME_FORMAT, so they print in UTC whatever displayTimeZone is; the zone only
 * supplies the trailing abbreviation.
 */
fun getFormattedEventPeriod(
    start: Date?,
    end: Date?,
    displayTimeZone: DateTimeZone?
): String {
    // Uses the zone's daylight-saving short name in English, upper-cased; a null zone yields an
    // empty abbreviation.
    val timezoneAbbreviation = displayTimeZone?.toTimeZone()?.getDisplayName(true, TimeZone.SHORT, Locale.ENGLISH)?.toUpperCase(Locale.ENGLISH)
        ?: ""

    // The am/pm marker is lower-cased, e.g. 09:30 UTC becomes "9:30 am"; a null date gives "".
    val formatStartDate = start?.let { TIME_FORMAT.format(it).toLowerCase(Locale.ENGLISH) } ?: ""
    val formatEndDate = end?.let { TIME_FORMAT.format(it).toLowerCase(Locale.ENGLISH) } ?: ""

    return when {
        start == null && end == null -> {
            ""
        }

        // e.g. 9:30 and 11:00 UTC with abbreviation "EDT" give "9:30 am - 11:00 am EDT".
        start != null && end != null -> {
            "$formatStartDate - $formatEndDate $timezoneAbbreviation"
        }

        // An open end is shown as "*", e.g. "9:30 am EDT - *"; with no zone this leaves two spaces
        // before the dash.
        end == null -> {
            val timeZone = "$timezoneAbbreviation "
            "$formatStartDate $timeZone- *"
        }

        // An open start reads e.g. "* - 11:00 am EDT".
        start == null -> {
            "* - $formatEndDate $timezoneAbbreviation"
        }

        else -> {
            ""
        }
    }
}

/*
 * Extensions
 */

fun <T> RepositoryStrategy.toObservable(local: Observable<T>?, remote: Observable<T>?): Observable<T> {
    // Sources are collected in local-then-remote order, omitting any listed in skip or passed as
    // null; with both omitted the result completes without emitting.
    val observables = mutableListOf<Observable<T>>()
    if (!skip.contains(RepositoryStrategy.DataSource.LOCAL)) local?.let { observables.add(it) }
    if (!skip.contains(RepositoryStrategy.DataSource.REMOTE)) remote?.let { observables.add(it) }
    // Reversing puts remote first, which matters for concat: with remoteFirst true and sequential
    // execution, all remote items are emitted before local is subscribed.
    if (remoteFirst) observables.reverse()

    // Parallel subscribes to all sources at once and interleaves items; sequential subscribes to
    // each only after the previous completes. delayError holds any error until the other sources
    // finish instead of ending the stream at once.
    val outputObservable = if (executingType == RepositoryStrategy.ExecutingType.IN_PARALLEL) {
        if (delayError) Observable.mergeDelayError(observables)
        else Observable.merge(observables)
    } else {
        if (delayError) Observable.concatDelayError(observables)
        else Observable.concat(observables)
    }

    // takeFirst keeps only the first item that arrives in the chosen mode; no item or an error
    // ends in a plain completion, so subscribers never see the error.
    return if (takeFirst) {
        outputObservable
            .firstOrError()
            .toObservable()
            .onErrorResumeNext(Observable.empty())
    } else {
        outputObservable
    }
}

/**
 * Wraps each Single as a one-item Observable, keeping null for an absent source.
 */
fun <T> RepositoryStrategy.toObservable(local: Single<T>?, remote: Single<T>?): Observable<T> {
    return toObservable(local?.toObservable(), remote?.toObservable())
}


/*EditText */

fun EditText.addSimpleTextWatcher(listener: (String) -> Unit): TextWatcher {
    // afterTextChanged fires after every edit, so listener gets the whole current text each time,
    // not the change.
    val watcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            super.afterTextChanged(s)
            listener.invoke(s.toString())
        }
    }
    addTextChangedListener(watcher)
    // The watcher is returned so the caller can remove it with removeTextChangedListener.
    return watcher
}


/*
 *  Gson
 */

inline fun <reified T> List<T>.toJson(gson: Gson? = null): String {
    // A fresh Gson is made when none is given; the reified TypeToken carries the element type, and
    // on any exception the error is logged and "" returned.
    val gsonReady = gson ?: Gson()
    return try {
        gsonReady.toJson(this, object : TypeToken<List<T>>() {}.type)
    } catch (e: Exception) {
        L.e(e)
        ""
    }
}

/**
 * Parse failures are logged and turned into an empty list, so callers cannot tell malformed JSON
 * from an empty array.
 */
inline fun <reified T> String.fromJsonToList(gson: Gson? = null): List<T> {
    val gsonReady = gson ?: Gson()
    return try {
        return gsonReady.fromJson(this, object : TypeToken<List<T>>() {}.type)
    } catch (e: Exception) {
        L.e(e)
        emptyList()
    }
}

/**
 * Same contract for maps: failures are logged and yield emptyMap; key and value types come from
 * the reified type arguments.
 */
inline fun <reified K, reified V> String.fromJsonToMap(gson: Gson? = null): Map<K, V> {
    val gsonReady = gson ?: Gson()
    return try {
        gsonReady.fromJson(this, object : TypeToken<Map<K, V>>() {}.type)
    } catch (e: Exception) {
        L.e(e)
        emptyMap()
    }
}

/**
 * Non-inline variant with the element type fixed to Long, usable where a type cannot be reified.
 */
fun String.fromJsonToLongList(gson: Gson? = null): List<Long> {
    val gsonReady = gson ?: Gson()
    return try {
        gsonReady.fromJson(this, object : TypeToken<List<Long>>() {}.type)
    } catch (e: Exception) {
        L.e(e)
        emptyList()
    }
}


/*
 *  Html
 */

fun TextView.setHtml(text: String, urlLinkColor: Int? = null) {
    // Tags are normalised first, HtmlSpanner converts them using the view's current color and
    // size, then detected emails, phones and web URLs get clickable spans, anchors become
    // AppURLSpan, border and vertical margin spans are dropped, and trailing newlines are trimmed
    // before the text is set.
    val textWithFixedHtmlTags = fixHtml(text)

    val spannedText = HtmlSpanner(currentTextColor, textSize).fromHtml(textWithFixedHtmlTags)

    // Match indices come from spannedText but are applied to ssb; this works because ssb holds the
    // same characters.
    val ssb = SpannableStringBuilder.valueOf(spannedText)

    // Each email match gets its own span; the later phone and URL passes can add further spans
    // over the same characters, e.g. the domain part of an address.
    Patterns.EMAIL_ADDRESS.matcher(spannedText).apply {
        while (find()) {
            val start = start()
            val end = end()
            val email = spannedText.subSequence(start, end).toString()
            ssb.setSpan(EmailClickableSpan(email), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    GlobalConstants.phonePattern.matcher(spannedText).apply {
        while (find()) {
            val start = start()
            val end = end()
            val phone = spannedText.subSequence(start, end).toString()
            ssb.setSpan(PhoneClickableSpan(phone), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    // Each web URL match gets an AppURLSpan carrying urlLinkColor, which stays null when none was
    // passed.
    Patterns.WEB_URL.matcher(spannedText).apply {
        while (find()) {
            val start = start()
            val end = end()
            val domainUrl = spannedText.subSequence(start, end).toString()
            ssb.setSpan(AppURLSpan(domainUrl, urlLinkColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    // Anchors from the HTML arrive as URLSpan; each one still attached is replaced by an
    // AppURLSpan over the same range, with a null url becoming "".
    ssb.getSpans(0, spannedText.lastIndex, ParcelableSpan::class.java)
        .forEach {
            ssb.getSpanStart(it)
                .takeIf { start -> start != -1 }
                ?.takeIf { _ -> ssb.getSpanEnd(it) != -1 }
                ?.let { _ ->
                    when (it) {
                        is URLSpan -> ssb.setSpan(AppURLSpan(it.url ?: "", urlLinkColor), ssb.getSpanStart(it), ssb.getSpanEnd(it), 0).also { ssb.removeSpan(it) }
                    }
                }
        }

    // Among paragraph styles only BorderSpan is removed; other paragraph spans are kept.
    ssb.getSpans(0, spannedText.lastIndex, ParagraphStyle::class.java).forEach {
        ssb.getSpanStart(it)
            .takeIf { start -> start != -1 }
            ?.takeIf { _ -> ssb.getSpanEnd(it) != -1 }
            ?.let { _ ->
                when (it) {
                    is BorderSpan -> {
                        ssb.removeSpan(it)
                    }
                }
            }
    }

    // Every vertical margin span is removed, so no extra block spacing is applied to the text.
    ssb.getSpans(0, spannedText.lastIndex, VerticalMarginSpan::class.java).forEach {
        ssb.getSpanStart(it)
            .takeIf { start -> start != -1 }
            ?.takeIf { _ -> ssb.getSpanEnd(it) != -1 }
            ?.let { _ ->
                ssb.removeSpan(it)
            }
    }

    // BufferType.SPANNABLE keeps the text as a Spannable, which updateUrlHighlight checks for
    // before adding spans.
    setText(ssb.removeHtmlBottomPadding(), TextView.BufferType.SPANNABLE)
    enableDefaultMovementMethod()
}

fun TextView.enableDefaultMovementMethod() {
    // Clickable spans only respond to taps under LinkMovementMethod; the shared instance is
    // installed unless it already is.
    @Suppress("DEPRECATION")
    if (movementMethod == null || movementMethod != LinkMovementMethod.getInstance()) {
        LinkMovementMethod.getInstance()?.let { movementMethod = it }
    }
}

/**
 * Only the first occurrence of spanText is styled, e.g. "Hello World" with "world" and ignoreCase
 * true styles indices 6 to 11; when absent the plain text is set.
 */
fun TextView.setTextWithSpan(text: String, spanText: String, style: StyleSpan, ignoreCase: Boolean = false) {
    val ssb = SpannableStringBuilder(text)

    val spanTextStartIndex = text.indexOf(spanText, startIndex = 0, ignoreCase)
    // Computed even when the start is -1, but only used after the check below.
    val spanTextEndIndex = spanTextStartIndex + spanText.length
    if (spanTextStartIndex != -1) {
        ssb.setSpan(
            style,
            spanTextStartIndex,
            spanTextEndIndex,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        setText(ssb)
    } else {
        setText(text)
    }
}

// Call form that passes the receiver as the first argument, as many callers do.
@JvmName("setTextWithSpanOf")
fun setTextWithSpan(view: TextView, text: String, spanText: String, style: StyleSpan, ignoreCase: Boolean = false) =
    view.setTextWithSpan(text, spanText, style, ignoreCase)

/**
 * Windows line breaks are removed, each closing div becomes a newline and opening divs are
 * dropped, two named entities become numeric ones, and strong/em become b/i; e.g.
 * "<div>A</div><div>B</div>" turns into "A\nB\n".
 */
private fun fixHtml(text: String): String {
    val regexDiv = Regex("[<](/)div[^>]*[>]")
    val regexDivStart = Regex("[<]div[^>]*[>]")

    return text
        .replace("\r\n", "")
        .replace(regexDiv, "\n")
        .replace(regexDivStart, "")
        .replace("&deg;", "&#176;")
        .replace("&trade;", "&#8482;")
        .let {
            it
                .replace("<strong>", "<b>")
                .replace("</strong>", "</b>")
                .replace("</em>", "</i>")
                .replace("<em>", "<i>")
        }
}

// Drops trailing line breaks left over from the html conversion
private fun CharSequence?.removeHtmlBottomPadding(): CharSequence {
    // A null input gives ""; e.g. "Hi\n\n" shrinks to "Hi", while inner newlines stay.
    var text: CharSequence = this ?: return ""
    while (text.isNotEmpty() && text[text.length - 1] == '\n') {
        text = text.subSequence(0, text.length - 1)
    }
    return text
}

/*
 *    SeminarUserEntity
 */
fun MutableList<SeminarUserEntity>.removeUsers(users: List<SeminarUserEntity>) {
    // Matches by userId, removing one entry per element of users; e.g. ids [1, 2, 2] minus one
    // user with id 2 leaves [1, 2].
    for (user in users) {
        val index = this.indexOfFirst { it.userId == user.userId }
        if (index != -1) {
            removeAt(index)
        }
    }
}

/*
 *    CompanyUserEntity
 */

fun MutableList<CompanyUserEntity>.removeCompanyUsers(users: List<CompanyUserEntity>) {
    // Same rule keyed on userID: one matching entry is removed per element of users, and absent
    // ids are ignored.
    for (user in users) {
        val index = this.indexOfFirst { it.userID == user.userID }
        if (index != -1) {
            removeAt(index)
        }
    }
}

/*
 * StorioSqlite
 */

inline fun StorIOSQLite.update(contentValues: ContentValues, tableName: String, where: String, vararg args: Any): PreparedPutContentValues.CompleteBuilder =
    put()
        .contentValues(contentValues)
        .withPutResolver(object : PutResolver<ContentValues>() {
            // The resolver issues only an UPDATE with the given where clause and args and reports
            // the affected row count; rows that do not match are not inserted. The builder is
            // returned unexecuted, so the caller must prepare and run it.
            override fun performPut(storIOSQLite: StorIOSQLite, obj: ContentValues): PutResult {
                return PutResult.newUpdateResult(
                    storIOSQLite.lowLevel().update(
                        UpdateQuery.builder()
                            .table(tableName)
                            .where(where)
                            .whereArgs(*args)
                            .build(),
                        obj
                    ),
                    tableName
                )
            }

        })

/*
 * File
 */

fun Context.createAppConversationFile(name: String): File? {
    // An empty result from createApplicationDirectories is treated as failure: it is logged and
    // null returned, so callers must handle a null file.
    val directory = this.createApplicationDirectories("conversation").apply {
        if (isEmpty()) {
            L.e("Something went wrong during create conversation directory.")
            return null
        }
    }
    // Only a File path is built here; nothing is created on disk.
    return File(directory, name)
}


fun String.toFileType(): FileType {
    // All dots are stripped and the rest lower-cased, so ".JPG" maps to Image, while "tar.gz"
    // becomes "targz" and is Unknown.
    return when (replace(".", "").toLowerCase()) {
        "png" -> FileType.Image
        "jpeg" -> FileType.Image
        "jpg" -> FileType.Image
        "mp4" -> FileType.Video
        else -> FileType.Unknown
    }
}

fun SwitchButton.createDrawable(color: Int): StateListDrawable {
    // base marks the disabled states and selected the checked ones: checked-disabled uses color at
    // half alpha, unchecked-disabled near-white, checked-enabled the full color and
    // unchecked-enabled light grey.
    fun getDrawable(selected: Boolean, base: Boolean): Drawable {
        return GradientDrawable().apply {
            cornerRadius = getDip(99).toFloat()
            if (base) {
                setColor(if (selected) color.setAlphaColor(.50f) else Color.parseColor("#FEFEFE"))
            } else {
                setColor(if (selected) color else Color.parseColor("#E6E6E6"))
            }
            // Unchecked states also get a thin light border.
            if (!selected) {
                setStroke(getDip(1.5f), ColorStateList.valueOf(Color.parseColor("#f0f0f0")))
            }
        }
    }

    // Covers all four checked and enabled combinations; a minus sign in a state set means that
    // state must be absent, and since the sets are disjoint their order does not change which one
    // matches.
    fun createUncheckedDrawable(): StateListDrawable {
        return StateListDrawable().apply {
            addState(
                intArrayOf(
                    android.R.attr.state_checked,
                    -android.R.attr.state_enabled
                ), getDrawable(selected = true, base = true)
            )
            addState(
                intArrayOf(
                    -android.R.attr.state_checked,
                    -android.R.attr.state_enabled
                ), getDrawable(selected = false, base = true)
            )
            addState(
                intArrayOf(
                    android.R.attr.state_checked,
                    android.R.attr.state_enabled
                ), getDrawable(selected = true, base = false)
            )
            addState(
                intArrayOf(
                    -android.R.attr.state_checked,
                    android.R.attr.state_enabled
                ), getDrawable(selected = false, base = false)
            )
        }
    }
    return createUncheckedDrawable()
}

fun SwitchButton.setMainColor(color: Int) {
    // Replaces the switch's back drawable so the track follows color in every checked and enabled
    // state.
    backDrawable = createDrawable(color)
}

/**
 * Copies the coordinates into a GoogleStaticMaps, narrowing each double to Float.
 */
fun Location.toStaticMaps(): GoogleStaticMaps {
    return GoogleStaticMaps().apply {
        setLatitude(this@toStaticMaps.latitude.toFloat())
        setLongitude(this@toStaticMaps.longitude.toFloat())
    }
}

/**
 * Every URLSpan in spannable text gets an AppURLSpan laid over the same range with flags 0, and
 * the original spans stay; reassigning text makes the view pick up the new spans, while
 * non-spannable text is set again unchanged.
 */
fun TextView.updateUrlHighlight() {
    val spannableText = text
    if (spannableText is Spannable) {
        val spans = spannableText.getSpans(0, spannableText.lastIndex, URLSpan::class.java)
        var start: Int
        var end: Int
        spans.forEach { span ->
            val url = span.url
            start = spannableText.getSpanStart(span)
            end = spannableText.getSpanEnd(span)
            spannableText.setSpan(AppURLSpan(url), start, end, 0)
        }
    }

    text = spannableText
}

// Sets the span only when the range lies within the given length
fun Spannable.setSpan(what: Any, start: Int, end: Int, lenght: Int, flags: Int) {
    // e.g. start 2, end 5 with lenght 4 is skipped, as is any end of 0; start 0, end 3, lenght 3
    // is applied.
    if (start >= 0 && 1 <= end && lenght >= end) {
        setSpan(what, start, end, flags)
    }
}

fun Context.checkAppInstalled(packageName: String): Boolean {
    val pm: PackageManager = packageManager
    return try {
        // getApplicationInfo throws for an unknown package, which maps to false; an installed but
        // disabled app also returns false.
        pm.getApplicationInfo(packageName, 0).enabled
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

fun String.boldify(): Spanned {
    val ssb = SpannableStringBuilder(this)

    // indexOf of the string within itself is 0, so the bold span covers the whole string; the
    // result is an immutable SpannedString copy.
    val spanTextStartIndex = indexOf(this, startIndex = 0, ignoreCase = true)
    val spanTextEndIndex = spanTextStartIndex + length
    ssb.setSpan(
        StyleSpan(Typeface.BOLD),
        spanTextStartIndex,
        spanTextEndIndex,
        Spanned.SPAN_INCLUSIVE_INCLUSIVE
    )


    return SpannedString.valueOf(ssb)
}
