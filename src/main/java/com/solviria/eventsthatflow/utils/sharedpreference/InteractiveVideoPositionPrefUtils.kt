/*
 * Saves and restores an interactive video's playback position, keyed by video id in the
 * "interactive_video_positions" file. The Double is stored as its string form and parsed back when
 * read.
 */
package com.solviria.eventsthatflow.utils.sharedpreference

import android.content.Context
import android.content.SharedPreferences
import com.solviria.eventsthatflow.utils.extention.getAppContext

object InteractiveVideoPositionPrefUtils {
    private const val interactiveVideoPositionKey = "interactive_video_position_key_"
    private const val FILE_NAME = "interactive_video_positions"

    /**
     * Kotlin's Double-to-string output, such as "12.5", is what getInteractiveVideoPosition parses
     * back.
     */
    fun saveInteractiveVideoPosition(id: Long, duration: Double) = getPrefs(getAppContext).edit().putString("$interactiveVideoPositionKey$id", "$duration").apply()

    fun getInteractiveVideoPosition(id: Long): Double {
        val position: String = getPrefs(getAppContext).getString("$interactiveVideoPositionKey$id", "") ?: ""
        return if (position.isEmpty()) {
            // No saved position means playback starts from zero.
            0.0
        } else {
            position.toDouble()
        }
    }

    fun clear() = getPrefs(getAppContext).edit().clear().apply()

    private fun getPrefs(context: Context): SharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
}
