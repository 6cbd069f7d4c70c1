/*
 * Maps animation progress through the damped cosine 1 - e^(-t/amplitude)·cos(frequency·t), so
 * output starts at 0 and swings around 1 with shrinking overshoots.
 */
package com.solviria.eventsthatflow.components.animation

import android.view.animation.Interpolator

class AppBounceInterpolator : Interpolator {

    private var amplitude: Double = 0.0
    private var frequency: Double = 0.0

    constructor(amplitude: Double = 1.0, frequency: Double = 10.0) {
        this.amplitude = amplitude
        this.frequency = frequency
    }

    /**
     * With the defaults at t = 1 this gives 1 - 0.368·cos(10) ≈ 1.31, which overshoots the end
     * value.
     */
    override fun getInterpolation(time: Float): Float {
        return (-1 * Math.pow(Math.E, (-time / amplitude)) *
          (Math.cos(frequency * time)) + 1).toFloat()
    }
}
