// Stand-in for Microblink's BlinkBarcode SDK (not served): a recognizer and its result; the stand-in camera view recognizes nothing, so results stay empty.
package com.microblink.entities.recognizers

abstract class Recognizer<R : Recognizer.Result> {

    abstract val result: R

    abstract class Result {
        enum class State { Empty, Uncertain, Valid }

        var resultState: State = State.Empty
            internal set
    }
}

class RecognizerBundle(vararg val recognizers: Recognizer<*>)
