// Stand-in for Koin 2.1.6's timing helpers (org.koin.core.time.MeasureKt): the served jar measures with
// kotlin.time's TimeMark as the Kotlin 1.3 class it was, and this build's Kotlin 2 stdlib has it as an
// interface, so Koin's own copy fails when it logs module load times. Same members, timed with nanoTime.
package org.koin.core.time

fun measureDuration(code: () -> Unit): Double = measureDurationForResult(code).second

fun measureDuration(message: String, code: () -> Unit) {
    println("$message - ${measureDuration(code)} ms")
}

fun <T> measureDurationForResult(code: () -> T): Pair<T, Double> {
    val start = System.nanoTime()
    val result = code()
    return Pair(result, (System.nanoTime() - start) / 1_000_000.0)
}

fun <T> measureDurationForResult(message: String, code: () -> T): T {
    val (result, duration) = measureDurationForResult(code)
    println("$message - $duration ms")
    return result
}
