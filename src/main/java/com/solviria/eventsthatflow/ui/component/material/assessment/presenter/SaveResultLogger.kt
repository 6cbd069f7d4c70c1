/*
 * Rx consumer that logs whether a StorIO put inserted a row into the assessment question queue.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment.presenter

import com.pushtorefresh.storio3.sqlite.operations.put.PutResult
import com.solviria.eventsthatflow.utils.L

import io.reactivex.functions.Consumer

internal object SaveResultLogger : Consumer<PutResult> {
    override fun accept(result: PutResult) {
        // L.e is used for both outcomes; wasInserted() returning false logs "not inserted".
        L.e("${if (result.wasInserted()) "inserted" else "not inserted"} to assessment question queue.")
    }

}
