/*
 * Six string constants whose values equal their own names, giving callers one spelling for each
 * screen key.
 */
package com.solviria.eventsthatflow.data.api.type

object AssessmentStartingScreens {
    const val StartScreen = "StartScreen"
    const val LockScreen = "LockScreen"
    const val Summary = "Summary"
    const val StartScreenNewAttempt = "StartScreenNewAttempt"
    const val Questions = "Questions"
    const val Result = "Result"
}
