/*
 * Turns a companyWheel link into a navigation model that is not tied to any seminar. The path is
 * split into segments once, and the first segment is the code that decides both validity and the
 * result. A COMPANY_LIVE_FEED_BY_CATEGORY code opens a feed section for the id in the second
 * segment. Any other code is looked up in company_wheels off the main thread and replaced by that
 * row's non-empty navigation data when it has some.
 */
package com.solviria.eventsthatflow.deeplink

import android.content.Context
import android.net.Uri

import androidx.core.app.TaskStackBuilder

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.solviria.eventsthatflow.data.entity.CompanyWheelEntity
import com.solviria.eventsthatflow.ui.component.eventfeed.FeedsFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * A company menu item: path /{code}/{id}; the company menu belongs to no seminar.
 */
class CompanyWheelDeepLink(val context: Context, deepLink: Uri, val title: String?) : DeepLink(deepLink), KoinComponent {
    companion object {
        const val CATEGORY = "companyWheel"

        private const val COMPANY_LIVE_FEED_BY_CATEGORY = "COMPANY_LIVE_FEED_BY_CATEGORY"
    }

    private val storIOSQLite by inject<StorIOSQLite>()

    /**
     * drop(1) removes the leading slash, so "/abc/42" gives ["abc", "42"]; a null path gives an
     * empty list and therefore an empty, invalid code.
     */
    private val segments: List<String> by lazy { deepLink.path?.drop(1)?.split("/") ?: emptyList() }

    val code: String by lazy { segments.getOrNull(0) ?: "" }

    override val seminarId: Long get() = SEMINAR_NOT_SUPPORTED

    override fun isValid(): Boolean = code.isNotEmpty()

    override suspend fun toModel(): Model = Model().apply {
        if (code == COMPANY_LIVE_FEED_BY_CATEGORY) {
            // A missing or non-numeric second segment gives -1.
            section = FeedsFragment.newInstance(null, segments.getOrNull(1)?.toLongOrNull() ?: -1L, true, title)
        } else {
            // If the row is missing or its navigation data is empty, the raw code is kept as the
            // wheel code.
            wheelCode = withContext(Dispatchers.Default) { navigationData(code) ?: code }
        }
    }

    /** The navigation data of the company_wheels row with this code, if it has any. */
    private fun navigationData(value: String): String? =
        storIOSQLite.get().`object`(CompanyWheelEntity::class.java)
            .withQuery(Query.builder()
                .table("company_wheels")
                .where("company_wheel_code=?")
                .whereArgs(value)
                .build())
            .prepare()
            .executeAsBlocking()
            ?.navigationData
            ?.takeIf { it.isNotEmpty() }

    override fun toTaskStack(excludeHome: Boolean): TaskStackBuilder? = null
}
