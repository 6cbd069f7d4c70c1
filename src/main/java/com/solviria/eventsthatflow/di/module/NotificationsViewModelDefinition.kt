package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.ui.component.notification.viewmodel.NotificationsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The first definition parameter must be a Boolean for showSidebar. Every use case and the handler
 * come from the scope, so each must be registered there.
 */
internal object NotificationsViewModelDefinition : (Scope, DefinitionParameters) -> NotificationsViewModel {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): NotificationsViewModel = NotificationsViewModel(
        showSidebar = parameters.component1<Boolean>(),
        handler = scope.get(),
        getNotificationsUseCase = scope.get(),
        refreshNotificationsGroupsUseCase = scope.get(),
        acceptDeclineUserConnectionByNotificationUseCase = scope.get(),
        deleteNotificationItemUseCase = scope.get(),
        deleteNotificationsUseCase = scope.get(),
        clearAllNotificationsUseCase = scope.get(),
        setNotificationsReadStateUseCase = scope.get(),
        updateNotificationsUnreadCountUseCase = scope.get(),
    )
}
