/*
 * Declares the callback a listener implements to receive a checked challenge.
 */
package com.solviria.eventsthatflow.ui.component.compete.challenges

import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardInfo

interface OnChallengeCheckListener {
    fun onChallengeCheck(challenge: ScoreboardInfo)
}
