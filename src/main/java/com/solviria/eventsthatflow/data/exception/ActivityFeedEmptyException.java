package com.solviria.eventsthatflow.data.exception;

/**
 * Exception that throws if activity feed is empty
 */
public class ActivityFeedEmptyException extends NullPointerException {
}
