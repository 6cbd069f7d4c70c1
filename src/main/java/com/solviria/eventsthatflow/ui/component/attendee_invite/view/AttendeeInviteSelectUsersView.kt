/*
 * Declares a class with no constructor parameters, members or behaviour.
 */
package com.solviria.eventsthatflow.ui.component.attendee_invite.view

class AttendeeInviteSelectUsersView
