/*
 * Saves and reads a playback position for each podcast in its own private preferences file, under
 * a key made of a fixed prefix plus the podcast ID. Values are kept as text, and reads turn them
 * back into a Double. The clear method wipes every stored position at once and leaves other
 * preference files untouched.
 */
package com.solviria.eventsthatflow.utils.sharedpreference

import android.content.Context
import android.content.SharedPreferences
import com.solviria.eventsthatflow.utils.extention.getAppContext

/**
 * @Description Shared preference for stored podcast position
 */
object PodcastPositionPrefUtils {
    private const val FILE_NAME = "podcast_positions"

    /**
     * Key prefix for a podcast's stored position, followed by the podcast ID
     */
    private const val podcastPositionKey = "podcast_position_key_"

    fun savePodcastPosition(
        podcastId: Long,
        podcastDuration: Double
    ) {
        getPrefs(getAppContext).edit()
            .putString(podcastPositionKey + podcastId, podcastDuration.toString()).apply()
    }

    fun getPodcastPosition(podcastId: Long): Double {
        val podcastDuration = getPrefs(getAppContext).getString(
            podcastPositionKey + podcastId,
            ""
        ) ?: ""
        // A podcast with no saved entry gets the empty default and reads as 0.0, so playback of a
        // never-saved podcast starts from zero.
        return if (podcastDuration.isEmpty()) 0.0 else podcastDuration.toDouble()
    }

    fun clear() {
        getPrefs(getAppContext).edit()
            .clear()
            .apply()
    }

    private fun getPrefs(context: Context): SharedPreferences {
        return context.getSharedPreferences(
            FILE_NAME,
            Context.MODE_PRIVATE
        )
    }
}
