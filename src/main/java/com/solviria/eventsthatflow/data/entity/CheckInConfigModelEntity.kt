/*
 * Holds four nullable check-in option flags, with no StorIO mapping.
 */
package com.solviria.eventsthatflow.data.entity

data class CheckInConfigModelEntity (
    val isStandard: Boolean?,
    val isBadgeScan: Boolean?,
    val isLegalDisclaimer: Boolean?,
    val isSignatureCapture: Boolean?)
