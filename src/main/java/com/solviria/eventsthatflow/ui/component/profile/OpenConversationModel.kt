/*
 * Immutable pair of a name and a key, both non-null.
 */
package com.solviria.eventsthatflow.ui.component.profile

class OpenConversationModel(
        val name: String, val key:String)
