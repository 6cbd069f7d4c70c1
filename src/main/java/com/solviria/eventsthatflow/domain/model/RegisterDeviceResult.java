/*
 * Result type for device registration that carries no fields or data.
 */
package com.solviria.eventsthatflow.domain.model;

public class RegisterDeviceResult {

    public RegisterDeviceResult() {
    }
}
