/*
 * Holds the ids and question data for one live polling session, built from either a Firebase
 * QuestionSetMetaModel or a server QuestionSetSession. The two answer getters are exclusive: with
 * a question session id set, only that id is offered and the ARS getter returns null. The ARS id
 * is stored as a String and parsed with toLong, which throws NumberFormatException for non-numeric
 * text.
 */
package com.solviria.eventsthatflow.ui.component.material.livepolling.presenter

import com.solviria.eventsthatflow.domain.model.Answer
import com.solviria.eventsthatflow.domain.model.QuestionSet
import com.solviria.eventsthatflow.domain.model.QuestionSetSession
import com.solviria.eventsthatflow.domain.model.ars.QuestionSetMetaModel

class LivePollingSessionDataHolder(

        var arsInstanceId: String? = null,
        var questionSessionId: Long? = null,
        val questionSet: QuestionSet? = null,
        val belongToCorrect: List<Answer> = emptyList()
) {

    // The ARS instance id is only used when there is no question session
    fun getArsInstanceIdForQuestionAnswer(): Long? =
            arsInstanceId?.takeIf { questionSessionId == null }?.toLong()

    fun getQuestionSessionIdForQuestionAnswer(): Long? = questionSessionId

    companion object {

        /**
         * The Firebase model fills in neither id; both stay null until assigned through the
         * mutable properties.
         */
        fun valueOf(firebaseModel: QuestionSetMetaModel) = LivePollingSessionDataHolder(
                questionSet = firebaseModel.questionSet,
                belongToCorrect = firebaseModel.belongToCorrect
        )

        /**
         * The server's belongToCorrect may be null or hold null entries; both are reduced here, so
         * the list is never null.
         */
        fun valueOf(serverModel: QuestionSetSession) = LivePollingSessionDataHolder(
                questionSessionId = serverModel.questionSession?.id,
                questionSet = serverModel.questionSet,
                belongToCorrect = serverModel.belongToCorrect.orEmpty().filterNotNull()
        )

    }

}
