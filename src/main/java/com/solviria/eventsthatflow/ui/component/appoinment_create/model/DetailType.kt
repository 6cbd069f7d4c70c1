/*
 * Serializable objective entry with an ID, an ordinal, a name, a date held as a string, and an
 * optional image.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.model

import java.io.Serializable

data class DetailType (var seminarOpportunityID: Long,
                       var ordinal: Int,
                       var name: String,
                       var date: String,
                       var image: String?) : Serializable
