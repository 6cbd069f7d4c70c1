/*
 * Maps a Boolean visibility flag to one of two foreground or background events.
 */
package com.solviria.eventsthatflow

enum class AppVisibilityStateEvent {
    APP_IN_FOREGROUND,
    APP_IN_BACKGROUND;

    companion object {
        fun of(isApplicationVisible: Boolean) =
            if (isApplicationVisible) APP_IN_FOREGROUND else APP_IN_BACKGROUND
    }
}
