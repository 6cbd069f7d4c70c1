/*
 * Numeric result codes: 0 for success, and 100 to 102 for the error cases.
 */
package com.solviria.eventsthatflow.data.api.type;

public @interface ResponseCode {
    int SUCCESS = 0;
    int ERROR = 100;
    int METHOD_NOT_FOUND = 101;
    int ACCESS_DENIED = 102;
}
