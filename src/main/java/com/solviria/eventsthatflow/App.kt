/*
 * Concrete application class, with an empty init() hook for BaseApp's startup.
 */
package com.solviria.eventsthatflow

class App : BaseApp() {

    override fun init() {
    }
}
