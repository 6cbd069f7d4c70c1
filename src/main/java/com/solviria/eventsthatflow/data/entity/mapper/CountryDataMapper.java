/*
 * Builds a domain Country from a CountryEntity by passing only its id and name to the Country
 * constructor.
 */
package com.solviria.eventsthatflow.data.entity.mapper;

import com.solviria.eventsthatflow.data.entity.CountryEntity;
import com.solviria.eventsthatflow.domain.model.Country;

/**
 * Country data mapper
 */

public class CountryDataMapper {
    public static Country transform(CountryEntity countryEntity) {
        return new Country(countryEntity.getId(), countryEntity.getName());
    }
}
