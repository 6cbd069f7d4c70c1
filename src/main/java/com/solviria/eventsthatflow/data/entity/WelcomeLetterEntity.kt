/*
 * Holds nullable, mutable header, subheader, icon and PDF paths for a welcome letter.
 */
package com.solviria.eventsthatflow.data.entity

public data class WelcomeLetterEntity(
    var header: String?,
    var subHeader: String?,
    var iconPath: String?,
    var letterPdfPath: String?
)
