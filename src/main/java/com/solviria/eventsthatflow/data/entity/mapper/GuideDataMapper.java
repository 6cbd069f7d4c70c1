/*
 * Builds a domain Guide from a GuideEntity by passing the entity's public fields straight into the
 * Guide constructor.
 */
package com.solviria.eventsthatflow.data.entity.mapper;

import com.solviria.eventsthatflow.data.entity.GuideEntity;
import com.solviria.eventsthatflow.domain.model.Guide;

/**
 * Converts GuideEntity to Guide
 */

public class GuideDataMapper {
    public static Guide transform(GuideEntity entity) {
        // Fields are passed by position, so their order must follow the Guide constructor's
        // parameter order.
        return new Guide(entity.guideID, entity.name, entity.description, entity.directions,
                entity.phone, entity.hoursOfOperation, entity.distance, entity.navigateUrl,
                entity.cuisine, entity.latitude, entity.longitude, entity.imagePath, entity.iPadImagePath);
    }
}
