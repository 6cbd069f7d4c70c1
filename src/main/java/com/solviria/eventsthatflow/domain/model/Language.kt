/*
 * Serializable pair of a language code and name, both mutable and nullable.
 */
package com.solviria.eventsthatflow.domain.model

import java.io.Serializable

data class Language (var code : String?, var name: String?): Serializable
