/*
 * Callbacks a country-choice presenter uses to show or hide loading, report an error message and
 * deliver the loaded countries.
 */
package com.solviria.eventsthatflow.ui.component.country;

import com.solviria.eventsthatflow.base.BaseView;
import com.solviria.eventsthatflow.domain.model.Country;

import java.util.List;

public interface CountryChoiceView extends BaseView {
    void showLoading();

    void hideLoading();

    void showError(String message);

    void setCountryList(List<Country> countryList);

}
