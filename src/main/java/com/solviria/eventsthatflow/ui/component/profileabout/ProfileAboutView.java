/*
 * Screen operations for showing a list of profile label items, switching between empty, progress
 * and content states, showing errors and menus, and moving to profile editing.
 */
package com.solviria.eventsthatflow.ui.component.profileabout;

import androidx.annotation.Nullable;

import com.solviria.eventsthatflow.base.BaseView;
import com.solviria.eventsthatflow.domain.model.LabelItem;

import java.util.List;

public interface ProfileAboutView extends BaseView {
    void setProfileAboutFields(List<LabelItem> itemsList);

    void showEmptyView();

    void hideEmptyView();

    /**
     * The flag is nullable, so an implementation has to handle null as well as true and false.
     */
    void showProgress(@Nullable Boolean flag);

    void showError(String message);

    void showMenuDialog();

    void showOptionsMenu();

    void hideContent();

    void showContent();

    void goToProfileEdit();
}
