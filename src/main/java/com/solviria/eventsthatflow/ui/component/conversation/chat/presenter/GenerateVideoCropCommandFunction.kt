package com.solviria.eventsthatflow.ui.component.conversation.chat.presenter

/**
 * Returns an ffmpeg-style video filter argument, or an empty string when no crop is needed.
 */
object GenerateVideoCropCommandFunction : (Int, Int) -> String {

    // Crops the video to a square with the length of its shorter side
    override fun invoke(width: Int, height: Int): String = when {
        // Example: 1920x1080 gives "-vf crop=1080:1080"; square input returns "".
        width > height -> "-vf crop=$height:$height"
        width < height -> "-vf crop=$width:$width"
        else -> ""
    }
}
