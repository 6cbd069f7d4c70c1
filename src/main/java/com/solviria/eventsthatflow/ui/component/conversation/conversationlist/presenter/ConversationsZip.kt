/*
 * Three-argument combiner for zipping the conversation lists.
 */
package com.solviria.eventsthatflow.ui.component.conversation.conversationlist.presenter

import com.solviria.eventsthatflow.ui.component.conversation.isValid
import com.solviria.eventsthatflow.ui.component.conversation.model.Conversation
import io.reactivex.functions.Function3

// Joins direct, seminar and company conversations and keeps only the valid ones.
class ConversationsZip<T1 : Any, T2 : Any, T3 : Any, R : Any> : Function3<T1, T2, T3, R> {

  /**
   * The casts are unchecked generics, so each argument must really be a List of Conversation and R
   * must accept a List, or a ClassCastException follows. For example, 2 direct, 1 seminar and 3
   * company items with one invalid yield 5.
   */
  override fun apply(direct: T1, seminar: T2, company: T3): R =
      (direct as List<Conversation>).toMutableList().let {
        it.addAll(seminar as List<Conversation>)
        it.addAll(company as List<Conversation>)
        it.filter { it.isValid() }
      } as R
}
