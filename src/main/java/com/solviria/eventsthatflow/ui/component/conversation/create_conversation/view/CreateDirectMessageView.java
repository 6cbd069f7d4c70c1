/*
 * Callbacks a direct-message picker offers. It receives the users to list, toggles progress, opens
 * the chosen conversation by full name and key, and shows an error tied to one user.
 */
package com.solviria.eventsthatflow.ui.component.conversation.create_conversation.view;

import com.solviria.eventsthatflow.base.BaseView;
import com.solviria.eventsthatflow.ui.common.filter.UserCheckable;
import com.solviria.eventsthatflow.ui.component.conversation.create_conversation.adapter.DirectMessageUser;

import java.util.List;

/**
 * Screen contract for picking the user of a new direct message.
 */
public interface CreateDirectMessageView extends BaseView {

    void setUsers(List<DirectMessageUser> users);

    void showProgress(boolean isShow);

    void openConversation(String fullName, String key);

    void showError(UserCheckable user);
}
