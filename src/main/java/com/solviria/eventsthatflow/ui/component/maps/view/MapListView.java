/*
 * Callbacks for a list of map items: toggling loading, delivering the items, and showing or hiding
 * an empty state.
 */
package com.solviria.eventsthatflow.ui.component.maps.view;

import com.solviria.eventsthatflow.base.BaseView;
import com.solviria.eventsthatflow.domain.model.MapItemWithoutLocation;

import java.util.List;

public interface MapListView extends BaseView {

    void showLoading();

    void hideLoading();

    void setMapItems(List<MapItemWithoutLocation> mapItemList);

    void showEmptyStage();

    void hideEmptyStage();
}
