/*
 * Int typedef for opt-in state: OPT_IN is 1, OPT_OUT is 2, and UNKNOWN uses -1 so it cannot
 * collide with either.
 */
package com.solviria.eventsthatflow.domain.model.type;

import androidx.annotation.IntDef;

@IntDef({
        OptInOutType.OPT_IN,
        OptInOutType.OPT_OUT,
        OptInOutType.UNKNOWN})
public @interface OptInOutType {

        /**
         * Optin state
         */
        int OPT_IN = 1;
        /**
         * Optout state
         */
        int OPT_OUT = 2;
        /**
         * unknown state
         */
        int UNKNOWN = -1;
}
