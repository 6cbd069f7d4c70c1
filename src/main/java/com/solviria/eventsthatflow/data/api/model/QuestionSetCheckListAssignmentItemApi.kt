/*
 * Declares no fields, so Gson reads each assignment-item element into an empty object.
 */
package com.solviria.eventsthatflow.data.api.model

class QuestionSetCheckListAssignmentItemApi {
}
