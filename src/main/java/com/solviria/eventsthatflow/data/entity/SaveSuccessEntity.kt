/*
 * Wraps the nullable id of a save result as a value-equality data class.
 */
package com.solviria.eventsthatflow.data.entity

data class SaveSuccessEntity(val id: Long?)
