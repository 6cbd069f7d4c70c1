/*
 * Callbacks a channel-creation screen offers: toggle a progress state and receive the new
 * conversation's name and key.
 */
package com.solviria.eventsthatflow.ui.component.conversation.create_conversation.view;

import com.solviria.eventsthatflow.base.BaseView;

/**
 * Screen contract for creating a channel or a private group.
 */
public interface CreateChanelView extends BaseView {

    void showProgress(boolean isShow);

    void conversationCreated(String name, String key);
}
