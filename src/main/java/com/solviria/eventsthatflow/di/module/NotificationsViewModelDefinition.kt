package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.ui.component.notification.viewmodel.NotificationsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The first definition parameter must be a Boolean for isCompanyMode. Every use case and the handler
 * come from the scope, so each must be registered there.
 */
internal object NotificationsViewModelDefinition : (Scope, DefinitionParameters) -> NotificationsViewModel {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): NotificationsViewModel = NotificationsViewModel(
        isCompanyMode = parameters.component1<Boolean>(),
        deepLinkHandler = scope.get(),
        getNotificationsGroupedUseCase = scope.get(),
        refreshNotificationsUseCase = scope.get(),
        acceptDeclineUserConnectionUseCase = scope.get(),
        deleteNotificationItemUseCase = scope.get(),
        deleteNotificationsUseCase = scope.get(),
        clearAllNotificationsUseCase = scope.get(),
        setNotificationsReadStateUseCase = scope.get(),
        updateNotificationsUnreadCountUseCase = scope.get(),
    )
}
