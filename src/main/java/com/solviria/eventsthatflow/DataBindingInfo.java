/*
 * Empty public class with no fields or methods, so it holds no state.
 */
package com.solviria.eventsthatflow;

public class DataBindingInfo {
}
