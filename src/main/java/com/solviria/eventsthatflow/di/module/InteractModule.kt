package com.solviria.eventsthatflow.di.module

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin module of use-case and helper definitions; call create() when starting Koin so each class
 * below can be resolved.
 */
object InteractModule {

    fun create(): Module {
        return module {
            // single keeps one shared instance per container, so state held by these two objects
            // is shared by every caller.
            single { GetCurrentUserProfileUseCaseDefinition(this, it) }
            single { CreateEventLocationUseCaseDefinition(this, it) }
            // factory builds a fresh instance on every get or inject, so these use cases hold no
            // state between calls.
            factory { SaveDigitalPrintProgressUseCaseDefinition(this, it) }
            factory { ConnectToExUserUseCaseDefinition(this, it) }
            factory { SyncAppActionLogUseCaseDefinition(this, it) }
            factory { AddReservationAttendeesUseCaseDefinition(this, it) }
            factory { CheckInAttendeeInReservationUseCaseDefinition(this, it) }
            factory { UpdateUserSeminarProfileUseCaseDefinition(this, it) }
            factory { LoadPresentationResourcesUseCaseDefinition(this, it) }
            factory { NativeDownloadFileUseCaseDefinition(this, it) }
            factory { UnzipFileUseCaseDefinition(this, it) }
            factory { SaveDraftReservationUseCaseDefinition(this, it) }
            // One LocationHelper per container, built from the application context supplied
            // through androidContext().
            single { LocationHelperDefinition(this, it) }
        }
    }

}
