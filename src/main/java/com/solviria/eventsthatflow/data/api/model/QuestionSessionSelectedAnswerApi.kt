/*
 * Declares no fields, so Gson ignores every key of each selected-answer element and yields an
 * empty object.
 */
package com.solviria.eventsthatflow.data.api.model

class QuestionSessionSelectedAnswerApi {
}
