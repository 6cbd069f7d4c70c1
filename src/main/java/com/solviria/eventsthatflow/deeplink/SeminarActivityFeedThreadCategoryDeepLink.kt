/*
 * Sends a feed link to the feeds section, filtered by the thread and category ids read from path
 * segments. The path is split once into list, which the lazy ids share: index 1 is the thread,
 * index 2 the category. The seminar id comes from the seminarID query parameter when the query
 * mentions it, otherwise from path index 0. Parse failures fall back to -1 for the thread, null
 * for the category and SEMINAR_NOT_SUPPORTED for the seminar.
 */
package com.solviria.eventsthatflow.deeplink

import android.content.Context
import android.net.Uri
import androidx.core.app.TaskStackBuilder
import com.solviria.eventsthatflow.ui.component.eventfeed.FeedsFragment
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.toNLong

class SeminarActivityFeedThreadCategoryDeepLink(
    val context: Context,
    deepLink: Uri
) : DeepLink(deepLink) {

    private val list by lazy {
        // Not guarded, so a null path throws inside whichever lazy id reads list first; those
        // readers catch it and use their fallbacks.
        deepLink.path!!.substring(1).split("/")
    }

    private val categoryId by lazy {
        try{
            // For path /7/12/3 list is [7, 12, 3], so the category is 3; a two-segment path throws
            // on index 2 and gives null.
            list[2].toNLong()
        } catch (ex:Exception){
            L.e("Something went wrong during parse categoryId in $deepLink")
            L.e(ex)
            null
        }
    }

    private val threadId by lazy {
        try{
            // In the /7/12/3 example the thread is 12.
            list[1].toNLong()
        } catch (ex:Exception){
            L.e("Something went wrong during parse threadId in $deepLink")
            L.e(ex)
            -1L
        }
    }

    private val _seminarId by lazy {
        try {
            // For ?seminarID=9 the id is 9; for path /7/12/3 with no such query it is 7.
            if(deepLink.query!=null && deepLink.query!!.contains("seminarID"))
                deepLink.getQueryParameter("seminarID")?.toNLong() ?: SEMINAR_NOT_SUPPORTED
            else
                deepLink.path?.substring(1)?.split("/")?.get(0)?.toNLong() ?: SEMINAR_NOT_SUPPORTED

        } catch (ex:Exception){
            L.e("Something went wrong during parse seminar id from $deepLink")
            L.e(ex)
            SEMINAR_NOT_SUPPORTED
        }
    }


    override suspend fun toModel(): Model {
        val result = Model()

        // threadId may be -1 and categoryId null after a failed parse; both are passed on
        // unchanged.
        result.section = FeedsFragment.newInstance(threadId, categoryId)

        return result
    }

    override fun isValid(): Boolean = deepLink.host==CATEGORY




    override fun toTaskStack(excludeHome: Boolean): TaskStackBuilder? = null

    override val seminarId: Long get() = _seminarId


    companion object {
        @JvmStatic
        val CATEGORY = "seminarActivityFeedThreadCategory"
    }
}
