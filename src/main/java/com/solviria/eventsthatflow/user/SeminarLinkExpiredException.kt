/*
 * Unchecked exception for an expired seminar link, asking for a new link.
 */
package com.solviria.eventsthatflow.user

class SeminarLinkExpiredException : RuntimeException("This link has expired. Please request a new one.")
