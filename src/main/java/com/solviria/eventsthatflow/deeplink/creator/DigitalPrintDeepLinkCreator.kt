/*
 * A material link creator fixed to the "DigitalPrint" modality, giving links of the form
 * contentLink/DigitalPrint/<materialId>/?seminarID=<seminarId>.
 */
package com.solviria.eventsthatflow.deeplink.creator

import com.solviria.eventsthatflow.resources.ResProvider

class DigitalPrintDeepLinkCreator(
    resProvider: ResProvider,
    seminarId: Long,
    materialId: Long
) : MaterialDeepLinkCreator(
    resProvider,
    seminarId,
    "DigitalPrint",
    materialId
)
