/*
 * Checks that every definition in the root scope of the running Koin context can be created. Each
 * definition is resolved without parameters, and the deepest cause of any failure is collected as
 * "Type: message". Definitions that fail only because they need parameters are not counted.
 */
package com.solviria.eventsthatflow.di

import com.solviria.eventsthatflow.ProgramRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.error.NoParameterFoundException
import org.koin.core.parameter.DefinitionParameters
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModulesTest {

    @After
    fun end() = ProgramRun.end()

    /** The modules App starts hold every definition that their definitions ask for. */
    @Test
    fun everyDefinitionTheAppStartsCanBeMade() {
        // The Koin context here is the one already started for the Robolectric application, so the
        // definitions checked are the ones the app registers.
        val scope = KoinContextHandler.get()._scopeRegistry.rootScope
        val failing = scope._scopeDefinition.definitions.toList().mapNotNull { definition ->
            try {
                // Each definition is resolved by its primary type and qualifier, with no
                // parameters supplied.
                scope.get<Any>(definition.primaryType, definition.qualifier, null as (() -> DefinitionParameters)?)
                null
            } catch (error: Exception) {
                // Walks the cause chain down to the last throwable, because Koin wraps the real
                // failure in its own instance-creation exceptions.
                val cause = generateSequence<Throwable>(error) { it.cause }.last()
                // View models made with the screen's own values are made by their screens
                if (cause is NoParameterFoundException) null else "${definition.primaryType.simpleName}: ${cause.message}"
            }
        }

        // Comparing against an empty list means a failure message names every broken definition.
        assertEquals(emptyList<String>(), failing)
    }
}
