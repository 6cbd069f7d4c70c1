/*
 * Callbacks for the registration-confirmation screen: errors, progress, a verified email and a
 * completed registration.
 */
package com.solviria.eventsthatflow.ui.component.login.view;

import com.solviria.eventsthatflow.base.BaseView;

public interface ConfirmRegistrationView extends BaseView {

    void showErrorMessage(String errorMessage);

    void showProgress(boolean show);

    void emailWasVerify();

    void registerSuccess();

}
