/*
 * Holds one serializable appointment detail: a name, a Duration, an optional start time, and
 * mutable lists of DetailType objectives and DetailTopic topics.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.model

import java.io.Serializable
import java.util.ArrayList

import org.joda.time.DateTime

class Detail (
    var name: String,
    var duration: Duration,
    var time: DateTime?,
    var objectives: ArrayList<DetailType>,
    var topics: ArrayList<DetailTopic>,
    var isSupportType: Boolean = false,
    var isNoTime: Boolean = false) : Serializable
