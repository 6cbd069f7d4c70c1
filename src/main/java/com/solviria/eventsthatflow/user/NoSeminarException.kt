/*
 * Unchecked exception for a user who is linked to no seminar.
 */
package com.solviria.eventsthatflow.user

class NoSeminarException : RuntimeException("User not connected to eny seminar.")
