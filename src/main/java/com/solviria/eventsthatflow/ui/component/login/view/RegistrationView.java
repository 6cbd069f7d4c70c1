/*
 * Callbacks for the registration screen: errors, progress, a passed email check and a completed
 * registration.
 */
package com.solviria.eventsthatflow.ui.component.login.view;

import com.solviria.eventsthatflow.base.BaseView;

public interface RegistrationView extends BaseView {

    void showErrorMessage(String errorMessage);

    void showProgress(boolean show);

    void successCheckEmail();

    void registerSuccess();

}
