/*
 * Screen operations for loading an address or deep link, toggling progress, warning of missing
 * required data and setting the title.
 */
package com.solviria.eventsthatflow.ui.component.material.view;

import com.solviria.eventsthatflow.base.BaseView;

public interface RegisteredUrlView extends BaseView {

    void showProgress();

    void hideProgress();

    void showRequiredDataAlert();

    void openDeepLink(String url);

    void loadUrl(String urn);

    void setWindowTitle(String s);
}
